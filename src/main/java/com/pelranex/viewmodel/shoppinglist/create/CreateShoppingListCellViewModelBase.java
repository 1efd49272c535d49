/*
 * Backs the create-list cell with a field store: every getter, setter and observation call is
 * forwarded to one SimpleViewModel delegate, keyed by the PropertyField constants of
 * CreateShoppingListCellViewModelMeta. Changes go either through single updateField calls or
 * through a FieldsTransaction, taken raw from updateFields or wrapped in TransactionBuilder, which
 * reaches the model on apply. Android data binding listeners are served by an adapter fed from
 * observeAll, and equality and hashing also come from the delegate. applyDefaults fills isEnabled
 * and isHidden, and validateNonnull reports which of the four required fields are still null.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.pelranex.viewmodel.textfield.TextInputViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class CreateShoppingListCellViewModelBase extends CreateShoppingListCellViewModel {
    /**
     * Owns all field values and subscriptions. It must be declared before
     * androidObservableAdapter, whose initializer calls observeAll and so reads this field; with
     * the order swapped it would still be null there.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so only classes in this package, such as
     * CreateShoppingListCellViewModelImpl, can extend it.
     */
    CreateShoppingListCellViewModelBase() {}

    @Nonnull
    public CreateShoppingListCellViewModel validateNonnull() {
        // Gathers every missing field before throwing, so one exception names all of them. For
        // example, with name and identifier unset the message reads "Null nonnull fields: name,
        // identifier". The checks go through the getters, so a subclass override of isEnabled or
        // getIdentifier decides what counts as set.
        List<String> nonNullFields = new ArrayList<>();
        if (this.getName() == null) {
            nonNullFields.add("name");
        }
        if (this.isEnabled() == null) {
            nonNullFields.add("isEnabled");
        }
        if (this.isHidden() == null) {
            nonNullFields.add("isHidden");
        }
        if (this.getIdentifier() == null) {
            nonNullFields.add("identifier");
        }
        if (!nonNullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonNullFields, ", "));
        }
        return this;
    }

    /**
     * Hash and equality both come from the delegate, so two instances whose delegates are equal
     * also share a hash code.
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
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldList) {
        return simpleViewModelDelegate.observe(fieldList);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Values put into the returned transaction are handed to the model by its apply call, as
     * applyDefaults and TransactionBuilder do.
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
        // Any subclass instance can match, and the result then rests only on the two delegates,
        // not on fields a subclass adds.
        if (!(obj instanceof CreateShoppingListCellViewModelBase)) {
            return false;
        }

        CreateShoppingListCellViewModelBase other = (CreateShoppingListCellViewModelBase) obj;
        return this.simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    /** name */
    @Override
    @Nonnull
    public TextInputViewModel getName() {
        return getField(CreateShoppingListCellViewModelMeta.name);
    }

    /** isEnabled, default=true */
    @Override
    @Nonnull
    public Boolean isEnabled() {
        return getField(CreateShoppingListCellViewModelMeta.isEnabled);
    }

    /** isHidden, default=false */
    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(CreateShoppingListCellViewModelMeta.isHidden);
    }

    /** identifier */
    @Override
    @Nonnull
    public Object getIdentifier() {
        return getField(CreateShoppingListCellViewModelMeta.identifier);
    }

    /** name */
    @ObjectiveCName("setName:")
    public void setName(@Nonnull TextInputViewModel value) {
        updateField(CreateShoppingListCellViewModelMeta.name, value);
    }

    /** isEnabled, default=true */
    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean value) {
        updateField(CreateShoppingListCellViewModelMeta.isEnabled, value);
    }

    /** isHidden, default=false */
    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean value) {
        updateField(CreateShoppingListCellViewModelMeta.isHidden, value);
    }

    /** identifier */
    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object value) {
        updateField(CreateShoppingListCellViewModelMeta.identifier, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Listeners registered here go to the adapter, which was built from the observeAll stream
        // of the delegate.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /** Apply default values to fields without value.
     * Implementor: Override this method and add the default values to it
     * Consumer: call applyDefaults()
     */
    public void applyDefaults(FieldsTransaction transaction) {
        // Only fields that the transaction reports as null get a default, so a value already
        // present is kept. isEnabled defaults to true and isHidden to false, each produced by
        // SCRATCHDefaultProviderBoolean from a map whose "value" entry carries the default.
        if (transaction.get(CreateShoppingListCellViewModelMeta.isEnabled) == null) {
            Map params = SCRATCHMapBuilder.builder().and("value", true).build();
            transaction.put(CreateShoppingListCellViewModelMeta.isEnabled, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
        if (transaction.get(CreateShoppingListCellViewModelMeta.isHidden) == null) {
            Map params = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(CreateShoppingListCellViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    /** Apply default values to all fields without value */
    public CreateShoppingListCellViewModelBase applyDefaults() {
        // Runs the overridable applyDefaults(transaction) inside one transaction, so both defaults
        // land in a single apply. Returns this for chaining.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /** Creates a transaction builder to update multiple fields at once */
    public TransactionBuilder startTransaction() {
        // Each call opens a fresh transaction. Chain the setters and finish with apply, which is
        // what hands the collected values to the model.
        return new TransactionBuilder(updateFields());
    }

    /** A transaction builder to update fields for CreateShoppingListCellViewModel */
    public static class TransactionBuilder {
        /**
         * The builder only puts values into this transaction and returns itself. Its constructor
         * is package-private, so instances come from startTransaction.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        /** name */
        @ObjectiveCName("name:")
        public TransactionBuilder name(@Nonnull TextInputViewModel value) {
            _transaction.put(CreateShoppingListCellViewModelMeta.name, value);
            return this;
        }

        /** isEnabled, default=true */
        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean value) {
            _transaction.put(CreateShoppingListCellViewModelMeta.isEnabled, value);
            return this;
        }

        /** isHidden, default=false */
        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(CreateShoppingListCellViewModelMeta.isHidden, value);
            return this;
        }

        /** identifier */
        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object value) {
            _transaction.put(CreateShoppingListCellViewModelMeta.identifier, value);
            return this;
        }

        /** Apply the transaction to the model */
        public void apply() {
            _transaction.apply();
        }
    }
}
