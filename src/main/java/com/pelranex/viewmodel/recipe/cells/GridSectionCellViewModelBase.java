/*
 * Gives the grid section cell its field storage and observation by passing almost every call to
 * one SimpleViewModel. Each getter and setter is mapped to a descriptor in
 * GridSectionCellViewModelMeta: reads go through getField and writes through updateField. Several
 * fields can be changed together through updateFields, either directly, through the applyDefaults
 * hook, or through the TransactionBuilder that startTransaction returns. An adapter built on
 * observeAll forwards changes to Android data-binding callbacks. Equality and hashing also come
 * from the delegate, so two cells are equal exactly when their delegates are.
 */
package com.pelranex.viewmodel.recipe.cells;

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
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class GridSectionCellViewModelBase extends GridSectionCellViewModel {
    /**
     * Must be declared, and so initialized, before androidObservableAdapter, because that field's
     * initializer calls observeAll, which reads this delegate. With the order swapped, that call
     * would find this field still null.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Subscribes to all fields at construction, so data-binding callbacks registered later cover a
     * change to any field.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    GridSectionCellViewModelBase() {
    }

    /**
     * Returns this when identifier is set and otherwise throws IllegalStateException; identifier
     * is the only field checked. It calls getIdentifier, so a subclass that overrides that method
     * decides what counts as set.
     */
    @Nonnull
    public GridSectionCellViewModel validateNonnull() {
        // Collects names so that one exception can report every missing field joined by ", ", for
        // example "Null nonnull fields: identifier".
        List nullFields = new ArrayList<>();
        if (getIdentifier() == null) {
            nullFields.add("identifier");
        }
        if (nullFields.isEmpty()) {
            return this;
        }
        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
    }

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
     * Synchronized on this cell, like cancel, so opening a transaction and cancelling cannot
     * interleave on the same instance.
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

    /**
     * Declared final, like detach, so subclasses cannot replace how the delegate handles attach
     * and detach.
     */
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another GridSectionCellViewModelBase can be equal, and only when its delegate is
        // equal. hashCode above also comes from the delegate, so the two stay consistent.
        if (obj instanceof GridSectionCellViewModelBase) {
            return this.simpleViewModelDelegate.equals(((GridSectionCellViewModelBase) obj).simpleViewModelDelegate);
        }
        return false;
    }

    /**
     * Each getter reads its field from the delegate through the matching
     * GridSectionCellViewModelMeta descriptor. Each setter below writes one field at a time with
     * updateField.
     */
    @Override
    public LabelViewModel getTitle() {
        return getField(GridSectionCellViewModelMeta.title);
    }

    @Override
    public LabelViewModel getSubtitle() {
        return getField(GridSectionCellViewModelMeta.subtitle);
    }

    @Override
    public ButtonViewModel getSeeMoreButton() {
        return getField(GridSectionCellViewModelMeta.seeMoreButton);
    }

    @Override
    public ComponentViewModel getSeparator() {
        return getField(GridSectionCellViewModelMeta.separator);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Reads from the delegate here; a subclass may override this to return a value held
        // elsewhere.
        return getField(GridSectionCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(LabelViewModel title) {
        updateField(GridSectionCellViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(LabelViewModel subtitle) {
        updateField(GridSectionCellViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setSeeMoreButton:")
    public void setSeeMoreButton(ButtonViewModel seeMoreButton) {
        updateField(GridSectionCellViewModelMeta.seeMoreButton, seeMoreButton);
    }

    @ObjectiveCName("setSeparator:")
    public void setSeparator(ComponentViewModel separator) {
        updateField(GridSectionCellViewModelMeta.separator, separator);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(GridSectionCellViewModelMeta.identifier, identifier);
    }

    /**
     * Data-binding callbacks are kept by the adapter, not the delegate. The adapter was built on
     * observeAll, so these callbacks cover every field.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Opens one transaction, lets the hook below put default values into it, then applies it once,
     * so all defaults land together. Returns this for chaining.
     */
    public GridSectionCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Empty hook: a subclass puts its default values into the given transaction, and the caller
     * applies it afterwards.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Wraps one FieldsTransaction from updateFields and puts each value through its
     * GridSectionCellViewModelMeta descriptor. Each method returns the builder so the calls can be
     * chained.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(LabelViewModel title) {
            this._transaction.put(GridSectionCellViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(LabelViewModel subtitle) {
            this._transaction.put(GridSectionCellViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("seeMoreButton:")
        public TransactionBuilder seeMoreButton(ButtonViewModel seeMoreButton) {
            this._transaction.put(GridSectionCellViewModelMeta.seeMoreButton, seeMoreButton);
            return this;
        }

        @ObjectiveCName("separator:")
        public TransactionBuilder separator(ComponentViewModel separator) {
            this._transaction.put(GridSectionCellViewModelMeta.separator, separator);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            this._transaction.put(GridSectionCellViewModelMeta.identifier, identifier);
            return this;
        }

        /**
         * Applies the wrapped transaction, the same final step that applyDefaults takes.
         */
        public void apply() {
            this._transaction.apply();
        }
    }
}
