/*
 * Implements TextInputViewModel by forwarding field storage, observation, transactions and attach
 * or detach to a single SimpleViewModel delegate, and exposes each property through typed getters
 * and setters over TextInputViewModelMeta descriptors. Values change either one at a time through
 * the setters, which call updateField, or as a group through a TransactionBuilder that wraps a
 * FieldsTransaction and commits on apply(). An adapter built on observeAll() relays changes to
 * Android data binding callbacks. equals and hashCode defer to the delegate, and validateNonnull
 * checks the four nonnull fields once setup is done.
 */
package com.pelranex.viewmodel.textfield;

import androidx.databinding.Observable;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.google.j2objc.annotations.ObjectiveCName;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Text input whose fields live in the delegate. isEnabled defaults to true and isHidden to false.
 */
public abstract class TextInputViewModelBase extends TextInputViewModel {

    /**
     * One delegate per instance holds every field value and subscription; all accessors below read
     * and write through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay below the delegate: initializers run in textual order and observeAll() reads it.
     */
    private final SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Throws naming every nonnull field that is still null.
     */
    @Nonnull
    public TextInputViewModel validateNonnull() {
        // Names are collected before throwing, so one failure reports every missing field, for
        // example "Null nonnull fields: clearButton, isHidden" when both are unset. text is
        // nullable and is not checked.
        List<String> nullFieldNames = new ArrayList<String>();

        if (getClearButton() == null) {
            nullFieldNames.add("clearButton");
        }
        if (getTextField() == null) {
            nullFieldNames.add("textField");
        }
        // isEnabled and isHidden are filled by applyDefaults, so they are null here only if
        // defaults were never applied and no value was set.
        if (isEnabled() == null) {
            nullFieldNames.add("isEnabled");
        }
        if (isHidden() == null) {
            nullFieldNames.add("isHidden");
        }

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Hashing the delegate matches equals below, which compares only delegates.
        return simpleViewModelDelegate.hashCode();
    }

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
     * Synchronized on this instance, as cancel is, so those two cannot interleave on the same
     * model; updateField and getField are not synchronized here.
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

    /**
     * Shares the instance lock with updateFields.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * attach and detach are final, so subclasses cannot override them; setAttachRunnable and
     * setDetachRunnable are the hooks left open.
     */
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

    /**
     * Equality rests only on the delegates, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof accepts any subclass, so two models of different subclasses with equal
        // delegates compare equal.
        if (!(obj instanceof TextInputViewModelBase)) return false;

        TextInputViewModelBase other = (TextInputViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        // text is the only nullable field, and applyDefaults gives it no default.
        return getField(TextInputViewModelMeta.text);
    }

    @Override
    @Nonnull
    public ButtonViewModel getClearButton() {
        return getField(TextInputViewModelMeta.clearButton);
    }

    @Override
    @Nonnull
    public TextFieldViewModel getTextField() {
        return getField(TextInputViewModelMeta.textField);
    }

    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(TextInputViewModelMeta.isEnabled);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(TextInputViewModelMeta.isHidden);
    }

    @Override
    @ObjectiveCName("setText:")
    public void setText(@Nullable String text) {
        // Each setter commits its own update; to change several fields at once, use
        // startTransaction and apply once.
        updateField(TextInputViewModelMeta.text, text);
    }

    @ObjectiveCName("setClearButton:")
    public void setClearButton(@Nonnull ButtonViewModel clearButton) {
        updateField(TextInputViewModelMeta.clearButton, clearButton);
    }

    @ObjectiveCName("setTextField:")
    public void setTextField(@Nonnull TextFieldViewModel textField) {
        updateField(TextInputViewModelMeta.textField, textField);
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean isEnabled) {
        updateField(TextInputViewModelMeta.isEnabled, isEnabled);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(TextInputViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks go to the adapter built from observeAll(), so they see changes to every field
        // of the delegate.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills the fields that have a default and are still unset in this transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // A field is filled only when transaction.get returns null for it, so a value already put
        // into the same transaction is kept. Example: a transaction holding isEnabled false keeps
        // false, while a missing isHidden gets false from the provider.
        if (transaction.get(TextInputViewModelMeta.isEnabled) == null) {
            // The default value travels under the "value" key of this map to
            // SCRATCHDefaultProviderBoolean, which returns the Boolean to store.
            Map<String, Object> defaultInfo = SCRATCHMapBuilder.<String, Object>builder().and("value", true).build();
            transaction.put(TextInputViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInfo));
        }
        if (transaction.get(TextInputViewModelMeta.isHidden) == null) {
            Map<String, Object> defaultInfo = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(TextInputViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, defaultInfo));
        }
    }

    public TextInputViewModelBase applyDefaults() {
        // Opens a transaction, fills the defaults into it and commits it; without the apply the
        // defaults would not become visible.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing becomes visible until apply() is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction, so builders obtained from separate calls do not share
        // pending values.
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {
        /**
         * Every builder method puts into this one transaction and returns the builder, so calls
         * chain and nothing is committed before apply().
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("text:")
        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(TextInputViewModelMeta.text, text);
            return this;
        }

        @ObjectiveCName("clearButton:")
        public TransactionBuilder clearButton(@Nonnull ButtonViewModel clearButton) {
            _transaction.put(TextInputViewModelMeta.clearButton, clearButton);
            return this;
        }

        @ObjectiveCName("textField:")
        public TransactionBuilder textField(@Nonnull TextFieldViewModel textField) {
            _transaction.put(TextInputViewModelMeta.textField, textField);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(TextInputViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(TextInputViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Commits only what was put; the builder does not call applyDefaults, so isEnabled and
         * isHidden change here only if set explicitly.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
