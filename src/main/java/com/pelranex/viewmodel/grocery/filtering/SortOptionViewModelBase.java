/*
 * Implements SortOptionViewModel by keeping its single radioButtonViewModel field in a
 * SimpleViewModel delegate. Reads, writes, observation, transactions, cancel, attach and detach
 * are all forwarded to that delegate. The nested Builder opens one transaction on a new instance,
 * records the radio button, runs applyDefaults and applies the transaction. applyDefaults adds
 * nothing here, so a builder that never received a radio button yields a model whose field was
 * never set.
 */
package com.pelranex.viewmodel.grocery.filtering;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SortOptionViewModelBase implements SortOptionViewModel {
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;
    /**
     * Initialized at declaration because the constructor body already calls observeAll(), which
     * needs the delegate to exist.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * The constructor is package-private, so code outside this package uses builder().
     */
    SortOptionViewModelBase() {
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * This check catches a build that skipped the radio button. In that case it throws "Null
     * nonnull fields: radioButtonViewModel"; otherwise it returns this.
     */
    @Nonnull
    public SortOptionViewModel validateNonnull() {
        ArrayList arrayList = new ArrayList();
        if (getRadioButtonViewModel() == null) {
            arrayList.add("radioButtonViewModel");
        }
        if (!arrayList.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(arrayList, ", "));
        }
        return this;
    }

    /**
     * hashCode and equals both take their answer from the same delegate, so change them together.
     */
    @Override
    public int hashCode() {
        return this.simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return this.simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return this.simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return this.simpleViewModelDelegate.observeAll();
    }

    /**
     * This method and cancel are synchronized on this model; the plain field accessors take no
     * lock here.
     */
    public synchronized FieldsTransaction updateFields() {
        return this.simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        this.simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(FieldInterface<T> field, T value) {
        this.simpleViewModelDelegate.updateField(field, value);
    }

    public <T> T getField(FieldInterface<T> field) {
        return this.simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        this.simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        this.simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        this.simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        this.simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        this.simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return this.simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The check uses instanceof, so a subclass instance can compare equal when its delegate is
        // equal.
        if (!(other instanceof SortOptionViewModelBase)) {
            return false;
        }
        SortOptionViewModelBase model = (SortOptionViewModelBase) other;
        return this.simpleViewModelDelegate.equals(model.simpleViewModelDelegate);
    }

    /**
     * Returns the stored value directly. No default exists for this field, so the Nonnull promise
     * holds only if the caller set it.
     */
    @Override
    @Nonnull
    public RadioButtonViewModel getRadioButtonViewModel() {
        return getField(SortOptionViewModelMeta.radioButtonViewModel);
    }

    @ObjectiveCName("setRadioButtonViewModel:")
    public void setRadioButtonViewModel(@Nonnull RadioButtonViewModel radioButtonViewModel) {
        updateField(SortOptionViewModelMeta.radioButtonViewModel, radioButtonViewModel);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * There are no defaults to add, so the transaction passes through unchanged and build applies
     * only what the caller put.
     */
    public void applyDefaults(FieldsTransaction updateFields) {
    }

    /**
     * Opens, fills in and applies a transaction in one step; with no defaults, it applies an empty
     * change set.
     */
    public SortOptionViewModelBase applyDefaults() {
        FieldsTransaction updateFields = updateFields();
        applyDefaults(updateFields);
        updateFields.apply();
        return this;
    }

    /**
     * Wraps a fresh transaction on this existing model; its apply() does not fill in defaults.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        @ObjectiveCName("radioButtonViewModel:")
        public TransactionBuilder radioButtonViewModel(@Nonnull RadioButtonViewModel radioButtonViewModel) {
            this._transaction.put(SortOptionViewModelMeta.radioButtonViewModel, radioButtonViewModel);
            return this;
        }

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public void apply() {
            this._transaction.apply();
        }
    }

    @SCRATCHBuilderCheck("radioButtonViewModel")
    public static class Builder {
        /**
         * _instance must stay above _transaction, because the transaction initializer opens its
         * transaction on this instance.
         */
        private final SortOptionViewModelBase _instance = new SortOptionViewModelBase();
        private final FieldsTransaction _transaction = this._instance.updateFields();

        @ObjectiveCName("radioButtonViewModel:")
        public Builder radioButtonViewModel(@Nonnull RadioButtonViewModel radioButtonViewModel) {
            this._transaction.put(SortOptionViewModelMeta.radioButtonViewModel, radioButtonViewModel);
            return this;
        }

        Builder() {
        }

        /**
         * Runs applyDefaults on the pending transaction, then applies it once and returns the
         * built model.
         */
        @Nonnull
        public SortOptionViewModelBase build() {
            this._instance.applyDefaults(this._transaction);
            this._transaction.apply();
            return this._instance;
        }
    }
}
