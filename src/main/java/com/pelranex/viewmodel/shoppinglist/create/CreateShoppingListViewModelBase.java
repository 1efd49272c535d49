/*
 * Holds the create-shopping-list screen state as named fields kept in a SimpleViewModel delegate.
 * Every field read, write, observation, lifecycle and subscription call is forwarded to that
 * delegate. Typed getters and setters map each property to its CreateShoppingListViewModelMeta
 * field. Setters write one field at a time, while TransactionBuilder groups several puts into one
 * FieldsTransaction that takes effect only on apply. Android data binding callbacks go to an
 * adapter that is fed by observeAll. applyDefaults fills the two loading flags when they are
 * unset, and validateNonnull checks that the grid and both flags hold values.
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
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class CreateShoppingListViewModelBase extends CreateShoppingListViewModel {
    /**
     * Single store for all field values. Equality, hashing and every observe and update call go
     * through it, so two instances compare equal when their delegates do.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Declared after the delegate because field initializers run in declaration order, and
     * observeAll reads the delegate. The adapter is given this view model and the stream of all
     * fields, and it serves the data binding callbacks registered below.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so only classes in this package, such as the Impl, can subclass this
     * abstract type.
     */
    CreateShoppingListViewModelBase() {

    }

    @Nonnull
    public CreateShoppingListViewModel validateNonnull() {
        // Collects the name of every unset nonnull field so that one exception lists them all. For
        // example, with no grid and isLoading unset, the message ends in "grid, isLoading".
        List<String> nulls = new ArrayList<>();

        if (getGrid() == null) {
            nulls.add("grid");
        }
        if (isLoading() == null) {
            nulls.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nulls.add("isBlockingLoading");
        }

        if (!nulls.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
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
    public SCRATCHObservable<com.dralanor.scratch.viewmodel.Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a transaction on the delegate; its puts stay pending until apply is called. It is
     * synchronized on this instance, as cancel is.
     */
    public synchronized com.dralanor.scratch.viewmodel.FieldsTransaction updateFields() {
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
     * Final, so subclasses cannot bypass the delegate's attach and detach handling.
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
    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    @Override
    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateShoppingListViewModelBase)) {
            return false;
        }
        CreateShoppingListViewModelBase other = (CreateShoppingListViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public GridViewModel getGrid() {
        // Declared nonnull, but it only holds a value after a grid is stored, as build does in
        // CreateShoppingListViewModelImpl. validateNonnull reports it if it is missing.
        return getField(CreateShoppingListViewModelMeta.grid);
    }

    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(CreateShoppingListViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(CreateShoppingListViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(CreateShoppingListViewModelMeta.subtitle);
    }

    /**
     * Nonnull once applyDefaults has run, because applyDefaults stores a value when this field is
     * unset.
     */
    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(CreateShoppingListViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(CreateShoppingListViewModelMeta.isBlockingLoading);
    }

    /**
     * Reads the stored analyticsScreen field. CreateShoppingListViewModelImpl overrides this to
     * return a fixed screen instead.
     */
    @Override
    public Screen getAnalyticsScreen() {
        return getField(CreateShoppingListViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter writes its field at once through updateField. Use startTransaction to change
     * several fields together.
     */
    @ObjectiveCName("setGrid:")
    public void setGrid(@Nonnull GridViewModel value) {
        updateField(CreateShoppingListViewModelMeta.grid, value);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel value) {
        updateField(CreateShoppingListViewModelMeta.dialog, value);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String value) {
        updateField(CreateShoppingListViewModelMeta.title, value);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String value) {
        updateField(CreateShoppingListViewModelMeta.subtitle, value);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(CreateShoppingListViewModelMeta.isLoading, value);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(CreateShoppingListViewModelMeta.isBlockingLoading, value);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen value) {
        updateField(CreateShoppingListViewModelMeta.analyticsScreen, value);
    }

    /**
     * Data binding listeners are registered on the adapter, not on the delegate.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only the fields the transaction leaves null, so values put earlier in the same
     * transaction are kept. Each missing flag gets the provider's result for a map whose "value"
     * entry is false. Nothing is stored until the caller applies the transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {

        if (transaction.get(CreateShoppingListViewModelMeta.isLoading) == null) {
            Map providerData = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            transaction.put(CreateShoppingListViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerData));
        }
        if (transaction.get(CreateShoppingListViewModelMeta.isBlockingLoading) == null) {
            Map providerData = SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build();
            transaction.put(CreateShoppingListViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerData));
        }
    }

    /**
     * Opens a transaction, fills the missing defaults and applies it at once. The
     * CreateShoppingListViewModelImpl constructor calls this, so the loading flags are set before
     * build runs.
     */
    public CreateShoppingListViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();

        applyDefaults(transaction);

        transaction.apply();
        return this;
    }

    /**
     * Each call opens a new transaction from updateFields. The builder's changes land only when
     * its apply is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction. Each method puts one field and returns the
     * builder so calls can chain, as in startTransaction().title(t).grid(g).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@Nonnull GridViewModel value) {
            _transaction.put(CreateShoppingListViewModelMeta.grid, value);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel value) {
            _transaction.put(CreateShoppingListViewModelMeta.dialog, value);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(CreateShoppingListViewModelMeta.title, value);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String value) {
            _transaction.put(CreateShoppingListViewModelMeta.subtitle, value);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(CreateShoppingListViewModelMeta.isLoading, value);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(CreateShoppingListViewModelMeta.isBlockingLoading, value);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen value) {
            _transaction.put(CreateShoppingListViewModelMeta.analyticsScreen, value);
            return this;
        }

        /**
         * Commits every value put so far. A builder that is never applied changes nothing.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
