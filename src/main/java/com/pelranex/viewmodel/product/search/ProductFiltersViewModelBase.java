/*
 * Keeps the filter-list view model's state in a SimpleViewModel delegate. Getters, setters,
 * observation, attach/detach, hashing and equality all forward to it, keyed by the fields in
 * ProductFiltersViewModelMeta. Changes are made either one field at a time through the setters, or
 * batched in a TransactionBuilder and committed by one apply. An adapter built over observeAll
 * relays changes to Android data-binding callbacks. validateNonnull confirms that both required
 * fields ended up set.
 */
package com.pelranex.viewmodel.product.search;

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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class ProductFiltersViewModelBase extends ProductFiltersViewModel {

    /*
     * Simple View Model
     */

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /*
     * Constructors
     */

    ProductFiltersViewModelBase() {
    }

    @Nonnull
    public ProductFiltersViewModel validateNonnull() {
        // Collects every missing name before throwing, so one exception lists them all. With
        // neither field set, the message is "Null nonnull fields: productFilterViewModels,
        // identifier".
        List<String> nullPropertiesNames = new ArrayList<String>();
        if (getProductFilterViewModels() == null) {
            nullPropertiesNames.add("productFilterViewModels");
        }
        if (getIdentifier() == null) {
            nullPropertiesNames.add("identifier");
        }
        if (!nullPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullPropertiesNames, ", "));
        }


        // Returns this so the check can end a build chain.
        return this;
    }


    /*
     * View Model Delegate Methods
     */

    @Override
    public int hashCode() {
        // Both hashCode and equals come from the delegate, which keeps the two consistent.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <ReturnType> SCRATCHObservable<ReturnType> observeOne(FieldInterface<ReturnType> scratchField) {
        return simpleViewModelDelegate.observeOne(scratchField);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> scratchFieldList) {
        return simpleViewModelDelegate.observe(scratchFieldList);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Only this method and cancel synchronize on the instance; the other forwarding methods do
     * not.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> scratchField, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(scratchField, value);
    }

    public <T> void updateField(FieldInterface<T> scratchField, T value) {
        simpleViewModelDelegate.updateField(scratchField, value);
    }

    public <T> T getField(FieldInterface<T> scratchField) {
        return simpleViewModelDelegate.getField(scratchField);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    @Override
    public final void attach() {
        // Final, so subclasses cannot change attach or detach. Work for those moments is supplied
        // through the runnables below instead.
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    /**
     * Sets something to be done when attaching the ViewModel
     */
    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    /**
     * Sets something to be done when detaching the ViewModel
     */
    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ProductFiltersViewModelBase)) {
            return false;
        }
        ProductFiltersViewModelBase objectToCompare = (ProductFiltersViewModelBase) obj;

        // Two instances are equal exactly when their delegates are equal; the subclass type is not
        // compared.
        return simpleViewModelDelegate.equals(objectToCompare.simpleViewModelDelegate);
    }
    /*
     * Getters
     */

    @Nonnull
    @Override
    public List<ProductFilterViewModel> getProductFilterViewModels() {
        // The non-null annotation is not enforced here. validateNonnull is the check that reports
        // a null value.
        return getField(ProductFiltersViewModelMeta.productFilterViewModels);
    }
    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(ProductFiltersViewModelMeta.identifier);
    }


    /*
     * Setters
     */

    @ObjectiveCName("setProductFilterViewModels:")
    public void setProductFilterViewModels(@Nonnull List<ProductFilterViewModel> productFilterViewModels) {
        // Each setter is a separate update. Setting both fields this way takes two updates, while
        // the builder puts both into one transaction before apply.
        updateField(ProductFiltersViewModelMeta.productFilterViewModels, productFilterViewModels);
    }
    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(ProductFiltersViewModelMeta.identifier, identifier);
    }

    /*
     * Observable
     */

    private SCRATCHAndroidGenericObservableAdapter _androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, this.observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The adapter's initializer calls observeAll when the instance is constructed. This works
        // only because field initializers run in textual order and the delegate field is declared
        // above it; moving the adapter higher would call into a null delegate.
        _androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        _androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /*
     * Transaction
     */


    public ProductFiltersViewModelBase applyDefaults() {
        // Opens a transaction, lets the overridable hook fill it, and applies it once. The hook
        // here is empty, so defaults exist only if a subclass adds them.
        FieldsTransaction transaction = this.updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call opens a fresh transaction. Nothing is committed until apply is called on the
        // returned builder.
        return new TransactionBuilder(this.updateFields());
    }

    public void applyDefaults(FieldsTransaction transaction) {
    }

    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders come from startTransaction or same-package code.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }
        @ObjectiveCName("productFilterViewModels:")
        public TransactionBuilder productFilterViewModels(@Nonnull List<ProductFilterViewModel> productFilterViewModels) {
            this._transaction.put(ProductFiltersViewModelMeta.productFilterViewModels, productFilterViewModels);
            return this;
        }
        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            this._transaction.put(ProductFiltersViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            // Commits every value put so far in a single apply.
            _transaction.apply();
        }
    }
}
