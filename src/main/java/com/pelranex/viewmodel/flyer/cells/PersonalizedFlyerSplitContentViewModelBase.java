/*
 * Keeps the one optional content view model of a split cell in a SimpleViewModel field store.
 * Observing, updating, attach, detach and cancel calls are passed on to that store. Reads and
 * writes use the content field key from the meta class. Writes happen one at a time through
 * setContent, or in a batch through a FieldsTransaction opened by startTransaction, applyDefaults
 * or the Builder. Changes that the store publishes through observeAll also reach Android
 * data-binding callbacks, through an adapter built when the object is created.
 */
package com.pelranex.viewmodel.flyer.cells;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PersonalizedFlyerSplitContentViewModelBase implements PersonalizedFlyerSplitContentViewModel {

    /**
     * Single owner of every field value and subscription; equals and hashCode both defer to it,
     * which keeps the two consistent with each other.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    public PersonalizedFlyerSplitContentViewModelBase() {
    }


    /**
     * Validate that all nonnull properties are not null.
     *
     * @throws IllegalStateException if one of the properties is null
     */
    @Nonnull
    public PersonalizedFlyerSplitContentViewModel validateNonnull() {
        List<String> nullProperties = new ArrayList<String>();


        // content is nullable, so no check adds a name to the list and the method returns this.
        if (!nullProperties.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullProperties, ", "));
        }


        return this;
    }

    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    // Field observing
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Each call opens a new transaction; values put into it take effect only when apply is called
     * on that transaction.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    // Properties callbacks
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object otherInstance) {
        if (this == otherInstance) return true;
        // Anything that is not an instance of this class, null included, fails the instanceof test
        // and is never equal.
        if (!(otherInstance instanceof PersonalizedFlyerSplitContentViewModelBase)) return false;
        PersonalizedFlyerSplitContentViewModelBase castedInstance = (PersonalizedFlyerSplitContentViewModelBase)otherInstance;

        return simpleViewModelDelegate.equals(castedInstance.simpleViewModelDelegate);
    }

    @Nullable
    @Override
    public ViewModel getContent() {
        return getField(PersonalizedFlyerSplitContentViewModelMeta.content);
    }

    @ObjectiveCName("setContent:")
    public void setContent(@Nullable ViewModel content) {
        // Writes this one field at once; to change several fields together, use startTransaction
        // instead.
        updateField(PersonalizedFlyerSplitContentViewModelMeta.content, content);
    }

    /**
     * Declared after simpleViewModelDelegate, and field initializers run in textual order, so
     * observeAll already has a store to read from when this adapter is built.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens a transaction, lets the overload below put default values into it, then applies them
     * in one step and returns this for chaining.
     */
    public PersonalizedFlyerSplitContentViewModelBase applyDefaults() {
        FieldsTransaction _fieldsTransaction = updateFields();
        applyDefaults(_fieldsTransaction);
        _fieldsTransaction.apply();

        return this;
    }

    /**
     * Hook for defaults; in this class it puts nothing, so applying the transaction leaves the
     * fields as they were.
     */
    public void applyDefaults(FieldsTransaction _fieldsTransaction) {
    }

    public TransactionBuilder startTransaction() {
        FieldsTransaction fieldsTransaction = updateFields();

        return new TransactionBuilder(fieldsTransaction);
    }

    /**
     * Chains puts into a transaction on an existing instance; the instance is unchanged until
     * apply is called.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("content:")
        public TransactionBuilder content(@Nullable ViewModel content) {
            _transaction.put(PersonalizedFlyerSplitContentViewModelMeta.content, content);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Creates a fresh instance and opens its transaction at once, so every value set on the
     * builder is collected before any of them is applied.
     */
    public static class Builder {

        private final PersonalizedFlyerSplitContentViewModelBase _instance = new PersonalizedFlyerSplitContentViewModelBase();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        @ObjectiveCName("content:")
        public Builder content(@Nullable ViewModel content) {
            _transaction.put(PersonalizedFlyerSplitContentViewModelMeta.content, content);
            return this;
        }

        @Nonnull
        public PersonalizedFlyerSplitContentViewModelBase build() {
            // Defaults go into the same transaction as the builder's values, so both are applied
            // together in one step.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
}
