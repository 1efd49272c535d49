/*
 * Implements the empty-flyer cell contract by keeping every property as a field in a private
 * SimpleViewModel and forwarding observation, updates, lifecycle, equality and hashing to it.
 * Getters read fields keyed by the EmptyFlyersCellViewModelMeta constants, and setters write one
 * field at a time. TransactionBuilder groups several puts on one FieldsTransaction and applies
 * them with apply(). Android data-binding callbacks go through an adapter built over the
 * observeAll() stream in the constructor. Subclasses fill in the values and may override the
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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class EmptyFlyersCellViewModelBase extends EmptyFlyersCellViewModel {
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
    EmptyFlyersCellViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }
    
    @Nonnull
    public EmptyFlyersCellViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getTitle() == null) {
            nullFields.add("title");
        }
        if (getSubtitle() == null) {
            nullFields.add("subtitle");
        }
        if (getImage() == null) {
            nullFields.add("image");
        }
        if (getIdentifier() == null) {
            nullFields.add("identifier");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields,", "));
        }
        return this;
    }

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
        if (!(o instanceof EmptyFlyersCellViewModelBase)) return false;
        EmptyFlyersCellViewModelBase other = (EmptyFlyersCellViewModelBase)o;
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

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nonnull LabelViewModel title) {
            _transaction.put(EmptyFlyersCellViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nonnull LabelViewModel subtitle) {
            _transaction.put(EmptyFlyersCellViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("image:")
        public TransactionBuilder image(@Nonnull ImageViewModel image) {
            _transaction.put(EmptyFlyersCellViewModelMeta.image, image);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(EmptyFlyersCellViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            this._transaction.apply();
        }
    }

    /**
     * Reads through getField, so the result is whatever the delegate holds under the title key;
     * validateNonnull() reports it if that is null.
     */
    @Nonnull
    @Override
    public LabelViewModel getTitle() {
        return getField(EmptyFlyersCellViewModelMeta.title);
    }

    @Nonnull
    @Override
    public LabelViewModel getSubtitle() {
        return getField(EmptyFlyersCellViewModelMeta.subtitle);
    }

    @Nonnull
    @Override
    public ImageViewModel getImage() {
        return getField(EmptyFlyersCellViewModelMeta.image);
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(EmptyFlyersCellViewModelMeta.identifier);
    }

    /**
     * Writes a single field straight through updateField; use startTransaction() to change several
     * fields in one transaction.
     */
    @ObjectiveCName("setTitle:")
    public void setTitle(@Nonnull LabelViewModel title) {
        updateField(EmptyFlyersCellViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nonnull LabelViewModel subtitle) {
        updateField(EmptyFlyersCellViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setImage:")
    public void setImage(@Nonnull ImageViewModel image) {
        updateField(EmptyFlyersCellViewModelMeta.image, image);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(EmptyFlyersCellViewModelMeta.identifier, identifier);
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
    public EmptyFlyersCellViewModelBase applyDefaults() {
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
