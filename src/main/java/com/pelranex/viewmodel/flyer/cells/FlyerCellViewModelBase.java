/*
 * Implements the flyer cell contract by keeping every property, including the tap action and
 * identifier, as a field in a private SimpleViewModel and forwarding observation, updates,
 * lifecycle, equality and hashing to it. Getters read and setters write fields keyed by
 * FlyerCellViewModelMeta constants. TransactionBuilder groups several puts on one
 * FieldsTransaction and applies them with apply(). Android data-binding callbacks go through an
 * adapter built over the observeAll() stream in the constructor, and subclasses may override the
 * applyDefaults hook.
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
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class FlyerCellViewModelBase extends FlyerCellViewModel {
    /**
     * Owns all field state; every getter, setter, observer and equality check in this class goes
     * through it, so two instances are equal exactly when their delegates are.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;
    
    /**
     * Package-private, so only classes in this package can subclass it. The delegate's field
     * initializer has already run when this body executes, so observeAll() reads a live delegate,
     * but fields declared in a subclass are not yet assigned here.
     */
    FlyerCellViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }
    
    /**
     * Checks the five required fields and skips the nullable tap action. It collects every missing
     * name before throwing and returns this for chaining. Example: with validityPeriod and
     * identifier unset, the message ends "validityPeriod, identifier", in check order.
     */
    @Nonnull
    public FlyerCellViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getValidityPeriod() == null) {
            nullFields.add("validityPeriod");
        }
        if (getDisplayName() == null) {
            nullFields.add("displayName");
        }
        if (getThumbnailImage() == null) {
            nullFields.add("thumbnailImage");
        }
        if (getHighResolutionImage() == null) {
            nullFields.add("highResolutionImage");
        }
        if (getIdentifier() == null) {
            nullFields.add("identifier");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields,", "));
        }
        return this;
    }

    /**
     * Hash and equality both defer to the delegate, so they stay consistent with each other.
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
     * Holds this object's monitor while asking the delegate for a new transaction;
     * startTransaction and applyDefaults both get theirs here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.cancelAndReplaceField(field, newValue);
    }

    public <T> void updateField(FieldInterface<T> field, T newValue) {
        simpleViewModelDelegate.updateField(field, newValue);
    }

    public <T> T getField(FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot change lifecycle handling; they hand runnables to the delegate
     * through setAttachRunnable and setDetachRunnable instead.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any subclass of this base passes the type check, so instances of different subclasses
        // compare equal when their delegates do.
        if (!(o instanceof FlyerCellViewModelBase)) return false;
        FlyerCellViewModelBase other = (FlyerCellViewModelBase)o;
        return this.simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    /**
     * Obtained through startTransaction(), since its constructor is package-private. Each setter
     * puts one value under its Meta key and returns the builder for chaining; the puts reach the
     * view model together when apply() calls the transaction's apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction _transaction) {
            this._transaction = _transaction;
        }

        @ObjectiveCName("validityPeriod:")
        public TransactionBuilder validityPeriod(@Nonnull LabelViewModel validityPeriod) {
            _transaction.put(FlyerCellViewModelMeta.validityPeriod, validityPeriod);
            return this;
        }

        @ObjectiveCName("displayName:")
        public TransactionBuilder displayName(@Nonnull LabelViewModel displayName) {
            _transaction.put(FlyerCellViewModelMeta.displayName, displayName);
            return this;
        }

        @ObjectiveCName("thumbnailImage:")
        public TransactionBuilder thumbnailImage(@Nonnull ImageURIViewModel thumbnailImage) {
            _transaction.put(FlyerCellViewModelMeta.thumbnailImage, thumbnailImage);
            return this;
        }

        @ObjectiveCName("highResolutionImage:")
        public TransactionBuilder highResolutionImage(@Nonnull ImageURIViewModel highResolutionImage) {
            _transaction.put(FlyerCellViewModelMeta.highResolutionImage, highResolutionImage);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(FlyerCellViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(FlyerCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            this._transaction.apply();
        }
    }

    @Nonnull
    @Override
    public LabelViewModel getValidityPeriod() {
        return getField(FlyerCellViewModelMeta.validityPeriod);
    }

    @Nonnull
    @Override
    public LabelViewModel getDisplayName() {
        return getField(FlyerCellViewModelMeta.displayName);
    }

    @Nonnull
    @Override
    public ImageURIViewModel getThumbnailImage() {
        return getField(FlyerCellViewModelMeta.thumbnailImage);
    }

    @Nonnull
    @Override
    public ImageURIViewModel getHighResolutionImage() {
        return getField(FlyerCellViewModelMeta.highResolutionImage);
    }

    /**
     * Nullable, unlike the other getters, so callers must handle a cell that has no tap action.
     */
    @Nullable
    @Override
    public ItemAction getTapAction() {
        return getField(FlyerCellViewModelMeta.tapAction);
    }

    /**
     * Overrides an accessor declared in a supertype; the value is the delegate's identifier field,
     * which validateNonnull() requires.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(FlyerCellViewModelMeta.identifier);
    }

    /**
     * Writes a single field straight through updateField; use startTransaction() to change several
     * fields in one transaction.
     */
    @ObjectiveCName("setValidityPeriod:")
    public void setValidityPeriod(@Nonnull LabelViewModel validityPeriod) {
        updateField(FlyerCellViewModelMeta.validityPeriod, validityPeriod);
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(@Nonnull LabelViewModel displayName) {
        updateField(FlyerCellViewModelMeta.displayName, displayName);
    }

    @ObjectiveCName("setThumbnailImage:")
    public void setThumbnailImage(@Nonnull ImageURIViewModel thumbnailImage) {
        updateField(FlyerCellViewModelMeta.thumbnailImage, thumbnailImage);
    }

    @ObjectiveCName("setHighResolutionImage:")
    public void setHighResolutionImage(@Nonnull ImageURIViewModel highResolutionImage) {
        updateField(FlyerCellViewModelMeta.highResolutionImage, highResolutionImage);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(FlyerCellViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(FlyerCellViewModelMeta.identifier, identifier);
    }

    /**
     * Data-binding callbacks are registered on the adapter built from observeAll(), not on the
     * delegate.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Opens a transaction, lets the applyDefaults(tx) hook put values into it, then applies it and
     * returns this. With the empty hook below, the transaction carries no puts.
     */
    public FlyerCellViewModelBase applyDefaults() {
        FieldsTransaction tx = updateFields();
        applyDefaults(tx);
        tx.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Empty hook: subclasses override it to put default values into tx, and the caller applies tx
     * afterwards.
     */
    public void applyDefaults(FieldsTransaction tx) {
    }
}
