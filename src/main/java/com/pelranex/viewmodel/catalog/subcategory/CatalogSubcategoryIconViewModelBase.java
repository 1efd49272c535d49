/*
 * Keeps the icon view model's state in a SimpleViewModel delegate, keyed by the PropertyField
 * constants in CatalogSubcategoryIconViewModelMeta. Getters read through getField, and setters
 * write one field through updateField. TransactionBuilder groups several puts into one
 * FieldsTransaction and ends with apply. Observation, attach and detach, cancellation, equality
 * and hashing all go to the same delegate. An adapter built over observeAll lets Android data
 * binding callbacks follow the same stream.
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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class CatalogSubcategoryIconViewModelBase extends CatalogSubcategoryIconViewModel {
    /**
     * Holds every field value and the lifecycle state; each read, write, observation and
     * comparison below is passed to it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;


    /**
     * Field initializers run before this body, so the delegate already exists when observeAll is
     * called here. Package-private access means only classes in this package can subclass it.
     */
    CatalogSubcategoryIconViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }


    /**
     * Collects every required field that is null before failing, so one exception names all of
     * them in icon, name, identifier order. For example, a missing icon and identifier give "Null
     * nonnull fields: icon, identifier". It returns this when all three are set.
     */
    @Nonnull
    public CatalogSubcategoryIconViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<String>();

        if (getIcon() == null) {
            nullNonnullFields.add("icon");
        }
        if (getName() == null) {
            nullNonnullFields.add("name");
        }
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
     * Opens a FieldsTransaction on the delegate; every caller in this class fills it and then
     * calls apply on it.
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
     * Final, so subclasses cannot replace the delegate's attach and detach; extra work is supplied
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
     * Equal only to another instance of this base type whose delegate is equal, which keeps it
     * consistent with hashCode, also taken from the delegate.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CatalogSubcategoryIconViewModelBase)) return false;

        CatalogSubcategoryIconViewModelBase that = (CatalogSubcategoryIconViewModelBase) o;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }



    @Nonnull
    public ImageViewModel getIcon() {
        return getField(CatalogSubcategoryIconViewModelMeta.icon);
    }

    @Nonnull
    public LabelViewModel getName() {
        return getField(CatalogSubcategoryIconViewModelMeta.name);
    }

    @Nonnull
    public Object getIdentifier() {
        return getField(CatalogSubcategoryIconViewModelMeta.identifier);
    }


    /**
     * Writes one field through updateField; use startTransaction to group several writes under one
     * apply.
     */
    @ObjectiveCName("setIcon:")
    public void setIcon(@Nonnull ImageViewModel newValue) {
        updateField(CatalogSubcategoryIconViewModelMeta.icon, newValue);
    }

    @ObjectiveCName("setName:")
    public void setName(@Nonnull LabelViewModel newValue) {
        updateField(CatalogSubcategoryIconViewModelMeta.name, newValue);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object newValue) {
        updateField(CatalogSubcategoryIconViewModelMeta.identifier, newValue);
    }

    /**
     * Registration goes to the adapter built in the constructor over observeAll.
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
     * Opens a transaction, lets the overridable hook below put defaults into it, applies it and
     * returns this for chaining. The Impl subclass calls this from its constructor.
     */
    public CatalogSubcategoryIconViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Empty here, so unless a subclass overrides it, the transaction applied above carries no
     * puts.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
    }


    /**
     * Each call opens its own transaction; the builder's setters only put into it, and the
     * builder's apply applies it.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }


    /**
     * Fluent wrapper over one FieldsTransaction. Each setter puts a value under its Meta key and
     * returns the same builder so calls chain, ending with apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("icon:")
        public TransactionBuilder icon(@Nonnull ImageViewModel newValue) {
            _transaction.put(CatalogSubcategoryIconViewModelMeta.icon, newValue);
            return this;
        }

        @ObjectiveCName("name:")
        public TransactionBuilder name(@Nonnull LabelViewModel newValue) {
            _transaction.put(CatalogSubcategoryIconViewModelMeta.name, newValue);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object newValue) {
            _transaction.put(CatalogSubcategoryIconViewModelMeta.identifier, newValue);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
