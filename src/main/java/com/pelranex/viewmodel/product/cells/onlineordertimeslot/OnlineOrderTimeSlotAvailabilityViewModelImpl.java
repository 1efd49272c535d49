/*
 * Stores every field of the time-slot availability view model in a SimpleViewModel delegate, keyed
 * by the descriptors in OnlineOrderTimeSlotAvailabilityViewModelMeta. Getters call getField and
 * setters call updateField with the matching descriptor. Observation, attach, detach, cancel,
 * equality and hashing are forwarded to the same delegate. An adapter built from observeAll()
 * connects the delegate to Android data-binding property callbacks. Values can be set one at a
 * time, batched on an existing instance through startTransaction, or collected into a new instance
 * through builder().
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderTimeSlotAvailabilityViewModelImpl extends OnlineOrderTimeSlotAvailabilityViewModel {
    private final com.dralanor.scratch.viewmodel.SimpleViewModel simpleViewModelDelegate = new com.dralanor.scratch.viewmodel.SimpleViewModel();
    /**
     * This initializer calls observeAll(), which reads simpleViewModelDelegate, so the delegate
     * must stay declared above it. Instance fields initialize in source order, and swapping the
     * two would throw a NullPointerException during construction.
     */
    private com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @javax.annotation.Nonnull
    public OnlineOrderTimeSlotAvailabilityViewModel validateNonnull() {
        // nonnullFields is created empty and nothing adds to it, so the exception branch is not
        // reached and the method returns this.
        List<? extends PropertyField> nonnullFields = new ArrayList<>();

        if (!nonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // hashCode and equals both defer to the delegate, so two instances with equal delegates
        // also share a hash code.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldInterfaceList) {
        return simpleViewModelDelegate.observe(fieldInterfaceList);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance, like cancel. The returned FieldsTransaction is what
     * applyDefaults, startTransaction and Builder use to batch puts before a single apply.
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

    /**
     * attach and detach are final, so subclasses cannot bypass the delegate; runnables set through
     * setAttachRunnable and setDetachRunnable go to the same delegate.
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only OnlineOrderTimeSlotAvailabilityViewModelImpl and its subclasses can compare equal;
        // other implementations of the abstract type return false even when they hold the same
        // values.
        if (!(obj instanceof OnlineOrderTimeSlotAvailabilityViewModelImpl)) {
            return false;
        }
        OnlineOrderTimeSlotAvailabilityViewModelImpl that = (OnlineOrderTimeSlotAvailabilityViewModelImpl) obj;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    public LabelViewModel getTitle(){
        // Reads the value stored under the meta's title descriptor. Reads and writes must use the
        // same descriptor objects, since those objects are the keys passed to the delegate.
        return getField(OnlineOrderTimeSlotAvailabilityViewModelMeta.title);
    }

    public List<TimeSlotViewModel> timeSlots(){
        return getField(OnlineOrderTimeSlotAvailabilityViewModelMeta.timeSlots);
    }

    public LabelViewModel getEmptyTitle(){
        return getField(OnlineOrderTimeSlotAvailabilityViewModelMeta.emptyTitle);
    }

    @com.google.j2objc.annotations.ObjectiveCName("setTitle:")
    public void setTitle(LabelViewModel title) {
        // Each setter writes a single field through updateField; startTransaction lets several
        // fields be put and then applied together.
        updateField(OnlineOrderTimeSlotAvailabilityViewModelMeta.title, title);
    }

    @com.google.j2objc.annotations.ObjectiveCName("setTimeSlots:")
    public void setTimeSlots(List<TimeSlotViewModel> timeSlots) {
        updateField(OnlineOrderTimeSlotAvailabilityViewModelMeta.timeSlots, timeSlots);
    }

    @com.google.j2objc.annotations.ObjectiveCName("setEmptyTitle:")
    public void setEmptyTitle(LabelViewModel emptyTitle) {
        updateField(OnlineOrderTimeSlotAvailabilityViewModelMeta.emptyTitle, emptyTitle);
    }
    
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks are registered on the adapter built from observeAll(), not on the delegate
        // itself.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens a transaction, lets applyDefaults(FieldsTransaction) put values into it, then applies
     * it and returns this for chaining. With the empty hook in this class, the transaction carries
     * no puts.
     */
    public OnlineOrderTimeSlotAvailabilityViewModelImpl applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public OnlineOrderTimeSlotAvailabilityViewModelImpl.TransactionBuilder startTransaction() {
        return new OnlineOrderTimeSlotAvailabilityViewModelImpl.TransactionBuilder(updateFields());
    }

    /**
     * Batches changes on an existing instance: each method only puts into the transaction taken
     * from updateFields() and returns this, and apply() passes the batch to
     * FieldsTransaction.apply. The constructor is package-private, so callers outside the package
     * get a builder through startTransaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @com.google.j2objc.annotations.ObjectiveCName("title:")
        public OnlineOrderTimeSlotAvailabilityViewModelImpl.TransactionBuilder title(LabelViewModel title) {
            _transaction.put(OnlineOrderTimeSlotAvailabilityViewModelMeta.title, title);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("timeSlots:")
        public OnlineOrderTimeSlotAvailabilityViewModelImpl.TransactionBuilder timeSlots(List<TimeSlotViewModel> timeSlots) {
            _transaction.put(OnlineOrderTimeSlotAvailabilityViewModelMeta.timeSlots, timeSlots);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("emptyTitle:")
        public OnlineOrderTimeSlotAvailabilityViewModelImpl.TransactionBuilder emptyTitle(LabelViewModel emptyTitle) {
            _transaction.put(OnlineOrderTimeSlotAvailabilityViewModelMeta.emptyTitle, emptyTitle);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Empty hook that a subclass can override to put default values; both applyDefaults() and
     * Builder.build() call it on their transaction before applying it.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    @javax.annotation.Nonnull
    public static OnlineOrderTimeSlotAvailabilityViewModelImpl.Builder builder() {
        return new OnlineOrderTimeSlotAvailabilityViewModelImpl.Builder();
    }

    public static class Builder {
        /**
         * _instance must be declared before _transaction, whose initializer calls
         * _instance.updateFields(); each Builder therefore owns one new instance and one open
         * transaction.
         */
        private final OnlineOrderTimeSlotAvailabilityViewModelImpl _instance = new OnlineOrderTimeSlotAvailabilityViewModelImpl();
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        @com.google.j2objc.annotations.ObjectiveCName("title:")
        public OnlineOrderTimeSlotAvailabilityViewModelImpl.Builder title(LabelViewModel title) {
            _transaction.put(OnlineOrderTimeSlotAvailabilityViewModelMeta.title, title);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("timeSlots:")
        public OnlineOrderTimeSlotAvailabilityViewModelImpl.Builder timeSlots(List<TimeSlotViewModel> timeSlots) {
            _transaction.put(OnlineOrderTimeSlotAvailabilityViewModelMeta.timeSlots, timeSlots);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("emptyTitle:")
        public OnlineOrderTimeSlotAvailabilityViewModelImpl.Builder emptyTitle(LabelViewModel emptyTitle) {
            _transaction.put(OnlineOrderTimeSlotAvailabilityViewModelMeta.emptyTitle, emptyTitle);
            return this;
        }


        @javax.annotation.Nonnull
        public OnlineOrderTimeSlotAvailabilityViewModelImpl build() {
            // applyDefaults runs after the builder's own puts on the same transaction, so an
            // overriding hook writes after them. build then applies the transaction and returns
            // the same instance on every call.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
}
