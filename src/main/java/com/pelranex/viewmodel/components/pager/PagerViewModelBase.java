/*
 * Implements PagerViewModel by keeping each property in a SimpleViewModel delegate, with the
 * PropertyField constants of PagerViewModelMeta as keys. Single setters write one field at a time,
 * while applyDefaults, startTransaction and TransactionBuilder stage several values in one
 * FieldsTransaction that apply then applies. An adapter subscribed to the delegate's observeAll
 * stream serves Android data binding callbacks. equals and hashCode both defer to the delegate.
 */
package com.pelranex.viewmodel.components.pager;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class PagerViewModelBase extends com.pelranex.viewmodel.components.pager.PagerViewModel {
    /**
     * Backing store for all fields and for attach, detach and subscription state; the block of
     * delegate methods forwards every call here.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay below the delegate: initializers run top to bottom, and observeAll reads the
     * delegate, which would still be null if this line came first.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private constructor, so only classes in this package, such as PagerViewModelImpl,
     * can extend this base.
     */
    PagerViewModelBase() {
    }

    @Nonnull
    public com.pelranex.viewmodel.components.pager.PagerViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (getPages() == null) {
            nullNonnullFields.add("pages");
        }
        if (getIdentifier() == null) {
            nullNonnullFields.add("identifier");
        }
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    // [begin] SimpleViewModel delegate

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the delegates.
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldsToObserve) {
        return simpleViewModelDelegate.observe(fieldsToObserve);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * The Builder in PagerViewModelImpl, applyDefaults() and startTransaction all obtain their
     * transactions here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, so subclasses cannot replace the delegate's attach and detach; any custom steps are
     * handed to the delegate through setAttachRunnable and setDetachRunnable.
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

    // [end] SimpleViewModel delegate

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality requires another PagerViewModelBase and equal delegates; the concrete subclass
        // is not compared.
        if (!(o instanceof PagerViewModelBase)) return false;
        PagerViewModelBase that = (PagerViewModelBase) o;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * The list of pages for the pager
     */
    @Nonnull
    @Override
    public List<ViewModel> getPages() {
        return getField(PagerViewModelMeta.pages);
    }

    /**
     * Page indicator for the pager
     */
    @Nullable
    @Override
    public ComponentViewModel getPageIndicator() {
        return getField(PagerViewModelMeta.pageIndicator);
    }

    @Override
    public Integer getCurrentPosition() {
        return getField(PagerViewModelMeta.currentPosition);
    }

    /**
     * Read from the delegate like the other properties, and checked by validateNonnull, which
     * treats it as required.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(PagerViewModelMeta.identifier);
    }

    /**
     * The list of pages for the pager
     */
    @ObjectiveCName("setPages:")
    public void setPages(@Nonnull List<ViewModel> pages) {
        updateField(PagerViewModelMeta.pages, pages);
    }

    /**
     * Page indicator for the pager
     */
    @ObjectiveCName("setPageIndicator:")
    public void setPageIndicator(@Nullable ComponentViewModel pageIndicator) {
        updateField(PagerViewModelMeta.pageIndicator, pageIndicator);
    }

    @ObjectiveCName("setCurrentPosition:")
    @Override()
    public void setCurrentPosition(Integer currentPosition) {
        updateField(PagerViewModelMeta.currentPosition, currentPosition);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(PagerViewModelMeta.identifier, identifier);
    }

    /**
     * Registers the callback on the adapter, which is driven by this model's observeAll stream.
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
     * Only null entries in the transaction are replaced, so values the caller put there first are
     * kept. pages defaults to an empty list, and currentPosition to what the integer provider
     * returns for a value parameter of 0. pageIndicator and identifier are left alone, so an
     * identifier the caller never set stays null.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        if (fieldsTransaction.get(PagerViewModelMeta.pages) == null) {
            Map scratchInnerDefaultProviderParams = SCRATCHMapBuilder.builder().build();
            List pages = new SCRATCHDefaultProviderEmptyList().provide(List.class, scratchInnerDefaultProviderParams);
            fieldsTransaction.put(PagerViewModelMeta.pages, pages);
        }
        if (fieldsTransaction.get(PagerViewModelMeta.currentPosition) == null) {
            Map scratchInnerDefaultProviderParams = SCRATCHMapBuilder.builder().and("value", 0).build();
            Integer currentPosition = new SCRATCHDefaultProviderInteger().provide(Integer.class, scratchInnerDefaultProviderParams);
            fieldsTransaction.put(PagerViewModelMeta.currentPosition, currentPosition);
        }
    }

    /**
     * Standalone form for a model that is already built: opens a transaction, fills defaults for
     * null fields and applies it.
     */
    public PagerViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();
        return this;
    }

    /**
     * Chainable wrapper around one transaction: each method stages a single property and returns
     * this, and apply calls the transaction's own apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction fieldsTransaction) {
            _transaction = fieldsTransaction;
        }

        /**
         * The list of pages for the pager
         */
        @ObjectiveCName("pages:")
        public TransactionBuilder pages(@Nonnull List<ViewModel> pages) {
            _transaction.put(PagerViewModelMeta.pages, pages);
            return this;
        }

        /**
         * Page indicator for the pager
         */
        @ObjectiveCName("pageIndicator:")
        public TransactionBuilder pageIndicator(@Nullable ComponentViewModel pageIndicator) {
            _transaction.put(PagerViewModelMeta.pageIndicator, pageIndicator);
            return this;
        }

        @ObjectiveCName("currentPosition:")
        public TransactionBuilder currentPosition(Integer currentPosition) {
            _transaction.put(PagerViewModelMeta.currentPosition, currentPosition);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(PagerViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Opens a fresh transaction on each call and adds no defaults, unlike build in
     * PagerViewModelImpl.Builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
