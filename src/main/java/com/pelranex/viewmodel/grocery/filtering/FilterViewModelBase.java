/*
 * Implements the filter screen's view-model fields by keeping every value in a delegated
 * SimpleViewModel under a FilterViewModelMeta key. The getters, the setters and the
 * TransactionBuilder all read and write that one store. Change observation also comes from the
 * delegate: observeOne, observe and observeAll pass straight through, and Android data-binding
 * callbacks go through an adapter built over observeAll(). Callers usually open a batch with
 * startTransaction() or fill the two loading flags with applyDefaults(), then call
 * validateNonnull() to confirm that the required fields were set.
 */
package com.pelranex.viewmodel.grocery.filtering;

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

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class FilterViewModelBase extends FilterViewModel {

    @Nonnull
    public FilterViewModel validateNonnull() {
        List<String> nullNonnullFieldNames = new ArrayList<>();

        if (getApplyButton() == null) {
            nullNonnullFieldNames.add("applyButton");
        }

        if (getResetButton() == null) {
            nullNonnullFieldNames.add("resetButton");
        }

        if (getFiltersViewModel() == null) {
            nullNonnullFieldNames.add("filtersViewModel");
        }

        if (getOnlyFiltersViewModel() == null) {
            nullNonnullFieldNames.add("onlyFiltersViewModel");
        }

        if (getOnlyBrandsViewModel() == null) {
            nullNonnullFieldNames.add("onlyBrandsViewModel");
        }

        if (isLoading() == null) {
            nullNonnullFieldNames.add("isLoading");
        }

        if (isBlockingLoading() == null) {
            nullNonnullFieldNames.add("isBlockingLoading");
        }

        // The method throws only after every check has run, so one exception names all the missing
        // fields instead of just the first.
        if (!nullNonnullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFieldNames, ", "));
        }

        return this;
    }
    /**
     * Holds the field values, observers, subscriptions and attach hooks that nearly every method
     * here passes through to.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    
    /**
     * Field initializers run in textual order, so the delegate above must be declared first:
     * observeAll() reads it, and with the fields reordered it would still be null here.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Hash code and equality both come from the delegate, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(@Nonnull FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(@Nonnull List<? extends FieldInterface> interestedFields) {
        return simpleViewModelDelegate.observe(interestedFields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a batch of field changes on the delegate. applyDefaults() and TransactionBuilder both
     * end such a batch with apply().
     */
    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(@Nonnull FieldInterface<T> field, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(field, value);
    }

    public <T> void updateField(@Nonnull FieldInterface<T> field, T value) {
        simpleViewModelDelegate.updateField(field, value);
    }

    @Nullable
    public <T> T getField(@Nonnull FieldInterface<T> field) {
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
    public void setAttachRunnable(@Nullable Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    @Override
    public void setDetachRunnable(@Nullable Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The check is against FilterViewModelBase, not the runtime class, so any two subclasses
        // compare by their delegates alone.
        if (!(o instanceof FilterViewModelBase)) {
            return false;
        }

        FilterViewModelBase filterViewModelBase = (FilterViewModelBase) o;

        return simpleViewModelDelegate.equals(filterViewModelBase.simpleViewModelDelegate);
    }

    @Nonnull
    @Override
    public ButtonViewModel getApplyButton() {
        return getField(FilterViewModelMeta.applyButton);
    }

    @Nonnull
    @Override
    public ButtonViewModel getResetButton() {
        return getField(FilterViewModelMeta.resetButton);
    }

    @Nonnull
    @Override
    public FiltersViewModel getFiltersViewModel() {
        return getField(FilterViewModelMeta.filtersViewModel);
    }

    @Nonnull
    @Override
    public FiltersViewModel getOnlyFiltersViewModel() {
        return getField(FilterViewModelMeta.onlyFiltersViewModel);
    }

    @Nonnull
    @Override
    public FiltersViewModel getOnlyBrandsViewModel() {
        return getField(FilterViewModelMeta.onlyBrandsViewModel);
    }

    @Nullable
    @Override
    public DialogViewModel getDialog() {
        return getField(FilterViewModelMeta.dialog);
    }

    @Nullable
    @Override
    public String getTitle() {
        return getField(FilterViewModelMeta.title);
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return getField(FilterViewModelMeta.subtitle);
    }

    @Nonnull
    @Override
    public Boolean isLoading() {
        return getField(FilterViewModelMeta.isLoading);
    }

    @Nonnull
    @Override
    public Boolean isBlockingLoading() {
        return getField(FilterViewModelMeta.isBlockingLoading);
    }

    /**
     * analyticsScreen has no nullness annotation and validateNonnull() does not check it.
     */
    @Override
    public Screen getAnalyticsScreen() {
        return getField(FilterViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter writes one field at once through updateField. To change several fields together,
     * use startTransaction() instead.
     */
    @ObjectiveCName("setApplyButton:")
    public void setApplyButton(@Nonnull ButtonViewModel applyButton) {
        updateField(FilterViewModelMeta.applyButton, applyButton);
    }

    @ObjectiveCName("setResetButton:")
    public void setResetButton(@Nonnull ButtonViewModel resetButton) {
        updateField(FilterViewModelMeta.resetButton, resetButton);
    }

    @ObjectiveCName("setFiltersViewModel:")
    public void setFiltersViewModel(@Nonnull FiltersViewModel filtersViewModel) {
        updateField(FilterViewModelMeta.filtersViewModel, filtersViewModel);
    }

    @ObjectiveCName("setOnlyFiltersViewModel:")
    public void setOnlyFiltersViewModel(@Nonnull FiltersViewModel onlyFiltersViewModel) {
        updateField(FilterViewModelMeta.onlyFiltersViewModel, onlyFiltersViewModel);
    }

    @ObjectiveCName("setOnlyBrandsViewModel:")
    public void setOnlyBrandsViewModel(@Nonnull FiltersViewModel onlyBrandsViewModel) {
        updateField(FilterViewModelMeta.onlyBrandsViewModel, onlyBrandsViewModel);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(FilterViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(FilterViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(FilterViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(FilterViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(FilterViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(FilterViewModelMeta.analyticsScreen, analyticsScreen);
    }

    /**
     * Data-binding callbacks are registered with the adapter built over observeAll(), not with the
     * delegate.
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
     * Chains puts into one FieldsTransaction, one field per method, each returning the builder.
     * The chain must end with apply(), as FilterViewModelImpl.build() does.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        /**
         * The constructor is package-private; instances come from startTransaction(), which gives
         * each builder a fresh transaction.
         */
        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        public void apply() {
            _transaction.apply();
        }

        @ObjectiveCName("applyButton:")
        public TransactionBuilder applyButton(@Nonnull ButtonViewModel applyButton) {
            _transaction.put(FilterViewModelMeta.applyButton, applyButton);
            return this;
        }


        @ObjectiveCName("resetButton:")
        public TransactionBuilder resetButton(@Nonnull ButtonViewModel resetButton) {
            _transaction.put(FilterViewModelMeta.resetButton, resetButton);
            return this;
        }


        @ObjectiveCName("filtersViewModel:")
        public TransactionBuilder filtersViewModel(@Nonnull FiltersViewModel filtersViewModel) {
            _transaction.put(FilterViewModelMeta.filtersViewModel, filtersViewModel);
            return this;
        }


        @ObjectiveCName("onlyFiltersViewModel:")
        public TransactionBuilder onlyFiltersViewModel(@Nonnull FiltersViewModel onlyFiltersViewModel) {
            _transaction.put(FilterViewModelMeta.onlyFiltersViewModel, onlyFiltersViewModel);
            return this;
        }


        @ObjectiveCName("onlyBrandsViewModel:")
        public TransactionBuilder onlyBrandsViewModel(@Nonnull FiltersViewModel onlyBrandsViewModel) {
            _transaction.put(FilterViewModelMeta.onlyBrandsViewModel, onlyBrandsViewModel);
            return this;
        }


        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(FilterViewModelMeta.dialog, dialog);
            return this;
        }


        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(FilterViewModelMeta.title, title);
            return this;
        }


        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(FilterViewModelMeta.subtitle, subtitle);
            return this;
        }


        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(FilterViewModelMeta.isLoading, isLoading);
            return this;
        }


        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(FilterViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }


        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(FilterViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }


    }

    /**
     * This package-private constructor limits subclasses to this package.
     */
    FilterViewModelBase() {
    }

    /**
     * Fills isLoading and isBlockingLoading only where this transaction holds no value yet, so a
     * value already put in the same transaction is kept. Each default comes from
     * SCRATCHDefaultProviderBoolean, given a "value" entry of false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(FilterViewModelMeta.isLoading) == null) {
            transaction.put(FilterViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build()));
        }
        if (transaction.get(FilterViewModelMeta.isBlockingLoading) == null) {
            transaction.put(FilterViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.builder()
                    .and("value", false)
                    .build()));
        }
    }

    /**
     * Opens its own transaction, fills the defaults, applies it, and returns this for chaining.
     */
    public FilterViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }
}
