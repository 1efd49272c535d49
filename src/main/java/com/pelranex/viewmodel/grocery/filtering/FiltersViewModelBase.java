/*
 * Implements FiltersViewModel by keeping its single items list in a SimpleViewModel delegate, and
 * forwards every field read, write, observation, transaction, cancel, attach and detach call to
 * it. Reads and writes name the field through FiltersViewModelMeta.items. Instances come from the
 * nested Builder, which opens one FieldsTransaction on a new model, collects values, fills in a
 * default items list when none was put, and then applies the transaction. Android data-binding
 * callbacks go through an adapter built from the observeAll stream.
 */
package com.pelranex.viewmodel.grocery.filtering;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class FiltersViewModelBase extends FiltersViewModel {
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;
    /**
     * Initialized at declaration so it already exists when the constructor body calls
     * observeAll(). Field initializers run before the constructor body, so moving this assignment
     * below the adapter line would make observeAll dereference null.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * The constructor is package-private, so code outside this package creates instances through
     * builder().
     */
    FiltersViewModelBase() {
        this.androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Collects the name of each required field that is null, then throws once and lists them all.
     * For example, with items null the message is "Null nonnull fields: items". Otherwise it
     * returns this, so the call can be chained.
     */
    @Nonnull
    public FiltersViewModel validateNonnull() {
        ArrayList arrayList = new ArrayList();
        if (getItems() == null) {
            arrayList.add("items");
        }
        if (!arrayList.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(arrayList, ", "));
        }
        return this;
    }

    /**
     * hashCode and equals both take their answer from the same SimpleViewModel delegate, so change
     * them together.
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
     * Opens a new transaction on the delegate. This method and cancel are synchronized on this
     * model; updateField and getField take no lock here.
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
        // The check uses instanceof, so a subclass instance can compare equal to a plain
        // FiltersViewModelBase when their delegates are equal.
        if (!(other instanceof FiltersViewModelBase)) {
            return false;
        }
        FiltersViewModelBase model = (FiltersViewModelBase) other;
        return this.simpleViewModelDelegate.equals(model.simpleViewModelDelegate);
    }

    /**
     * Reads the value stored under FiltersViewModelMeta.items. The Nonnull promise relies on a
     * default having been applied, as Builder.build does, or on a later setItems call.
     */
    @Override
    @Nonnull
    public List<com.dralanor.scratch.viewmodel.ViewModel> getItems() {
        return getField(FiltersViewModelMeta.items);
    }

    @ObjectiveCName("setItems:")
    public void setItems(@Nonnull List<com.dralanor.scratch.viewmodel.ViewModel> items) {
        updateField(FiltersViewModelMeta.items, items);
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
     * Fills in items only when get on the given transaction returns null. The value comes from
     * SCRATCHDefaultProviderEmptyList with an empty argument map, and a value already put is kept.
     * It writes into the caller's transaction and leaves applying it to the caller.
     */
    public void applyDefaults(FieldsTransaction updateFields) {
        if (updateFields.get(FiltersViewModelMeta.items) == null) {
            SCRATCHDefaultProviderEmptyList emptyList = new SCRATCHDefaultProviderEmptyList();
            Map args = SCRATCHMapBuilder.builder().build();
            updateFields.put(FiltersViewModelMeta.items, emptyList.provide(List.class, args));
        }
    }

    /**
     * Opens its own transaction, fills in defaults, applies it at once and returns this for
     * chaining.
     */
    public FiltersViewModelBase applyDefaults() {
        FieldsTransaction updateFields = updateFields();
        applyDefaults(updateFields);
        updateFields.apply();
        return this;
    }

    /**
     * Returns a builder over a fresh transaction on this existing model. Unlike Builder.build, its
     * apply() does not fill in defaults.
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

        @ObjectiveCName("items:")
        public TransactionBuilder items(@Nonnull List<com.dralanor.scratch.viewmodel.ViewModel> items) {
            this._transaction.put(FiltersViewModelMeta.items, items);
            return this;
        }

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        public void apply() {
            this._transaction.apply();
        }
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {
        // _instance must be declared before _transaction, because field initializers run in order
        // and the transaction is opened on this instance.
        private final FiltersViewModelBase _instance = new FiltersViewModelBase();
        private final FieldsTransaction _transaction = this._instance.updateFields();

        @ObjectiveCName("items:")
        public Builder items(@Nonnull List<com.dralanor.scratch.viewmodel.ViewModel> items) {
            this._transaction.put(FiltersViewModelMeta.items, items);
            return this;
        }

        Builder() {
        }

        // Defaults go into the same transaction before it is applied, so a missing items value is
        // filled in by that one apply.
        @Nonnull
        public FiltersViewModelBase build() {
            this._instance.applyDefaults(this._transaction);
            this._transaction.apply();
            return this._instance;
        }
    }
}
