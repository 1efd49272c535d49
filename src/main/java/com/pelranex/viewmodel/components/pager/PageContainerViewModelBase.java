/*
 * Implements the page container contract by storing every property in a SimpleViewModel delegate,
 * keyed by the PropertyField constants in PageContainerViewModelMeta. Getters and setters read and
 * write single fields through the delegate. applyDefaults and TransactionBuilder put several
 * values into one FieldsTransaction, and those values are applied together when apply is called.
 * Android data binding callbacks are served by an adapter fed from the delegate's observeAll
 * stream. Equality and hashing are both delegated, so the two stay consistent.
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

public abstract class PageContainerViewModelBase extends com.pelranex.viewmodel.components.pager.PageContainerViewModel {
    /**
     * Holds all field values and the attach, detach and subscription state; every delegate method
     * below forwards here.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Field initializers run in textual order, so the delegate above already exists when
     * observeAll is called here; swapping the two lines would make observeAll dereference a null
     * delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so only classes in this package can extend this abstract base.
     */
    PageContainerViewModelBase() {
    }

    @Nonnull
    public com.pelranex.viewmodel.components.pager.PageContainerViewModel validateNonnull() {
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
        // Hashes the delegate, matching equals below, which compares delegates.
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
     * applyDefaults() and startTransaction obtain their transactions here, put values into them,
     * and later call apply.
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
     * attach and detach are final, so subclasses cannot override them; the setters below hand
     * runnables to the delegate instead.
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
        // Equal only when the other object is also a PageContainerViewModelBase and the two
        // delegates are equal; which subclass each one is plays no part.
        if (!(o instanceof PageContainerViewModelBase)) return false;
        PageContainerViewModelBase that = (PageContainerViewModelBase) o;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * The list of pages for the pager
     */
    @Nonnull
    @Override
    public List<ViewModel> getPages() {
        return getField(PageContainerViewModelMeta.pages);
    }

    /**
     * Page indicator for the pager
     */
    @Nullable
    @Override
    public ComponentViewModel getPageIndicator() {
        return getField(PageContainerViewModelMeta.pageIndicator);
    }

    @Override
    public Integer getCurrentPosition() {
        return getField(PageContainerViewModelMeta.currentPosition);
    }

    /**
     * Read from the same field store as the other properties; it is one of the two fields that
     * validateNonnull requires.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return getField(PageContainerViewModelMeta.identifier);
    }

    /**
     * The list of pages for the pager
     */
    @ObjectiveCName("setPages:")
    public void setPages(@Nonnull List<ViewModel> pages) {
        updateField(PageContainerViewModelMeta.pages, pages);
    }

    /**
     * Page indicator for the pager
     */
    @ObjectiveCName("setPageIndicator:")
    public void setPageIndicator(@Nullable ComponentViewModel pageIndicator) {
        updateField(PageContainerViewModelMeta.pageIndicator, pageIndicator);
    }

    @ObjectiveCName("setCurrentPosition:")
    @Override()
    public void setCurrentPosition(Integer currentPosition) {
        updateField(PageContainerViewModelMeta.currentPosition, currentPosition);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(PageContainerViewModelMeta.identifier, identifier);
    }

    /**
     * Data binding callbacks are registered with the adapter, which was built from this model's
     * observeAll stream.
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
     * Fills only the fields that are still null in the given transaction, so values already put
     * there win. pages becomes an empty list, and currentPosition comes from an integer provider
     * given 0 as its value parameter. pageIndicator and identifier get no default, so
     * validateNonnull can still fail on an unset identifier after this runs.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        if (fieldsTransaction.get(PageContainerViewModelMeta.pages) == null) {
            Map scratchInnerDefaultProviderParams = SCRATCHMapBuilder.builder().build();
            List pages = new SCRATCHDefaultProviderEmptyList().provide(List.class, scratchInnerDefaultProviderParams);
            fieldsTransaction.put(PageContainerViewModelMeta.pages, pages);
        }
        if (fieldsTransaction.get(PageContainerViewModelMeta.currentPosition) == null) {
            Map scratchInnerDefaultProviderParams = SCRATCHMapBuilder.builder().and("value", 0).build();
            Integer currentPosition = new SCRATCHDefaultProviderInteger().provide(Integer.class, scratchInnerDefaultProviderParams);
            fieldsTransaction.put(PageContainerViewModelMeta.currentPosition, currentPosition);
        }
    }

    /**
     * Convenience form that opens a transaction, fills its missing defaults and applies it,
     * returning this for chaining.
     */
    public PageContainerViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();
        return this;
    }

    /**
     * Wraps one transaction so several properties can be put into it with chained calls; the
     * values are applied when apply is called.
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
            _transaction.put(PageContainerViewModelMeta.pages, pages);
            return this;
        }

        /**
         * Page indicator for the pager
         */
        @ObjectiveCName("pageIndicator:")
        public TransactionBuilder pageIndicator(@Nullable ComponentViewModel pageIndicator) {
            _transaction.put(PageContainerViewModelMeta.pageIndicator, pageIndicator);
            return this;
        }

        @ObjectiveCName("currentPosition:")
        public TransactionBuilder currentPosition(Integer currentPosition) {
            _transaction.put(PageContainerViewModelMeta.currentPosition, currentPosition);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(PageContainerViewModelMeta.identifier, identifier);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Each call opens a new transaction through updateFields; unlike applyDefaults(), this fills
     * no defaults unless the caller adds them.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
