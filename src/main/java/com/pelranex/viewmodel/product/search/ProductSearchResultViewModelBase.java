/*
 * Holds the state of a product search result screen as typed fields kept in a SimpleViewModel
 * delegate, and exposes them through getters, setters and a fluent transaction builder. Field
 * reads and writes, the observable streams, the attach and detach lifecycle, equality and hash
 * code are all forwarded to that delegate. An adapter built in the constructor from the stream of
 * all field changes passes those changes on to Android data binding callbacks. Callers fill fields
 * through setters or startTransaction, may call applyDefaults to seed the two loading flags, and
 * can call validateNonnull to check that the five non-null fields are set.
 */
package com.pelranex.viewmodel.product.search;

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
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class ProductSearchResultViewModelBase extends ProductSearchResultViewModel {
    /**
     * Owns all field storage for this view model, so every accessor and observable below reads or
     * writes through this one object.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Assigned once in the constructor; the data binding callback methods forward to it.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    /**
     * Package-private, so subclasses must sit in this package. Field initializers run before this
     * body, so the delegate already exists when observeAll is called here to feed the adapter.
     */
    ProductSearchResultViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    /**
     * Gathers the name of every non-null field whose stored value is null, then throws a single
     * IllegalStateException naming all of them. For example, with grid and isLoading unset the
     * message is "Null nonnull fields: grid, isLoading". Dialog, title, subtitle and
     * analyticsScreen are nullable and not checked. Returns this so it can be chained after a
     * build step.
     */
    @Nonnull
    public ProductSearchResultViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getGrid() == null) {
            nullFields.add("grid");
        }
        if (getSortButton() == null) {
            nullFields.add("sortButton");
        }
        if (getFilterButton() == null) {
            nullFields.add("filterButton");
        }
        if (isLoading() == null) {
            nullFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }
        if (!nullFields.isEmpty()) {
            throw new java.lang.IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Delegated like equals, so equal instances also share a hash code.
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
     * Synchronized on this, like cancel, so opening a transaction and cancelling do not run at the
     * same time on one instance.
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

    /**
     * Final so a subclass cannot skip the delegate's lifecycle handling; work on attach or detach
     * goes through setAttachRunnable and setDetachRunnable instead.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    @Override
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    @Override
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check lets instances of different subclasses compare equal when their
        // delegates are equal.
        if (!(o instanceof ProductSearchResultViewModelBase)) return false;

        ProductSearchResultViewModelBase that = (ProductSearchResultViewModelBase) o;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    /**
     * The Nonnull annotation is not enforced on read; this returns whatever is stored, which may
     * be null until the field is set. validateNonnull is the check for that.
     */
    @Override
    public @javax.annotation.Nonnull GridViewModel getGrid() {
        return getField(ProductSearchResultViewModelMeta.grid);
    }

    @Override
    public @javax.annotation.Nonnull ButtonViewModel getSortButton() {
        return getField(ProductSearchResultViewModelMeta.sortButton);
    }

    @Override
    public @javax.annotation.Nonnull ButtonViewModel getFilterButton() {
        return getField(ProductSearchResultViewModelMeta.filterButton);
    }

    @Override
    public @javax.annotation.Nullable DialogViewModel getDialog() {
        return getField(ProductSearchResultViewModelMeta.dialog);
    }

    @Override
    public @javax.annotation.Nullable String getTitle() {
        return getField(ProductSearchResultViewModelMeta.title);
    }

    @Override
    public @javax.annotation.Nullable String getSubtitle() {
        return getField(ProductSearchResultViewModelMeta.subtitle);
    }

    /**
     * Returns a boxed Boolean, so unboxing it as a boolean throws NullPointerException if neither
     * a setter nor applyDefaults has filled the field yet.
     */
    @Override
    public @javax.annotation.Nonnull Boolean isLoading() {
        return getField(ProductSearchResultViewModelMeta.isLoading);
    }

    @Override
    public @javax.annotation.Nonnull Boolean isBlockingLoading() {
        return getField(ProductSearchResultViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return getField(ProductSearchResultViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter commits one field through updateField on its own; to change several fields
     * together, use startTransaction instead.
     */
    @ObjectiveCName("setGrid:")
    public void setGrid(@javax.annotation.Nonnull GridViewModel grid) {
        updateField(ProductSearchResultViewModelMeta.grid, grid);
    }

    @ObjectiveCName("setSortButton:")
    public void setSortButton(@javax.annotation.Nonnull ButtonViewModel sortButton) {
        updateField(ProductSearchResultViewModelMeta.sortButton, sortButton);
    }

    @ObjectiveCName("setFilterButton:")
    public void setFilterButton(@javax.annotation.Nonnull ButtonViewModel filterButton) {
        updateField(ProductSearchResultViewModelMeta.filterButton, filterButton);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@javax.annotation.Nullable DialogViewModel dialog) {
        updateField(ProductSearchResultViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@javax.annotation.Nullable String title) {
        updateField(ProductSearchResultViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@javax.annotation.Nullable String subtitle) {
        updateField(ProductSearchResultViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@javax.annotation.Nonnull Boolean isLoading) {
        updateField(ProductSearchResultViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@javax.annotation.Nonnull Boolean isBlockingLoading) {
        updateField(ProductSearchResultViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(ProductSearchResultViewModelMeta.analyticsScreen, analyticsScreen);
    }

    /**
     * Data binding observers are registered on the adapter, which listens to the observeAll stream
     * built in the constructor.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
        androidObservableAdapter.addOnPropertyChangedCallback(observer);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observer) {
        androidObservableAdapter.removeOnPropertyChangedCallback(observer);
    }

    /**
     * Only fills isLoading and isBlockingLoading when the transaction holds null for them, so
     * values already put in the same transaction or already stored are kept. Each default comes
     * from the boolean provider given a map whose "value" entry is false. This overload does not
     * apply the transaction; the caller must.
     */
    public void applyDefaults(FieldsTransaction transaction) {
            // Reading through the transaction means a value put earlier in the same transaction
            // counts as present and is not overwritten.
            if (transaction.get(ProductSearchResultViewModelMeta.isLoading) == null) {
                Map<String, Object> isLoadingDefaultMap = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
                transaction.put(ProductSearchResultViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, isLoadingDefaultMap));
            }
            if (transaction.get(ProductSearchResultViewModelMeta.isBlockingLoading) == null) {
                Map<String, Object> isBlockingLoadingDefaultMap = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
                transaction.put(ProductSearchResultViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, isBlockingLoadingDefaultMap));
            }
    }

    /**
     * Opens its own transaction, seeds the defaults and commits them in one step. For example, on
     * a fresh instance both flags are null and get set, while a flag already set to true stays
     * true. Returns this for chaining.
     */
    public ProductSearchResultViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing put through the returned builder becomes visible until its apply method is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Each method puts one value into the wrapped transaction and returns the same builder for
     * chaining. The builder neither applies defaults nor validates, so pair it with applyDefaults
     * or validateNonnull when those rules matter.
     */
    public static class TransactionBuilder {
        /**
         * One builder wraps exactly one transaction, taken from updateFields when startTransaction
         * runs.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@javax.annotation.Nonnull GridViewModel grid) {
            _transaction.put(ProductSearchResultViewModelMeta.grid, grid);
            return this;
        }

        @ObjectiveCName("sortButton:")
        public TransactionBuilder sortButton(@javax.annotation.Nonnull ButtonViewModel sortButton) {
            _transaction.put(ProductSearchResultViewModelMeta.sortButton, sortButton);
            return this;
        }

        @ObjectiveCName("filterButton:")
        public TransactionBuilder filterButton(@javax.annotation.Nonnull ButtonViewModel filterButton) {
            _transaction.put(ProductSearchResultViewModelMeta.filterButton, filterButton);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@javax.annotation.Nullable DialogViewModel dialog) {
            _transaction.put(ProductSearchResultViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@javax.annotation.Nullable String title) {
            _transaction.put(ProductSearchResultViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@javax.annotation.Nullable String subtitle) {
            _transaction.put(ProductSearchResultViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@javax.annotation.Nonnull Boolean isLoading) {
            _transaction.put(ProductSearchResultViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@javax.annotation.Nonnull Boolean isBlockingLoading) {
            _transaction.put(ProductSearchResultViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(ProductSearchResultViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        /**
         * Commits every value put through this builder at once by applying the wrapped
         * transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }

}
