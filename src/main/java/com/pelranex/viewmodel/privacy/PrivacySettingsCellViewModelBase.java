/*
 * Implements the privacy settings cell by storing every property in a SimpleViewModel delegate,
 * keyed by the descriptors in PrivacySettingsCellViewModelMeta. Getters read through getField, and
 * setters write one field at a time through updateField. TransactionBuilder puts several values
 * into one FieldsTransaction that apply commits together. Observation, attach and detach, equality
 * and hashing all forward to the delegate. An Android data binding adapter built on observeAll
 * turns field changes into OnPropertyChangedCallback events. validateNonnull checks the required
 * fields, and applyDefaults fills the optional ones.
 */
package com.pelranex.viewmodel.privacy;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class PrivacySettingsCellViewModelBase extends PrivacySettingsCellViewModel
{
    /**
     * Chainable writer over one FieldsTransaction; its constructor is package-private, so it is
     * obtained through startTransaction.
     */
    public static class TransactionBuilder
    {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction)
        {
            _transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nonnull LabelViewModel title)
        {
            _transaction.put(PrivacySettingsCellViewModelMeta.title, title);

            return this;
        }

        @ObjectiveCName("content:")
        public TransactionBuilder content(@Nonnull LabelViewModel content)
        {
            _transaction.put(PrivacySettingsCellViewModelMeta.content, content);

            return this;
        }

        @ObjectiveCName("choices:")
        public TransactionBuilder choices(List<String> choices)
        {
            _transaction.put(PrivacySettingsCellViewModelMeta.choices, choices);

            return this;
        }

        @ObjectiveCName("selectedChoice:")
        public TransactionBuilder selectedChoice(Integer selectedChoice)
        {
            _transaction.put(PrivacySettingsCellViewModelMeta.selectedChoice, selectedChoice);

            return this;
        }

        @ObjectiveCName("selectOptionAction:")
        public TransactionBuilder selectOptionAction(ItemAction<Integer> selectOptionAction)
        {
            _transaction.put(PrivacySettingsCellViewModelMeta.selectOptionAction, selectOptionAction);

            return this;
        }

        /**
         * Typed Object, so any value can serve as the row identifier.
         */
        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier)
        {
            _transaction.put(PrivacySettingsCellViewModelMeta.identifier, identifier);

            return this;
        }

        /**
         * Must come last: the methods above only put values into the transaction, and this call
         * commits them.
         */
        public void apply()
        {
            _transaction.apply();
        }
    }

    /**
     * Holds all field values and subscriptions; every accessor, observer and lifecycle call goes
     * through it.
     */
    private final SimpleViewModel simpleViewModelDelegate;
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    PrivacySettingsCellViewModelBase()
    {
        simpleViewModelDelegate = new SimpleViewModel();
        // The delegate must be assigned first, because observeAll() reads simpleViewModelDelegate
        // and would throw a NullPointerException if the two lines were swapped.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Collects every missing required field before throwing, so one message names them all in
     * check order; with title and identifier unset the message is "Null nonnull fields: title,
     * identifier".
     */
    @Nonnull
    public PrivacySettingsCellViewModel validateNonnull()
    {
        final List<String> nullFields = new ArrayList<>();

        if (getTitle() == null)
        {
            nullFields.add("title");
        }

        if (getContent() == null)
        {
            nullFields.add("content");
        }

        if (getIdentifier() == null)
        {
            nullFields.add("identifier");
        }

        if (!nullFields.isEmpty())
        {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    /**
     * Uses the same delegate as equals, so equal cells share a hash code.
     */
    @Override
    public int hashCode()
    {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field)
    {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields)
    {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll()
    {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this, the same monitor as cancel.
     */
    public synchronized FieldsTransaction updateFields()
    {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value)
    {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value)
    {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field)
    {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel()
    {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses can't override it; behavior on attach or detach is supplied through
     * setAttachRunnable and setDetachRunnable instead.
     */
    @Override
    public final void attach()
    {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach()
    {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable)
    {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable)
    {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager()
    {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Accepts any PrivacySettingsCellViewModelBase subclass, so two cells of different
        // subclasses are equal whenever their delegates are.
        if (!(o instanceof PrivacySettingsCellViewModelBase))
        {
            return false;
        }

        final PrivacySettingsCellViewModelBase that = (PrivacySettingsCellViewModelBase) o;

        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public LabelViewModel getTitle()
    {
        return getField(PrivacySettingsCellViewModelMeta.title);
    }

    @Nonnull
    @Override
    public LabelViewModel getContent()
    {
        return getField(PrivacySettingsCellViewModelMeta.content);
    }

    @Override
    public List<String> getChoices()
    {
        return getField(PrivacySettingsCellViewModelMeta.choices);
    }

    @Override
    public Integer getSelectedChoice()
    {
        return getField(PrivacySettingsCellViewModelMeta.selectedChoice);
    }

    @Override
    public ItemAction<Integer> getSelectOptionAction()
    {
        return getField(PrivacySettingsCellViewModelMeta.selectOptionAction);
    }

    /**
     * Backed by the identifier descriptor; validateNonnull rejects a cell whose identifier was
     * never set.
     */
    @Nonnull
    @Override
    public Object getIdentifier()
    {
        return getField(PrivacySettingsCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull LabelViewModel title)
    {
        updateField(PrivacySettingsCellViewModelMeta.title, title);
    }

    @ObjectiveCName("setContent:")
    public void setContent(@Nonnull LabelViewModel content)
    {
        updateField(PrivacySettingsCellViewModelMeta.content, content);
    }

    @ObjectiveCName("setChoices:")
    public void setChoices(List<String> choices)
    {
        updateField(PrivacySettingsCellViewModelMeta.choices, choices);
    }

    @ObjectiveCName("setSelectedChoice:")
    public void setSelectedChoice(Integer selectedChoice)
    {
        updateField(PrivacySettingsCellViewModelMeta.selectedChoice, selectedChoice);
    }

    @ObjectiveCName("setSelectOptionAction:")
    public void setSelectOptionAction(ItemAction<Integer> selectOptionAction)
    {
        updateField(PrivacySettingsCellViewModelMeta.selectOptionAction, selectOptionAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier)
    {
        updateField(PrivacySettingsCellViewModelMeta.identifier, identifier);
    }

    /**
     * Callbacks are registered on the adapter, which is fed by observeAll from the constructor.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only fields the transaction leaves null: choices becomes an empty list and
     * selectedChoice becomes -1. A transaction that already holds choices but no selectedChoice
     * gains only the -1. Title, content and identifier get no default, which is why
     * validateNonnull checks them.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction)
    {
        if (fieldsTransaction.get(PrivacySettingsCellViewModelMeta.choices) == null)
        {
            final Map parameters = SCRATCHMapBuilder.builder().build();
            fieldsTransaction.put(PrivacySettingsCellViewModelMeta.choices, new SCRATCHDefaultProviderEmptyList().provide(List.class, parameters));
        }

        if (fieldsTransaction.get(PrivacySettingsCellViewModelMeta.selectedChoice) == null)
        {
            final Map parameters = SCRATCHMapBuilder.builder().and("value", -1).build();
            fieldsTransaction.put(PrivacySettingsCellViewModelMeta.selectedChoice, new SCRATCHDefaultProviderInteger().provide(Integer.class, parameters));
        }
    }

    /**
     * Runs the same fill on a fresh transaction, commits it, and returns this for chaining.
     */
    public PrivacySettingsCellViewModelBase applyDefaults()
    {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Opens a new transaction for each call; changes reach the fields only when the builder's
     * apply runs.
     */
    public TransactionBuilder startTransaction()
    {
        return new TransactionBuilder(updateFields());
    }
}
