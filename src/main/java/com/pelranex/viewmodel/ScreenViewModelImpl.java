/*
 * Abstract screen view model that keeps every field in a SimpleViewModel delegate and forwards
 * observation, updates, attach and detach, equality and hashing to it. Typed getters and setters
 * read and write the six screen fields through ScreenViewModelMeta keys, one update per call.
 * startTransaction groups several writes that take effect together on apply. An adapter built from
 * observeAll lets Android data binding register property-change callbacks. applyDefaults sets both
 * loading flags to false when unset, and validateNonnull checks those flags afterwards.
 */
package com.pelranex.viewmodel;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ScreenViewModelImpl implements ScreenViewModel {

    /**
     * Holds all field state; equals and hashCode both use it, so they stay consistent.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Initialized after the delegate because it calls observeAll; moving it above the delegate's
     * declaration would leave the delegate null during initialization.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter =
        new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so subclasses live in this package.
     */
    ScreenViewModelImpl() {
    }

    /**
     * Collects every non-null field that reads null and throws once; with both unset the message
     * is Null nonnull fields: isLoading, isBlockingLoading. Otherwise returns this for chaining.
     */
    @Nonnull
    public ScreenViewModel validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();
        if (isLoading() == null)   { nullNonnullFields.add("isLoading"); }
        if (isBlockingLoading() == null)  { nullNonnullFields.add("isBlockingLoading"); }
        if (!nullNonnullFields.isEmpty())  {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    /**
     * Delegates to SimpleViewModel so equal view models hash alike.
     */
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    /**
     * observeOne emits a single field, observe a group and observeAll every field; all three come
     * from the delegate.
     */
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this, as is cancel, so starting a transaction and cancelling do not
     * interleave.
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

    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final so subclasses cannot bypass the delegate's attach and detach handling.
     */
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any ScreenViewModelImpl subclass can match; only the delegates are compared.
        if (!(object instanceof ScreenViewModelImpl)) {
            return false;
        }

        ScreenViewModelImpl other = (ScreenViewModelImpl)object;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    /**
     * Getters read the ScreenViewModelMeta key of the same name from the delegate's current
     * values.
     */
    @Nullable
    public DialogViewModel getDialog() {
        return getField(ScreenViewModelMeta.dialog);
    }

    @Nullable
    public String getTitle() {
        return getField(ScreenViewModelMeta.title);
    }

    @Nullable
    public String getSubtitle() {
        return getField(ScreenViewModelMeta.subtitle);
    }

    /**
     * Returns the stored value as is; validateNonnull reports it if null.
     */
    @Nonnull
    public Boolean isLoading() {
        return getField(ScreenViewModelMeta.isLoading);
    }

    @Nonnull
    public Boolean isBlockingLoading() {
        return getField(ScreenViewModelMeta.isBlockingLoading);
    }

    public Screen getAnalyticsScreen() {
        return getField(ScreenViewModelMeta.analyticsScreen);
    }

    /**
     * Each setter publishes its own update; use startTransaction to change several fields
     * together.
     */
    @ObjectiveCName("setDialog:")
    public void setDialog(@Nullable DialogViewModel value) {
        updateField(ScreenViewModelMeta.dialog, value);
    }

    @ObjectiveCName("setTitle:")
    public void setTitle(@Nullable String value) {
        updateField(ScreenViewModelMeta.title, value);
    }

    @ObjectiveCName("setSubtitle:")
    public void setSubtitle(@Nullable String value) {
        updateField(ScreenViewModelMeta.subtitle, value);
    }

    @ObjectiveCName("setIsLoading:")
    public void setIsLoading(@Nonnull Boolean value) {
        updateField(ScreenViewModelMeta.isLoading, value);
    }

    @ObjectiveCName("setIsBlockingLoading:")
    public void setIsBlockingLoading(@Nonnull Boolean value) {
        updateField(ScreenViewModelMeta.isBlockingLoading, value);
    }

    @ObjectiveCName("setAnalyticsScreen:")
    public void setAnalyticsScreen(Screen value) {
        updateField(ScreenViewModelMeta.analyticsScreen, value);
    }

    /**
     * Android data binding callbacks go to the adapter, which was built on observeAll of every
     * field.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills only missing loading flags with false from SCRATCHDefaultProviderBoolean, given value
     * false. Example: with isLoading already true and isBlockingLoading unset, isLoading stays
     * true and isBlockingLoading becomes false.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(ScreenViewModelMeta.isLoading) == null) {
            Map providerArgs = SCRATCHMapBuilder.builder()
                .and("value", false)
                .build();
            transaction.put(ScreenViewModelMeta.isLoading,
                new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerArgs)
            );
        }
        if (transaction.get(ScreenViewModelMeta.isBlockingLoading) == null) {
            Map providerArgs = SCRATCHMapBuilder.builder()
                .and("value", false)
                .build();
            transaction.put(ScreenViewModelMeta.isBlockingLoading,
                new SCRATCHDefaultProviderBoolean().provide(Boolean.class, providerArgs)
            );
        }
    }

    // Applies the default field values in a new transaction
    public ScreenViewModelImpl applyDefaults() {
        // Opens, fills and applies in that order; returning itself lets construction chain into
        // validateNonnull.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Nothing is published until apply is called on the returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Fluent writer over one FieldsTransaction; each method stores a value and returns the same
     * builder.
     */
    public static class TransactionBuilder {

        /**
         * Shared by every builder call and applied once by apply.
         */
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("dialog:")
        public TransactionBuilder dialog(@Nullable DialogViewModel value) {
            _transaction.put(ScreenViewModelMeta.dialog, value);
            return this;
        }

        @ObjectiveCName("title:")
        public TransactionBuilder title(@Nullable String value) {
            _transaction.put(ScreenViewModelMeta.title, value);
            return this;
        }

        @ObjectiveCName("subtitle:")
        public TransactionBuilder subtitle(@Nullable String value) {
            _transaction.put(ScreenViewModelMeta.subtitle, value);
            return this;
        }

        /**
         * Stores the value exactly as given; defaults are added only by applyDefaults.
         */
        @ObjectiveCName("isLoading:")
        public TransactionBuilder isLoading(@Nonnull Boolean value) {
            _transaction.put(ScreenViewModelMeta.isLoading, value);
            return this;
        }

        @ObjectiveCName("isBlockingLoading:")
        public TransactionBuilder isBlockingLoading(@Nonnull Boolean value) {
            _transaction.put(ScreenViewModelMeta.isBlockingLoading, value);
            return this;
        }

        @ObjectiveCName("analyticsScreen:")
        public TransactionBuilder analyticsScreen(Screen value) {
            _transaction.put(ScreenViewModelMeta.analyticsScreen, value);
            return this;
        }

        /**
         * Publishes all values put through this builder as one transaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
