/*
 * Keeps every catalog subcategory field in one SimpleViewModel delegate, keyed by the
 * CatalogSubcategoryViewModelMeta descriptors. Reads go through getField, and writes go through
 * updateField or through a FieldsTransaction from updateFields(). Observation, lifecycle, equality
 * and hashing are forwarded to the same delegate. An Android data-binding adapter built over
 * observeAll() lets binding callbacks follow changes to any field. TransactionBuilder wraps one
 * transaction so several fields can be set and then applied together. After setup, applyDefaults
 * fills the two loading flags if they are unset, and validateNonnull checks the fields declared
 * nonnull.
 */
package com.pelranex.viewmodel.catalog.subcategory;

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

public abstract class CatalogSubcategoryViewModelBase extends CatalogSubcategoryViewModel {
    /**
     * Holds all field state for this view model. It must stay declared above
     * androidObservableAdapter, because field initializers run in textual order and that adapter
     * calls observeAll(), which reads this delegate; if the order were swapped, that call would
     * hit a null reference.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Use the {@link TransactionBuilder} to perform a type safe transaction on the view model.
     * <p/>
     * <pre>
     * {@code
     * startTransaction()
     *   .fieldA(valueA)
     *   .fieldB(valueB)
     *   .apply();
     * }
     * </pre>
     * <p/>
     * Alternatively, if you need to store multiple values into fields of the same type you can use the {@link #updateField(FieldInterface, Object)}
     * method instead:
     * <p/>
     * <pre>
     * {@code
     * updateField(CatalogSubcategoryViewModelMeta.fieldA, valueA);
     * updateField(CatalogSubcategoryViewModelMeta.fieldB, valueB);
     * updateField(CatalogSubcategoryViewModelMeta.fieldC, valueC);
     * }
     * </pre>
     */
    public static class TransactionBuilder {
        /**
         * Every setter of the builder puts into this one transaction, and apply() below calls the
         * transaction's own apply.
         */
        private final FieldsTransaction _transaction;

        /**
         * Package-private, so builders are created from inside this package; in the shown code
         * only startTransaction() makes one, passing a fresh updateFields() transaction.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        /**
         * Each setter returns this so calls can be chained. Its nullness annotation matches the
         * getter of the same field: grid, header, items, isLoading and isBlockingLoading are the
         * fields validateNonnull later requires.
         */
        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(CatalogSubcategoryViewModelMeta.grid, grid);
            return this;
        }

        @ObjectiveCName("header:")
        public TransactionBuilder header(@Nonnull CatalogSubcategoryIconViewModel header) {
            _transaction.put(CatalogSubcategoryViewModelMeta.header, header);
            return this;
        }

        @ObjectiveCName("items:")
        public TransactionBuilder items(@Nonnull List<CatalogSubcategoryItemViewModel> items) {
            _transaction.put(CatalogSubcategoryViewModelMeta.items, items);
            return this;
        }

        /**
         * Dialog, title and subtitle are nullable, so putting null here is allowed and
         * validateNonnull does not check them.
         */
        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(CatalogSubcategoryViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(CatalogSubcategoryViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(CatalogSubcategoryViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(CatalogSubcategoryViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(CatalogSubcategoryViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        /**
         * This parameter has no nullness annotation, and validateNonnull does not check the field.
         */
        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(CatalogSubcategoryViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }


        /**
         * Nothing put through the builder is handed on until this runs; a builder that is dropped
         * without apply() leaves its transaction unapplied.
         */
        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Built over observeAll(), so a change to any field reaches every data-binding callback
     * registered through addOnPropertyChangedCallback.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so only classes in this package, such as the Impl, can subclass it.
     */
    CatalogSubcategoryViewModelBase() {}

    @Nonnull
    public CatalogSubcategoryViewModel validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        if (getGrid() == null) {
            nullFields.add("grid");
        }
        if (getHeader() == null) {
            nullFields.add("header");
        }
        if (getItems() == null) {
            nullFields.add("items");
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

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes the delegate, matching equals below, so equal instances always share a hash code.
        return simpleViewModelDelegate.hashCode();
    }

    /**
     * @see SimpleViewModel#observeOne(FieldInterface)
     */
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.observeOne(fieldInterface);
    }

    /**
     * @see SimpleViewModel#observe(List)
     */
    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    /**
     * @see SimpleViewModel#observeAll()
     */
    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }


    /**
     * @see SimpleViewModel#updateFields()
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    /**
     * @see SimpleViewModel#cancelAndReplaceField(FieldInterface, Object)
     */
    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T object) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, object);
    }

