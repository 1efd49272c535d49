/*
 * Holds the three label view models of a time-slot cell (day name, day number with month, time
 * range) and hands all field storage, observation, transactions and the attach/detach lifecycle to
 * one SimpleViewModel. Getters and setters read and write fields keyed by the PropertyField
 * constants of TimeSlotViewModelMeta. Builder creates an instance, stages values in one
 * FieldsTransaction and commits them in build(). Later multi-field changes go through
 * startTransaction() and take effect only when TransactionBuilder.apply() runs. Android
 * data-binding callbacks are registered on an adapter built over the observeAll() stream.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class TimeSlotViewModelImpl extends TimeSlotViewModel {
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Declared after simpleViewModelDelegate on purpose: its initializer calls observeAll(), which
     * reads the delegate, and fields are initialized in declaration order. Moving this field above
     * the delegate would hit a null delegate and throw NullPointerException during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Nonnull
    public TimeSlotViewModel validateNonnull() {
        List<String> nullFieldNames = new ArrayList<>();

        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    /**
     * Hash comes from the delegate, as equality does below, so any two equal instances hash alike.
     */
    @Override
    public int hashCode() {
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
     * Opens a FieldsTransaction on the delegate, and values put on it are held until its apply()
     * is called. This method and cancel() both synchronize on this instance.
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

    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * Any TimeSlotViewModelImpl, subclasses included, is equal to this one exactly when their
     * delegates are equal; the field values themselves are not compared here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeSlotViewModelImpl)) {
            return false;
        }
        TimeSlotViewModelImpl that = (TimeSlotViewModelImpl) o;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * Each getter reads the delegate's value under its Meta key. Each setter below writes one
     * field through updateField with no transaction; to change several fields in one step, use
     * startTransaction().
     */
    @Override
    public LabelViewModel getDayName() {
        return getField(TimeSlotViewModelMeta.dayName);
    }

    @Override
    public LabelViewModel getDayNumberAndMonth() {
        return getField(TimeSlotViewModelMeta.dayNumberAndMonth);
    }

    @Override
    public LabelViewModel getTimeRange() {
        return getField(TimeSlotViewModelMeta.timeRange);
    }

    @ObjectiveCName("setDayName:")
    public void setDayName(LabelViewModel value) {
        updateField(TimeSlotViewModelMeta.dayName, value);
    }

    @ObjectiveCName("setDayNumberAndMonth:")
    public void setDayNumberAndMonth(LabelViewModel value) {
        updateField(TimeSlotViewModelMeta.dayNumberAndMonth, value);
    }

    @ObjectiveCName("setTimeRange:")
    public void setTimeRange(LabelViewModel value) {
        updateField(TimeSlotViewModelMeta.timeRange, value);
    }

    /**
     * Data-binding callbacks are kept by the adapter built over observeAll(), not by the delegate,
     * and removal below goes through the same adapter.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Opens a transaction, lets the applyDefaults(FieldsTransaction) hook put values into it, then
     * commits it and returns this for chaining. With the hook left empty, the transaction is
     * committed with no puts.
     */
    public TimeSlotViewModelImpl applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }


    /**
     * Hook for putting default values into a transaction the caller owns. Both applyDefaults() and
     * Builder.build() apply the transaction right after this returns, so the hook only needs to
     * put values.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // Do nothing
    }

    /**
     * Returns a builder over a newly opened transaction on this instance. Unlike Builder.build(),
     * its apply() does not run applyDefaults.
     */
    public TimeSlotViewModelImpl.TransactionBuilder startTransaction() {
        return new TimeSlotViewModelImpl.TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The instance and its transaction are created together with the builder, so each setter call
     * only stages a value and nothing reaches the fields before build(). For example,
     * builder().dayName(a).timeRange(b).build() commits dayName and timeRange together in one
     * apply, and dayNumberAndMonth is never put.
     */
    public static class Builder {
        private final TimeSlotViewModelImpl _instance = new TimeSlotViewModelImpl();

        private final FieldsTransaction _transaction;

        Builder() {
            this._transaction = _instance.updateFields();
        }
        @ObjectiveCName("dayName:")
        public Builder dayName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dayName) {
            _transaction.put(TimeSlotViewModelMeta.dayName, dayName);
            return this;
        }
        @ObjectiveCName("dayNumberAndMonth:")
        public Builder dayNumberAndMonth(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dayNumberAndMonth) {
            _transaction.put(TimeSlotViewModelMeta.dayNumberAndMonth, dayNumberAndMonth);
            return this;
        }
        @ObjectiveCName("timeRange:")
        public Builder timeRange(com.dralanor.scratch.viewmodel.components.label.LabelViewModel timeRange) {
            _transaction.put(TimeSlotViewModelMeta.timeRange, timeRange);
            return this;
        }

        /**
         * Defaults are put into the same transaction after the caller's values, then everything is
         * committed in one apply. The object returned is the one created along with the builder.
         */
        @Nonnull
        public TimeSlotViewModelImpl build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();

            return _instance;
        }
    }

    /**
     * Wraps a transaction opened by startTransaction() on an existing instance. Staged values
     * reach the view model only when apply() is called.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }
        @ObjectiveCName("dayName:")
        public TransactionBuilder dayName(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dayName) {
            _transaction.put(TimeSlotViewModelMeta.dayName, dayName);
            return this;
        }
        @ObjectiveCName("dayNumberAndMonth:")
        public TransactionBuilder dayNumberAndMonth(com.dralanor.scratch.viewmodel.components.label.LabelViewModel dayNumberAndMonth) {
            _transaction.put(TimeSlotViewModelMeta.dayNumberAndMonth, dayNumberAndMonth);
            return this;
        }
        @ObjectiveCName("timeRange:")
        public TransactionBuilder timeRange(com.dralanor.scratch.viewmodel.components.label.LabelViewModel timeRange) {
            _transaction.put(TimeSlotViewModelMeta.timeRange, timeRange);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
