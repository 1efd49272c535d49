/*
 * Abstract all-flyers screen view model whose fields live in one SimpleViewModel delegate. Getters
 * and setters map to AllFlyersViewModelMeta keys, and observation, transactions, lifecycle and
 * equality all forward to that delegate. Fields can be set one at a time, or batched with
 * startTransaction and committed by apply. Defaults cover only isLoading and isBlockingLoading, so
 * allFlyers must be supplied before validateNonnull passes. There is no Builder, so a concrete
 * subclass creates each instance.
 */
package com.pelranex.viewmodel.flyer;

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

public abstract class AllFlyersViewModelBase extends AllFlyersViewModel {
    /**
     * The single store for field values and subscriptions. Every observe, transaction, lifecycle,
     * equals and hashCode call goes through it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Keep this below simpleViewModelDelegate. Its initializer calls observeAll(), which reads
     * that field, and an earlier declaration would dereference null during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private on an abstract class, so instances come only from subclasses in this
     * package. The constructor sets no fields and does not call applyDefaults().
     */
    AllFlyersViewModelBase() {
    }

    @Nonnull
    public AllFlyersViewModel validateNonnull() {
        // Checks the three nonnull fields in order and reports every null one at once. For
        // example, if allFlyers and isLoading both read null, the message is "Null nonnull fields:
        // allFlyers, isLoading". applyDefaults never fills allFlyers, so it must be set
        // explicitly.
        final List<String> nullFields = new ArrayList<>();
        if (getAllFlyers() == null) {
            nullFields.add("allFlyers");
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

    @Override
    public int hashCode() {
        // Consistent with equals, which also looks only at the delegates.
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
     * Synchronized on this instance together with cancel. The returned transaction collects puts
     * until apply(); applyDefaults() and TransactionBuilder both rely on that.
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
        // Any AllFlyersViewModelBase subclass passes the instanceof test; the result then depends
        // only on the two delegates.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllFlyersViewModelBase)) {
            return false;
        }
        AllFlyersViewModelBase casted = (AllFlyersViewModelBase) obj;
        return simpleViewModelDelegate.equals(casted.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public GridViewModel getAllFlyers() {
        // Annotated nonnull but read without a check and never defaulted, so it can read null
        // until set; validateNonnull reports that case.
        return getField(AllFlyersViewModelMeta.allFlyers);
    }

    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(AllFlyersViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        // Title and subtitle are nullable and have no defaults; each reads whatever was last
        // written, null included.
        return getField(AllFlyersViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(AllFlyersViewModelMeta.subtitle);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        // isLoading and isBlockingLoading are the only fields applyDefaults fills, from options
        // with value false.
        return getField(AllFlyersViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(AllFlyersViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return getField(AllFlyersViewModelMeta.analyticsScreen);
    }

    @ObjectiveCName("setAllFlyers:")
    public void setAllFlyers(@Nonnull GridViewModel allFlyers) {
        // Single-field write applied at once through updateField. Use startTransaction to change
        // the grid together with the loading flags in one batch.
        updateField(AllFlyersViewModelMeta.allFlyers, allFlyers);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(AllFlyersViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(AllFlyersViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(AllFlyersViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(AllFlyersViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(AllFlyersViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(AllFlyersViewModelMeta.analyticsScreen, analyticsScreen);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Registration goes to the adapter that wraps observeAll(), not to this object.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Puts a default only for a field the transaction yields null for, so values put earlier in
     * the same transaction are kept. For example, startTransaction().isLoading(true) followed by
     * applyDefaults on that transaction keeps true, while an untouched isBlockingLoading gets the
     * provider's result for value false. The caller must apply the transaction.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        {
            Boolean _value = transaction.get(AllFlyersViewModelMeta.isLoading);
            if (_value == null) {
                Map _options = SCRATCHMapBuilder.builder()
                        .and("value", false)
                        .build();
                transaction.put(AllFlyersViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _options));
            }
        }
        {
            Boolean _value = transaction.get(AllFlyersViewModelMeta.isBlockingLoading);
            if (_value == null) {
                Map _options = SCRATCHMapBuilder.builder()
                        .and("value", false)
                        .build();
                transaction.put(AllFlyersViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _options));
            }
        }
    }

    /**
     * Apply field default values.
     *
     * @return the updated {@link AllFlyersViewModelBase} view model.
     */
    public AllFlyersViewModelBase applyDefaults() {
        // Opens, fills and applies its own transaction, then returns this for chaining.
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call wraps a new transaction; its puts take effect only when the builder's apply()
        // runs.
        return new TransactionBuilder(updateFields());
    }

    public static class TransactionBuilder {

        /**
         * Shared by every chained setter; it belongs to the view model that created it through
         * updateFields.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction _transaction) {
            this._transaction = _transaction;
        }

        @ObjectiveCName("allFlyers:")
        public TransactionBuilder allFlyers(@Nonnull GridViewModel allFlyers) {
            // A null put here is not replaced, because this builder never runs applyDefaults.
            _transaction.put(AllFlyersViewModelMeta.allFlyers, allFlyers);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(AllFlyersViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(AllFlyersViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(AllFlyersViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(AllFlyersViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(AllFlyersViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(AllFlyersViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        /**
         * Commits all pending puts together; without this call none of them take effect.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