    /**
     * @see SimpleViewModel#updateField(FieldInterface, Object)
     */
    public <T> void updateField(FieldInterface<T> fieldInterface, T object) {
        simpleViewModelDelegate.updateField(fieldInterface, object);
    }

    /**
     * @see SimpleViewModel#getField(FieldInterface)
     */
    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    /**
     * @see SimpleViewModel#cancel()
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * @see SimpleViewModel#attach()
     */
    @Override
    public final void attach() {
        // Final, so a subclass cannot replace how attaching reaches the delegate.
        simpleViewModelDelegate.attach();
    }

    /**
     * @see SimpleViewModel#detach()
     */
    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    /**
     * @see SimpleViewModel#setAttachRunnable(Runnable)
     */
    @Override
    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    /**
     * @see SimpleViewModel#setDetachRunnable(Runnable)
     */
    @Override
    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    /**
     * @see SimpleViewModel#subscriptionManager()
     */
    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object object) {
        // Same reference returns true at once. Anything that is not a
        // CatalogSubcategoryViewModelBase, including null, returns false.
        if (this == object) {
            return true;
        } else if (!(object instanceof CatalogSubcategoryViewModelBase)) {
            return false;
        }

        final CatalogSubcategoryViewModelBase that = (CatalogSubcategoryViewModelBase) object;
        // Two view models are equal when their delegates are equal, whatever concrete subclass
        // each one is.
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public GridViewModel getGrid() {
        return getField(CatalogSubcategoryViewModelMeta.grid);
    }

    @Nonnull
    @Override
    public CatalogSubcategoryIconViewModel getHeader() {
        return getField(CatalogSubcategoryViewModelMeta.header);
    }

    @Nonnull
    @Override
    public List<CatalogSubcategoryItemViewModel> getItems() {
        return getField(CatalogSubcategoryViewModelMeta.items);
    }

    @Nullable
    @Override
    public DialogViewModel getDialog() {
        return getField(CatalogSubcategoryViewModelMeta.dialog);
    }

    @Nullable
    @Override
    public String getTitle() {
        return getField(CatalogSubcategoryViewModelMeta.title);
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getField(CatalogSubcategoryViewModelMeta.subtitle);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(CatalogSubcategoryViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(CatalogSubcategoryViewModelMeta.isBlockingLoading);
    }

    /**
     * Reads the stored field, but CatalogSubcategoryViewModelImpl overrides this getter with a
     * fixed screen, so on that class a value set through setAnalyticsScreen is not returned here.
     */
    @Override
    public Screen getAnalyticsScreen() {
        return getField(CatalogSubcategoryViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter writes one field on its own through updateField. To change several fields in one
     * transaction, use startTransaction() instead.
     */
    @ObjectiveCName("setGrid:")
    public void setGrid(@Nonnull GridViewModel grid) {
        updateField(CatalogSubcategoryViewModelMeta.grid, grid);
    }

    @ObjectiveCName("setHeader:")
    public void setHeader(@Nonnull CatalogSubcategoryIconViewModel header) {
        updateField(CatalogSubcategoryViewModelMeta.header, header);
    }

    @ObjectiveCName("setItems:")
    public void setItems(@Nonnull List<CatalogSubcategoryItemViewModel> items) {
        updateField(CatalogSubcategoryViewModelMeta.items, items);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(CatalogSubcategoryViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(CatalogSubcategoryViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(CatalogSubcategoryViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(CatalogSubcategoryViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(CatalogSubcategoryViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(CatalogSubcategoryViewModelMeta.analyticsScreen, analyticsScreen);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Callbacks are kept by the adapter over observeAll(), not by the delegate itself.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only what the given transaction reports as null, so values already put into it are
     * kept. Each missing flag gets a Boolean from SCRATCHDefaultProviderBoolean, with the "value"
     * parameter set to false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(CatalogSubcategoryViewModelMeta.isLoading) == null) {
            Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(CatalogSubcategoryViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }

        if (transaction.get(CatalogSubcategoryViewModelMeta.isBlockingLoading) == null) {
            Map<String, Object> params = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(CatalogSubcategoryViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, params));
        }
    }

    /**
     * Opens a transaction, fills the defaults and applies it, then returns this. The Impl
     * constructor calls this so the loading flags are set before build() runs.
     */
    public CatalogSubcategoryViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call starts a fresh updateFields() transaction, so separate builders do not share
        // staged values.
        return new TransactionBuilder(updateFields());
    }
}
