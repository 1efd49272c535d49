/*
 * Implements the recipe list view model's field storage by passing every observe, update,
 * lifecycle and subscription call to one SimpleViewModel. Android data binding callbacks go
 * through an adapter fed by observeAll. Each getter and setter reads or writes a field keyed by a
 * RecipeListViewModelMeta descriptor, so property values live only in the delegate. Defaults for
 * the two loading flags are filled in through a FieldsTransaction, and TransactionBuilder lets
 * callers set several fields and apply them in one step. validateNonnull checks the three fields
 * marked Nonnull once setup is done.
 */
package com.pelranex.viewmodel.recipe.list;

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

public abstract class RecipeListViewModelBase extends RecipeListViewModel {
    /**
     * Holds all field values and lifecycle state, and equals and hashCode also rely on it. It must
     * be declared above androidObservableAdapter, because field initializers run in textual order
     * and the adapter's initializer calls observeAll on this delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Bridges the delegate's stream of field changes to Android's Observable callbacks for data
     * binding; the two callback methods below only forward to it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    RecipeListViewModelBase() {
    }

    @Nonnull
    public RecipeListViewModel validateNonnull() {
        // Gathers every null field before failing, so one exception names them all; for example,
        // with grid and isLoading both null the message lists grid and then isLoading, separated
        // by a comma and a space. It returns this so it can end a setup chain.
        List<String> nullFields = new ArrayList<>();

        if (getGrid() == null) {
            nullFields.add("grid");
        }
        // isLoading and isBlockingLoading return Boolean objects read from the delegate, so they
        // can be null until a value or a default has been stored.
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

    @Override
    public int hashCode() {
        // Uses the delegate's hash so it agrees with equals, which also compares only the
        // delegates.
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
     * Synchronized on this instance, as cancel is, so opening a transaction and cancelling cannot
     * run at the same time.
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any RecipeListViewModelBase subclass can match, because the concrete class is not
        // compared.
        if (!(other instanceof RecipeListViewModelBase)) {
            return false;
        }
        RecipeListViewModelBase that = (RecipeListViewModelBase) other;
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public @Nonnull GridViewModel getGrid() {
        // Each getter in this group returns whatever the delegate holds for its descriptor, with
        // no fallback value.
        return getField(RecipeListViewModelMeta.grid);
    }

    @Override
    public @Nullable DialogViewModel getDialog() {
        return getField(RecipeListViewModelMeta.dialog);
    }

    @Override
    public @Nullable String getTitle() {
        return getField(RecipeListViewModelMeta.title);
    }

    @Override
    public @Nullable String getSubtitle() {
        return getField(RecipeListViewModelMeta.subtitle);
    }

    @Override
    public @Nonnull Boolean isLoading() {
        return getField(RecipeListViewModelMeta.isLoading);
    }

    @Override
    public @Nonnull Boolean isBlockingLoading() {
        return getField(RecipeListViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        // Returns the stored field here, but RecipeListViewModelImpl overrides it with a fixed
        // screen, so setAnalyticsScreen has no visible effect there.
        return getField(RecipeListViewModelMeta.analyticsScreen);
    }

    @ObjectiveCName("setGrid:")
    public void setGrid(@Nonnull GridViewModel value) {
        // Each setter writes its one field through updateField; use startTransaction to change
        // several fields together.
        updateField(RecipeListViewModelMeta.grid, value);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel value) {
        updateField(RecipeListViewModelMeta.dialog, value);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String value) {
        updateField(RecipeListViewModelMeta.title, value);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String value) {
        updateField(RecipeListViewModelMeta.subtitle, value);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(RecipeListViewModelMeta.isLoading, value);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(RecipeListViewModelMeta.isBlockingLoading, value);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen value) {
        updateField(RecipeListViewModelMeta.analyticsScreen, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {
        // Fills only the loading flags that the transaction reports as null and leaves values
        // already present in it untouched. Each flag gets the Boolean that
        // SCRATCHDefaultProviderBoolean provides for a spec whose value entry is false. The other
        // fields get no default.
        if (transaction.get(RecipeListViewModelMeta.isLoading) == null) {
            Map spec = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(RecipeListViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, spec));
        }
        if (transaction.get(RecipeListViewModelMeta.isBlockingLoading) == null) {
            Map spec = SCRATCHMapBuilder.builder().and("value", false).build();
            transaction.put(RecipeListViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, spec));
        }
    }

    public RecipeListViewModelBase applyDefaults() {
        // Opens a transaction, fills in the defaults and applies it, then returns this for
        // chaining; RecipeListViewModelImpl calls it from its constructor.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction from the delegate, and all of the builder's puts go
        // into that one transaction until apply hands it to FieldsTransaction.apply.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper over one FieldsTransaction; each method stores one field and returns the same
     * builder, as in startTransaction().grid(g).title(t).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            this._transaction = transaction;
        }

        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@Nonnull GridViewModel value) {
            _transaction.put(RecipeListViewModelMeta.grid, value);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel value) {
            _transaction.put(RecipeListViewModelMeta.dialog, value);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(RecipeListViewModelMeta.title, value);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String value) {
            _transaction.put(RecipeListViewModelMeta.subtitle, value);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(RecipeListViewModelMeta.isLoading, value);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(RecipeListViewModelMeta.isBlockingLoading, value);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen value) {
            _transaction.put(RecipeListViewModelMeta.analyticsScreen, value);
            return this;
        }

        public void apply() {
            // Returns nothing, so it must be the last call in a chain.
            _transaction.apply();
        }
    }
}
