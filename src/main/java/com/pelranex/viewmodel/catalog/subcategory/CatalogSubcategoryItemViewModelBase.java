/*
 * Keeps a subcategory row's name, product count, tap action and identifier in a SimpleViewModel
 * delegate, keyed by the constants in CatalogSubcategoryItemViewModelMeta. Getters read through
 * getField, and each setter writes one field with updateField. TransactionBuilder puts several
 * values into one FieldsTransaction before applying it. Lifecycle, observation, equality and
 * hashing all go to the same delegate. An adapter created over observeAll serves Android data
 * binding callbacks.
 */
package com.pelranex.viewmodel.catalog.subcategory;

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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class CatalogSubcategoryItemViewModelBase extends CatalogSubcategoryItemViewModel {
    /**
     * Owns all field values and the lifecycle; every accessor and comparison in this class goes
     * through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;


    /**
     * The delegate is initialized before this body runs, so observeAll can be called here. The
     * constructor is package-private, so only same-package classes extend it.
     */
    CatalogSubcategoryItemViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }


    /**
     * Only identifier is checked here, unlike the icon view model; name, productCount and
     * tapAction may be null. A missing identifier gives "Null nonnull fields: identifier";
     * otherwise it returns this.
     */
    @Nonnull
    public CatalogSubcategoryItemViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();

        if (getIdentifier() == null) {
            nullNonnullFields.add("identifier");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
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
     * Hands out a new FieldsTransaction from the delegate; applyDefaults and TransactionBuilder
     * each fill one and then call apply on it.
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
     * Final, so subclasses keep the delegate's attach and detach and add behavior through
     * setAttachRunnable and setDetachRunnable.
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
     * Matches only another instance of this base type with an equal delegate, consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CatalogSubcategoryItemViewModelBase)) return false;

        CatalogSubcategoryItemViewModelBase that = (CatalogSubcategoryItemViewModelBase) o;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }



    public LabelViewModel getName() {
        return getField(CatalogSubcategoryItemViewModelMeta.name);
    }

    public LabelViewModel getProductCount() {
        return getField(CatalogSubcategoryItemViewModelMeta.productCount);
    }

    /**
     * Comes from TappableViewModel and may be null; the Impl's build never sets it, so it changes
     * only through setTapAction or the builder.
     */
    @Nullable
    @Override
    public ItemAction getTapAction() {
        return getField(CatalogSubcategoryItemViewModelMeta.tapAction);
    }

    @Nonnull
    public Object getIdentifier() {
        return getField(CatalogSubcategoryItemViewModelMeta.identifier);
    }


    /**
     * Writes one field through updateField; startTransaction groups several writes under a single
     * apply.
     */
    @ObjectiveCName("setName:")
    public void setName(LabelViewModel newValue) {
        updateField(CatalogSubcategoryItemViewModelMeta.name, newValue);
    }

    @ObjectiveCName("setProductCount:")
    public void setProductCount(LabelViewModel newValue) {
        updateField(CatalogSubcategoryItemViewModelMeta.productCount, newValue);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction newValue) {
        updateField(CatalogSubcategoryItemViewModelMeta.tapAction, newValue);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object newValue) {
        updateField(CatalogSubcategoryItemViewModelMeta.identifier, newValue);
    }

    /**
     * Callbacks are registered on the adapter created in the constructor over observeAll.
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
     * Opens a transaction, lets the hook below put defaults into it, applies it and returns this;
     * the Impl subclass calls it from its constructor.
     */
    public CatalogSubcategoryItemViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Empty here, so the transaction applied above carries no puts unless a subclass overrides
     * this.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
    }


    /**
     * Each call opens its own transaction; the builder's setters only put into it until its apply
     * runs.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }


    /**
     * Chainable wrapper over one FieldsTransaction. Each method puts under its Meta key and
     * returns the builder, ending with apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("name:")
        public TransactionBuilder name(LabelViewModel newValue) {
            _transaction.put(CatalogSubcategoryItemViewModelMeta.name, newValue);
            return this;
        }

        @ObjectiveCName("productCount:")
        public TransactionBuilder productCount(LabelViewModel newValue) {
            _transaction.put(CatalogSubcategoryItemViewModelMeta.productCount, newValue);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction newValue) {
            _transaction.put(CatalogSubcategoryItemViewModelMeta.tapAction, newValue);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object newValue) {
            _transaction.put(CatalogSubcategoryItemViewModelMeta.identifier, newValue);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
