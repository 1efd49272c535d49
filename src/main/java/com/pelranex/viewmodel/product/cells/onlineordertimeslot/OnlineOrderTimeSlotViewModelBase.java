/*
 * Holds the observable view model for one store's online-order time-slot cell. It has six fields:
 * store name, two address lines, distance, and delivery and pick-up availability. Every field
 * lives in one SimpleViewModel delegate, keyed by the PropertyField constants of
 * OnlineOrderTimeSlotViewModelMeta. Getters read the delegate, setters write one field per call,
 * and the observation, lifecycle and equality methods forward to it. Several fields can instead be
 * staged in a FieldsTransaction, through startTransaction() on an existing instance or Builder for
 * a new one, and are written when apply() runs. Android data binding listens through an adapter
 * built over observeAll().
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

/**
 * This is the base class for OnlineOrderTimeSlotViewModel.
 */
public class OnlineOrderTimeSlotViewModelBase extends OnlineOrderTimeSlotViewModel {

    /**
     * Holds the field values and subscriptions. Every field, observation and lifecycle method
     * below forwards to it, and equality and hashing are defined by it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    // Observation access
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    { // Init Block
        // Java runs field initializers and instance blocks in source order, so the delegate above
        // already exists here. If the delegate were declared below this block, observeAll() would
        // be called on a null delegate. The adapter turns changes reported by observeAll() into
        // androidx data-binding callbacks.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    public @Nonnull
    OnlineOrderTimeSlotViewModel validateNonnull() {
        List<String> nullFieldNames = new ArrayList<>();
        if (!nullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
        }
        return this;
    }

    /**
     * Hash and equality both come from the delegate, so the two stay consistent: instances with
     * equal delegates hash alike.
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
    public SCRATCHObservable<com.dralanor.scratch.viewmodel.Fields> observe(List<? extends FieldInterface> watchFields) {
        return simpleViewModelDelegate.observe(watchFields);
    }

    /**
     * Called from the init block to feed the data-binding adapter, so it runs as soon as the
     * delegate exists, before any constructor body.
     */
    @Override
    public SCRATCHObservable<com.dralanor.scratch.viewmodel.Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Each call opens a fresh transaction on the delegate, whose staged values are written by its
     * apply(). Both this method and cancel() are synchronized on this instance, so the two never
     * run at the same time.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    /**
     * Writes one field on its own, outside any transaction. The setters below use this, so each
     * setter call is a separate update; use startTransaction() to change several fields together.
     */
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
     * Final, so subclasses cannot override attach or detach; extra work is attached through
     * setAttachRunnable and setDetachRunnable, which the delegate holds.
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
     * Accepts any OnlineOrderTimeSlotViewModelBase, subclasses included, and compares only the
     * delegates; the identity check returns early when an instance is compared with itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnlineOrderTimeSlotViewModelBase)) return false;

        OnlineOrderTimeSlotViewModelBase that = (OnlineOrderTimeSlotViewModelBase) obj;

        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    // region Getters
    @Override
    public LabelViewModel getStoreName() {
        // Each getter reads the delegate by the matching Meta constant, so the value seen is
        // whatever setters or transactions last wrote for that key.
        return getField(OnlineOrderTimeSlotViewModelMeta.storeName);
    }

    @Override
    public LabelViewModel getAddressLineWithNameAndCity() {
        return getField(OnlineOrderTimeSlotViewModelMeta.addressLineWithNameAndCity);
    }

    @Override
    public LabelViewModel getAddressLineWithProvinceAndPostalCode() {
        return getField(OnlineOrderTimeSlotViewModelMeta.addressLineWithProvinceAndPostalCode);
    }

    /**
     * delivery() and pickUp() have no get prefix, matching the getter names recorded for them in
     * OnlineOrderTimeSlotViewModelMeta.
     */
    @Override
    public OnlineOrderTimeSlotAvailabilityViewModel delivery() {
        return getField(OnlineOrderTimeSlotViewModelMeta.delivery);
    }

    @Override
    public OnlineOrderTimeSlotAvailabilityViewModel pickUp() {
        return getField(OnlineOrderTimeSlotViewModelMeta.pickUp);
    }

    @Override
    public LabelViewModel getDistance() {
        return getField(OnlineOrderTimeSlotViewModelMeta.distance);
    }

    // endregion

    // region Observable stream Setters
    @ObjectiveCName("setStoreName:")
    public void setStoreName(LabelViewModel storeName) {
        // Each setter writes its single field at once through updateField, keyed by the same Meta
        // constant its getter reads.
        updateField(OnlineOrderTimeSlotViewModelMeta.storeName, storeName);
    }

    @ObjectiveCName("setAddressLineWithNameAndCity:")
    public void setAddressLineWithNameAndCity(LabelViewModel addressLineWithNameAndCity) {
        updateField(OnlineOrderTimeSlotViewModelMeta.addressLineWithNameAndCity, addressLineWithNameAndCity);
    }

    @ObjectiveCName("setAddressLineWithProvinceAndPostalCode:")
    public void setAddressLineWithProvinceAndPostalCode(LabelViewModel addressLineWithProvinceAndPostalCode) {
        updateField(OnlineOrderTimeSlotViewModelMeta.addressLineWithProvinceAndPostalCode, addressLineWithProvinceAndPostalCode);
    }

    @ObjectiveCName("setDelivery:")
    public void setDelivery(OnlineOrderTimeSlotAvailabilityViewModel delivery) {
        updateField(OnlineOrderTimeSlotViewModelMeta.delivery, delivery);
    }

    @ObjectiveCName("setPickUp:")
    public void setPickUp(OnlineOrderTimeSlotAvailabilityViewModel pickUp) {
        updateField(OnlineOrderTimeSlotViewModelMeta.pickUp, pickUp);
    }

    @ObjectiveCName("setDistance:")
    public void setDistance(LabelViewModel distance) {
        updateField(OnlineOrderTimeSlotViewModelMeta.distance, distance);
    }

    // endregion

    // region Data binding
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Data-binding listeners are registered on the adapter built in the init block, which
        // relays the delegate's observeAll() changes to them.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    // endregion

    /**
     * Applies default values.
     */
    public OnlineOrderTimeSlotViewModelBase applyDefaults() {
        // Opens a transaction, lets the applyDefaults(FieldsTransaction) hook fill it, then
        // applies it, so all defaults are written in one step; returns this for chaining.
        FieldsTransaction _transaction = updateFields();
        applyDefaults(_transaction);
        _transaction.apply();
        return this;
    }

    /**
     * Hook that stages default values into the given transaction. It is empty here, so
     * applyDefaults() and Builder.build() add nothing unless a subclass overrides it. It only puts
     * values, because each caller applies the transaction itself.
     */
    public void applyDefaults(FieldsTransaction _transaction) {
    }

    /**
     * Returns a transaction builder similar to
     * {@link OnlineOrderTimeSlotViewModelBase.Builder} but applies changes to the current
     * instance instead of returning a new one.
     */
    public TransactionBuilder startTransaction() {
        // The returned builder wraps a transaction on this instance; its staged values are written
        // by its apply().
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        // The builder already owns a new instance and an open transaction on it.
        return new Builder();
    }

    /**
     * Stages values for several fields in one transaction on an existing instance; each setter
     * only puts into the transaction and returns this for chaining.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /**
         * Package-private: obtained through startTransaction(), which supplies the transaction.
         */
        TransactionBuilder(FieldsTransaction _transaction) {
            this._transaction = _transaction;
        }

        // region Observable Stream Setters
        @ObjectiveCName("storeName:")
        public TransactionBuilder storeName(LabelViewModel storeName) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.storeName, storeName);
            return this;
        }

        @ObjectiveCName("addressLineWithNameAndCity:")
        public TransactionBuilder addressLineWithNameAndCity(LabelViewModel addressLineWithNameAndCity) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.addressLineWithNameAndCity, addressLineWithNameAndCity);
            return this;
        }

        @ObjectiveCName("addressLineWithProvinceAndPostalCode:")
        public TransactionBuilder addressLineWithProvinceAndPostalCode(LabelViewModel addressLineWithProvinceAndPostalCode) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.addressLineWithProvinceAndPostalCode, addressLineWithProvinceAndPostalCode);
            return this;
        }

        @ObjectiveCName("delivery:")
        public TransactionBuilder delivery(OnlineOrderTimeSlotAvailabilityViewModel delivery) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.delivery, delivery);
            return this;
        }

        @ObjectiveCName("pickUp:")
        public TransactionBuilder pickUp(OnlineOrderTimeSlotAvailabilityViewModel pickUp) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.pickUp, pickUp);
            return this;
        }

        @ObjectiveCName("distance:")
        public TransactionBuilder distance(LabelViewModel distance) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.distance, distance);
            return this;
        }

        /**
         * Writes every staged value to the owning instance in one step.
         */
        public void apply() {
            _transaction.apply();
        }
        // endregion
    }

    /**
     * Helper class to build the view model.
     */
    public static class Builder {

        /**
         * Created along with the builder. build() returns this same object, so one Builder yields
         * one instance.
         */
        private final OnlineOrderTimeSlotViewModelBase _instance = new OnlineOrderTimeSlotViewModelBase();
        private final FieldsTransaction _transaction;

        {
            // Runs after _instance is initialised, because field initializers and instance blocks
            // execute in source order; the transaction targets that instance.
            _transaction = _instance.updateFields();
        }

        /**
         * Package-private; obtained through OnlineOrderTimeSlotViewModelBase.builder().
         */
        Builder() {
        }

        // region Observable Stream Setters
        @ObjectiveCName("storeName:")
        public Builder storeName(LabelViewModel storeName) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.storeName, storeName);
            return this;
        }

        @ObjectiveCName("addressLineWithNameAndCity:")
        public Builder addressLineWithNameAndCity(LabelViewModel addressLineWithNameAndCity) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.addressLineWithNameAndCity, addressLineWithNameAndCity);
            return this;
        }

        @ObjectiveCName("addressLineWithProvinceAndPostalCode:")
        public Builder addressLineWithProvinceAndPostalCode(LabelViewModel addressLineWithProvinceAndPostalCode) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.addressLineWithProvinceAndPostalCode, addressLineWithProvinceAndPostalCode);
            return this;
        }

        @ObjectiveCName("delivery:")
        public Builder delivery(OnlineOrderTimeSlotAvailabilityViewModel delivery) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.delivery, delivery);
            return this;
        }

        @ObjectiveCName("pickUp:")
        public Builder pickUp(OnlineOrderTimeSlotAvailabilityViewModel pickUp) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.pickUp, pickUp);
            return this;
        }

        @ObjectiveCName("distance:")
        public Builder distance(LabelViewModel distance) {
            _transaction.put(OnlineOrderTimeSlotViewModelMeta.distance, distance);
            return this;
        }
        // endregion

        // region Build
        public @Nonnull
        OnlineOrderTimeSlotViewModelBase build() {
            // Defaults are put after the caller's values in the same transaction, and the whole
            // transaction is applied once. Example: builder().storeName(x).build() returns the
            // builder's instance with storeName x, since the hook here puts nothing.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
        // endregion
    }

}
