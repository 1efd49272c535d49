/*
 * Stores every home view model property in one private SimpleViewModel and forwards observation,
 * transactions, attach/detach, equality and hashing to it. Getters read a HomeViewModelMeta field
 * through getField, each setter writes one field through updateField, and TransactionBuilder puts
 * several fields into one FieldsTransaction before a single apply(). Android data-binding
 * callbacks are bridged by an adapter fed from observeAll(). Defaults fill only the missing
 * Boolean fields, and validateNonnull then checks the four properties declared non-null.
 */
package com.pelranex.viewmodel.home;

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

public abstract class HomeViewModelBase extends HomeViewModel {
    /**
     * Single owner of all field state; every getter, setter, observer, lifecycle call, equals and
     * hashCode goes through this instance, so it has to exist before androidObservableAdapter is
     * initialized below.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so only classes in this package, such as HomeViewModelImpl, can subclass
     * it.
     */
    HomeViewModelBase() {
    }

    /**
     * Checks grid, shouldShowSearch, isLoading and isBlockingLoading, collecting every missing
     * name before throwing so one exception reports them all; dialog, title, subtitle and
     * analyticsScreen may stay null. Returns this for chaining when all four are set.
     */
    @Nonnull
    public HomeViewModel validateNonnull() {
        final List<String> fieldsWithNullValue = new ArrayList<>();
        if (getGrid() == null) {
            fieldsWithNullValue.add("grid");
        }
        if (shouldShowSearch() == null) {
            fieldsWithNullValue.add("shouldShowSearch");
        }
        if (isLoading() == null) {
            fieldsWithNullValue.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            fieldsWithNullValue.add("isBlockingLoading");
        }
        // Example: with grid and isLoading unset, the message reads "Null nonnull fields: grid,
        // isLoading", with names in check order.
        if (!fieldsWithNullValue.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(fieldsWithNullValue, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the delegate, matching equals, which also compares delegates.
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
     * Synchronized on this model, like cancel(); applyDefaults() and startTransaction() both fill
     * a transaction obtained here.
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    /**
     * Initiates a transaction to update a field of this model.
     */
    public <T> void updateField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    /**
     * Cancels any pending update of the field and replaces its value.
     */
    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof admits any subclass, so two different subclasses compare equal whenever their
        // delegates are equal.
        if (!(obj instanceof HomeViewModelBase)) {
            return false;
        }

        HomeViewModelBase other = (HomeViewModelBase) obj;

        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public GridViewModel getGrid() {
        return getField(HomeViewModelMeta.grid);
    }

    @Nonnull
    @Override
    public Boolean shouldShowSearch() {
        return getField(HomeViewModelMeta.shouldShowSearch);
    }

    @Nullable
    @Override
    public DialogViewModel getDialog() {
        return getField(HomeViewModelMeta.dialog);
    }

    @Nullable
    @Override
    public String getTitle() {
        return getField(HomeViewModelMeta.title);
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getField(HomeViewModelMeta.subtitle);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(HomeViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(HomeViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        // Reads the stored analyticsScreen field; HomeViewModelImpl overrides this to return a
        // fixed screen instead.
        return getField(HomeViewModelMeta.analyticsScreen);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setGrid:")
    public void setGrid(@Nonnull
    GridViewModel grid) {
        // Each setter writes a single field in its own update; use startTransaction() to change
        // several fields together.
        updateField(HomeViewModelMeta.grid, grid);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setShouldShowSearch:")
    public void setShouldShowSearch(@Nonnull
    Boolean shouldShowSearch) {
        updateField(HomeViewModelMeta.shouldShowSearch, shouldShowSearch);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable
    DialogViewModel dialog) {
        updateField(HomeViewModelMeta.dialog, dialog);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable
    String title) {
        updateField(HomeViewModelMeta.title, title);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable
    String subtitle) {
        updateField(HomeViewModelMeta.subtitle, subtitle);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull
    Boolean isLoading) {
        updateField(HomeViewModelMeta.isLoading, isLoading);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull
    Boolean isBlockingLoading) {
        updateField(HomeViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    /**
     * Initiates a transaction to update the property.
     */
    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        // The only setter with no nullability annotation, matching the unannotated analyticsScreen
        // getter.
        updateField(HomeViewModelMeta.analyticsScreen, analyticsScreen);
    }

    /**
     * Field initializers run in declaration order, so this observeAll() call reaches an already
     * created delegate; moving this line above simpleViewModelDelegate would dereference a null
     * delegate during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Callbacks are kept by the adapter, which listens to observeAll() on this model.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only fields for which the transaction returns null, so values put earlier in the same
     * transaction win. shouldShowSearch is seeded with true and isLoading and isBlockingLoading
     * with false, each passed to a SCRATCHDefaultProviderBoolean as a map entry under "value";
     * grid, dialog, title, subtitle and analyticsScreen get no default.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(HomeViewModelMeta.shouldShowSearch) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", true).build();
            SCRATCHDefaultProviderBoolean defaultProvider = new SCRATCHDefaultProviderBoolean();
            transaction.put(HomeViewModelMeta.shouldShowSearch, defaultProvider.provide(Boolean.class, parameters));
        }
        if (transaction.get(HomeViewModelMeta.isLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
            SCRATCHDefaultProviderBoolean defaultProvider = new SCRATCHDefaultProviderBoolean();
            transaction.put(HomeViewModelMeta.isLoading, defaultProvider.provide(Boolean.class, parameters));
        }
        if (transaction.get(HomeViewModelMeta.isBlockingLoading) == null) {
            Map parameters = SCRATCHMapBuilder.builder().and("value", false).build();
            SCRATCHDefaultProviderBoolean defaultProvider = new SCRATCHDefaultProviderBoolean();
            transaction.put(HomeViewModelMeta.isBlockingLoading, defaultProvider.provide(Boolean.class, parameters));
        }
    }

    /**
     * Initiates a transaction to set the default values on the model.
     */
    public HomeViewModelBase applyDefaults() {
        // Example: on a fresh model the transaction receives shouldShowSearch=true,
        // isLoading=false and isBlockingLoading=false, then one apply() writes all three;
        // validateNonnull would still fail on grid until it is set.
        FieldsTransaction transaction = updateFields();

        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call opens its own transaction; values set on the builder are applied only when its
        // apply() is called.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Provides a nicer way to update multiple fields in the same transaction.
     */
    public static class TransactionBuilder {
        /**
         * Shared by every builder method; each returns this so calls chain, for example
         * startTransaction().title(t).grid(g).apply().
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@Nonnull
        GridViewModel grid) {
            _transaction.put(HomeViewModelMeta.grid, grid);

            return this;
        }

        @ObjectiveCName("shouldShowSearch:")
        public TransactionBuilder shouldShowSearch(@Nonnull
        Boolean shouldShowSearch) {
            _transaction.put(HomeViewModelMeta.shouldShowSearch, shouldShowSearch);

            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable
        DialogViewModel dialog) {
            _transaction.put(HomeViewModelMeta.dialog, dialog);

            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable
        String title) {
            _transaction.put(HomeViewModelMeta.title, title);

            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable
        String subtitle) {
            _transaction.put(HomeViewModelMeta.subtitle, subtitle);

            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull
        Boolean isLoading) {
            _transaction.put(HomeViewModelMeta.isLoading, isLoading);

            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull
        Boolean isBlockingLoading) {
            _transaction.put(HomeViewModelMeta.isBlockingLoading, isBlockingLoading);

            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(HomeViewModelMeta.analyticsScreen, analyticsScreen);

            return this;
        }

        /**
         * Call this last; the builder methods before it only put values into the transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
