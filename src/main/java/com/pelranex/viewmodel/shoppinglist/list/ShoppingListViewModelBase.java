/*
 * Implements the shopping-list screen model's state as keyed fields held in a single
 * SimpleViewModel delegate, to which observation, transactions, lifecycle, equality and hashing
 * are forwarded. Getters and setters each read or write one field through keys from
 * ShoppingListViewModelMeta. TransactionBuilder stages several fields on one FieldsTransaction,
 * which is applied only when its apply() is called. An Android data-binding adapter wraps
 * observeAll(), so binding callbacks follow the same field stream. applyDefaults fills the two
 * loading flags, and validateNonnull checks that the three non-null fields are set.
 */
package com.pelranex.viewmodel.shoppinglist.list;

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
import com.pelranex.viewmodel.components.grid.GridViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public abstract class ShoppingListViewModelBase extends ShoppingListViewModel {
    // Holds the field values read by the getters and written by the setters; the other state and
    // lifecycle methods below forward here as well.
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    // Must stay declared after simpleViewModelDelegate: Java runs field initializers in textual
    // order, and observeAll() reads the delegate, so swapping the two would meet a null delegate
    // during construction.
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    // Package-private, so only classes in this package can extend the model directly; no defaults
    // are applied here, so callers use applyDefaults().
    ShoppingListViewModelBase() {
    }

    // Collects every missing non-null field before throwing, so one message reports them all; e.g.
    // with grid and isLoading unset the message is "Null nonnull fields: grid, isLoading". Returns
    // this so it can end a setup chain.
    @Nonnull
    public ShoppingListViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (getGrid() == null) {
            nullFields.add("grid");
        }
        if (isLoading() == null) {
            nullFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    // Hash and equality both come from the delegate, keeping the equals/hashCode contract
    // consistent.
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Nonnull
    @Override
    public <T> SCRATCHObservable<T> observeOne(@Nonnull final FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Fields> observe(@Nonnull final List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    // Synchronized on this model, like cancel(), so opening a transaction and cancelling cannot
    // interleave through these two methods.
    @Nonnull
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(@Nonnull FieldInterface<T> field, @Nullable T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(@Nonnull FieldInterface<T> field, @Nullable T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    // Returns whatever the delegate stores for the key, which can be null even for fields whose
    // getters are declared non-null, until defaults or setters have run.
    public <T> T getField(@Nonnull FieldInterface<T> field) {
        return simpleViewModelDelegate.getField(field);
    }

    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    // Final so subclasses cannot replace lifecycle handling; per-screen work goes in the runnables
    // passed to setAttachRunnable and setDetachRunnable.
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

    // Any subclass instance compares equal when the delegates are equal, whatever its concrete
    // class.
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingListViewModelBase)) {
            return false;
        }
        ShoppingListViewModelBase other = (ShoppingListViewModelBase) obj;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    // Grid has no default, so this is null until setGrid or the builder's grid() has been applied,
    // which validateNonnull would report.
    @Nonnull
    @Override
    public GridViewModel getGrid() {
        return getField(ShoppingListViewModelMeta.grid);
    }

    @Nullable
    @Override
    public DialogViewModel getDialog() {
        return getField(ShoppingListViewModelMeta.dialog);
    }

    @Nullable
    @Override
    public String getTitle() {
        return getField(ShoppingListViewModelMeta.title);
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getField(ShoppingListViewModelMeta.subtitle);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(ShoppingListViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(ShoppingListViewModelMeta.isBlockingLoading);
    }

    // Has no nullness annotation and no default, so it may be null.
    @Override
    public com.pelranex.service.analytics.Screen getAnalyticsScreen() {
        return getField(ShoppingListViewModelMeta.analyticsScreen);
    }

    // Each setter writes one field through its own update; use startTransaction() to change
    // several fields together.
    @ObjectiveCName("setGrid:")
    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(ShoppingListViewModelMeta.grid, grid);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(ShoppingListViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(ShoppingListViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(ShoppingListViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(ShoppingListViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(ShoppingListViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(com.pelranex.service.analytics.Screen analyticsScreen) {
        updateField(ShoppingListViewModelMeta.analyticsScreen, analyticsScreen);
    }

    // Data-binding callbacks are registered on the adapter built over observeAll(), so field
    // changes reach Android bindings through it.
    @Override
    public void addOnPropertyChangedCallback(
            androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    // Only fills the two loading flags when the transaction holds no value for them, so values the
    // caller already put are kept; other fields get no default.
    public void applyDefaults(@Nonnull final FieldsTransaction transaction) {
        if (transaction.get(ShoppingListViewModelMeta.isLoading) == null) {
            // The default comes from a Boolean provider configured with value false.
            transaction.put(ShoppingListViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build()));
        }
        if (transaction.get(ShoppingListViewModelMeta.isBlockingLoading) == null) {
            transaction.put(ShoppingListViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build()));
        }
    }

    @Nonnull
    public ShoppingListViewModelBase applyDefaults() {
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    // Each call opens a new transaction; nothing staged on the builder is applied until its
    // apply() is called.
    @Nonnull
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    // Fluent builder over one FieldsTransaction; every method returns the same builder so puts can
    // be chained before a single apply().
    public static class TransactionBuilder {
        @Nonnull
        private final FieldsTransaction _transaction;

        TransactionBuilder(@Nonnull FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @Nonnull
        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(ShoppingListViewModelMeta.grid, grid);
            return this;
        }

        @Nonnull
        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(ShoppingListViewModelMeta.dialog, dialog);
            return this;
        }

        @Nonnull
        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(ShoppingListViewModelMeta.title, title);
            return this;
        }

        @Nonnull
        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(ShoppingListViewModelMeta.subtitle, subtitle);
            return this;
        }

        @Nonnull
        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(ShoppingListViewModelMeta.isLoading, isLoading);
            return this;
        }

        @Nonnull
        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(ShoppingListViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @Nonnull
        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(com.pelranex.service.analytics.Screen analyticsScreen) {
            _transaction.put(ShoppingListViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        /**
         * Applies the staged values with one FieldsTransaction.apply(); no defaults are added
         * here, so call applyDefaults on the model separately if the loading flags may be unset.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
