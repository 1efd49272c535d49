/*
 * Holds the More screen's view model state by passing all field storage, observation, transactions
 * and attach/detach lifecycle to a single SimpleViewModel owned by each instance. Getters and
 * setters read and write values keyed by the PropertyField constants in MoreViewModelMeta through
 * getField and updateField. TransactionBuilder groups several puts into one FieldsTransaction that
 * takes effect only when apply is called. The constructor wraps observeAll() in an Android
 * data-binding adapter, so property-changed callbacks follow the delegate's field stream.
 * validateNonnull checks the fields marked nonnull, and applyDefaults fills the two loading flags
 * when they are unset.
 */
package com.pelranex.viewmodel.more;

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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MoreViewModelBase extends MoreViewModel {

    /**
     * Every field value and subscription lives in this delegate; hashCode and equals both go
     * through it, so two instances are equal exactly when their delegates are.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Built once in the constructor and used by addOnPropertyChangedCallback and
     * removeOnPropertyChangedCallback.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;
    /**
     * Package-private, so only classes in this package can subclass or construct it.
     */
    MoreViewModelBase() {
        // Runs after the field initializer above, so observeAll() already has a delegate to read
        // from.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public MoreViewModel validateNonnull() {
        // Collects the name of every nonnull field whose value is null, so one exception reports
        // all of them; for example, a null grid and a null isLoading give a message ending in
        // "grid, isLoading".
        final List<String> nullFields = new ArrayList<>();
        if (getGrid() == null) nullFields.add("grid");
        if (isLoading() == null) nullFields.add("isLoading");
        if (isBlockingLoading() == null) nullFields.add("isBlockingLoading");
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        // Returns the instance so the check can be chained after building.
        return (MoreViewModel)this;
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
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this instance; the returned transaction changes nothing until it is applied.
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
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test accepts any subclass, so instances of two different subclasses
        // compare equal when their delegates do.
        if (!(o instanceof MoreViewModelBase)) return false;

        final MoreViewModelBase that = (MoreViewModelBase)o;

        return simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public GridViewModel getGrid() {
        // The @Nonnull promise rests on the stored value; validateNonnull is the check that
        // enforces it for grid and both loading flags.
        return getField(MoreViewModelMeta.grid);
    }

    @Override
    @Nullable
    public DialogViewModel getDialog() {
        return getField(MoreViewModelMeta.dialog);
    }

    @Override
    @Nullable
    public String getTitle() {
        return getField(MoreViewModelMeta.title);
    }

    @Override
    @Nullable
    public String getSubtitle() {
        return getField(MoreViewModelMeta.subtitle);
    }

    @Override
    @Nonnull
    public Boolean isLoading() {
        return getField(MoreViewModelMeta.isLoading);
    }

    @Override
    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(MoreViewModelMeta.isBlockingLoading);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return getField(MoreViewModelMeta.analyticsScreen);
    }

    /**
     * The annotation sets the selector name used when this method is translated with j2objc.
     */
    @ObjectiveCName("setGrid:")
    public void setGrid(@Nonnull GridViewModel grid) {
        // Each setter is a separate updateField call; use startTransaction to change several
        // fields together.
        updateField(MoreViewModelMeta.grid, grid);
    }

    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel dialog) {
        updateField(MoreViewModelMeta.dialog, dialog);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String title) {
        updateField(MoreViewModelMeta.title, title);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String subtitle) {
        updateField(MoreViewModelMeta.subtitle, subtitle);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean isLoading) {
        updateField(MoreViewModelMeta.isLoading, isLoading);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean isBlockingLoading) {
        updateField(MoreViewModelMeta.isBlockingLoading, isBlockingLoading);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen analyticsScreen) {
        updateField(MoreViewModelMeta.analyticsScreen, analyticsScreen);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Data-binding callbacks are registered on the adapter built over observeAll(), not on
        // this object directly.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Only fills a flag that is null in the given transaction, so a value already put is kept; the
     * default is whatever SCRATCHDefaultProviderBoolean yields for a map whose "value" entry is
     * false.
     */
    public void applyDefaults(FieldsTransaction fields) {
        if (fields.get(MoreViewModelMeta.isLoading) == null) fields.put(MoreViewModelMeta.isLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.<String, Object>builder().and("value", false).build()));
        if (fields.get(MoreViewModelMeta.isBlockingLoading) == null) fields.put(MoreViewModelMeta.isBlockingLoading, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, SCRATCHMapBuilder.<String, Object>builder().and("value", false).build()));
    }

    public MoreViewModelBase applyDefaults() {
        // Opens its own transaction, fills the defaults and applies it, then returns this so the
        // call can be chained.
        final FieldsTransaction fields = updateFields();
        applyDefaults(fields);
        fields.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Each call opens a new transaction, so builders from two separate calls do not share
        // puts.
        return new TransactionBuilder(updateFields());
    }

    /**
     * Wraps one FieldsTransaction; each method puts one field and returns the builder for
     * chaining, as in startTransaction().title(t).grid(g).apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("grid:")
        public TransactionBuilder grid(@Nonnull GridViewModel grid) {
            _transaction.put(MoreViewModelMeta.grid, grid);
            return this;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel dialog) {
            _transaction.put(MoreViewModelMeta.dialog, dialog);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String title) {
            _transaction.put(MoreViewModelMeta.title, title);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String subtitle) {
            _transaction.put(MoreViewModelMeta.subtitle, subtitle);
            return this;
        }

        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean isLoading) {
            _transaction.put(MoreViewModelMeta.isLoading, isLoading);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean isBlockingLoading) {
            _transaction.put(MoreViewModelMeta.isBlockingLoading, isBlockingLoading);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen analyticsScreen) {
            _transaction.put(MoreViewModelMeta.analyticsScreen, analyticsScreen);
            return this;
        }

        public void apply() {
            // Commits every put made through this builder at once.
            _transaction.apply();
        }
    }
}
