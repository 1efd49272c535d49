/*
 * Abstract sort-screen view model that keeps every field in one private SimpleViewModel and
 * reaches it only through the PropertyField keys of SortViewModelMeta. Getters read with getField,
 * setters write one field at a time with updateField, and the nested TransactionBuilder gathers
 * several puts into one FieldsTransaction that takes effect on apply. Observation, attach and
 * detach, cancellation, equality and hashing all pass straight to that same delegate, and Android
 * data-binding callbacks go through an adapter fed by observeAll. A subclass fills the fields;
 * applyDefaults supplies false for the two loading flags and validateNonnull checks that the four
 * non-null fields are set.
 */
package com.pelranex.viewmodel.grocery.filtering;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.pelranex.service.analytics.Screen;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

abstract public class SortViewModelBase extends com.pelranex.viewmodel.grocery.filtering.SortViewModel {

    /**
     * Single store for all field values; every accessor, observer and lifecycle call in this class
     * forwards here, so the class keeps no field values of its own.
     */
    private final com.dralanor.scratch.viewmodel.SimpleViewModel simpleViewModelDelegate = new com.dralanor.scratch.viewmodel.SimpleViewModel();

    /**
     * Package-private, so only classes in this package, such as SortViewModelImpl, can subclass
     * it.
     */
    SortViewModelBase() {}

    @Nonnull
    public com.pelranex.viewmodel.grocery.filtering.SortViewModel validateNonnull() {
        // Collects every missing name before throwing, so one failure reports all of them; with
        // applyButton and isLoading unset the message reads "Null nonnull fields: applyButton,
        // isLoading".
        List<String> nullFields = new ArrayList<>();
        if (getApplyButton() == null) {
            nullFields.add("applyButton");
        }
        if (getSortOptions() == null) {
            nullFields.add("sortOptions");
        }
        // The loading flags are Boolean objects, so an unset one reads as null here; applyDefaults
        // fills both with false when they are missing, which lets them pass this check.
        if (isLoading() == null) {
            nullFields.add("isLoading");
        }
        if (isBlockingLoading() == null) {
            nullFields.add("isBlockingLoading");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        // Returns itself so a caller can check and use the model in one expression.
        return this;
    }

    /**
     * Field initializers run in declaration order, so simpleViewModelDelegate already exists when
     * observeAll is called here; moving this line above it would make the call run on a null
     * delegate.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    @Override
    public int hashCode() {
        // Uses only the delegate, matching equals, so two models that are equal also hash the
        // same.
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
     * Changes put into the returned transaction take effect when its apply is called, as
     * applyDefaults and TransactionBuilder do.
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
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortViewModelBase)) {
            return false;
        }
        final SortViewModelBase that = (SortViewModelBase) o;
        // Two models are equal when their delegates are equal, whatever concrete subclass each one
        // is.
        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel getApplyButton() {
        // Each getter reads its value from the delegate by its SortViewModelMeta key; nothing here
        // enforces @Nonnull, which is why validateNonnull checks these fields.
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.applyButton);
    }

    @Override
    @Nonnull
    public com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel getSortOptions() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.sortOptions);
    }

    @Override
    @Nullable
    public com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel getDialog() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.subtitle);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return getField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.analyticsScreen);
    }

    @ObjectiveCName("setApplyButton:")
    public void setApplyButton(@Nonnull final com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel applyButton) {
        // Each setter writes one field straight to the delegate; to change several fields
        // together, use startTransaction instead.
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.applyButton, applyButton);
    }

    @ObjectiveCName("setSortOptions:")
    public void setSortOptions(@Nonnull final com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel sortOptions) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.sortOptions, sortOptions);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable final com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel dialog) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable final String title) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable final String subtitle) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull final Boolean isLoading) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull final Boolean isBlockingLoading) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(final Screen analyticsScreen) {
        updateField(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.analyticsScreen, analyticsScreen);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Data-binding listeners are registered on the adapter, which was built on observeAll, not
        // on the delegate itself.
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void applyDefaults(final FieldsTransaction transaction) {
        // Fills a flag only when the transaction reports no value for it, so a value already put
        // into the same transaction is kept; the provider is given a "value" of false.
        if (transaction.get(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isLoading) == null) {
            transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, com.dralanor.scratch.core.SCRATCHMapBuilder.builder().and("value", false).build()));
        }
        if (transaction.get(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isBlockingLoading) == null) {
            transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, com.dralanor.scratch.core.SCRATCHMapBuilder.builder().and("value", false).build()));
        }
    }

    public SortViewModelBase applyDefaults() {
        // Opens, fills and applies a transaction in one call, so both defaults arrive together,
        // then returns this for chaining.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call wraps a fresh transaction from updateFields; nothing put through the builder
        // takes effect until its apply.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent wrapper whose methods each put one field into the wrapped transaction and return the
     * builder, so a chain such as title(...).sortOptions(...).apply() sets several fields at once.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("applyButton:")
        public TransactionBuilder applyButton(@Nonnull com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel applyButton) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.applyButton, applyButton);
            return this;
        }

        @ObjectiveCName("sortOptions:")
        public TransactionBuilder sortOptions(@Nonnull com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel sortOptions) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.sortOptions, sortOptions);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel dialog) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(com.pelranex.viewmodel.grocery.filtering.SortViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        public void apply() {
            // Commits every field put through this builder in one step.
            _transaction.apply();
        }
    }
}
