/*
 * Holds the state of a progress bar (a progress value and a hidden flag) in a SimpleViewModel
 * delegate and exposes it through typed accessors, field observables and Android data-binding
 * callbacks. All reads, writes, observations and lifecycle calls are forwarded to the delegate,
 * while the adapter converts the delegate's observeAll stream into property-change callbacks.
 * Fields change either singly through the setters or in batches through a FieldsTransaction from
 * updateFields, which Builder, TransactionBuilder and applyDefaults fill with put and commit with
 * apply. Both fields are checked as required, and both receive a provider-supplied default when a
 * transaction leaves them empty.
 */
package com.dralanor.scratch.viewmodel.components.progressbar;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderDouble;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class ProgressBarViewModelBase
    implements ProgressBarViewModel {
    /**
     * Holds every field value and observer. It must stay declared above androidObservableAdapter:
     * Java initializes fields top to bottom, and the adapter's initializer calls observeAll on
     * this delegate, so reordering them would hand it a null delegate.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Converts the delegate's observeAll stream into Android data-binding notifications; it is
     * created with the instance and backs both callback methods.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter =
        new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so callers elsewhere create instances via builder().
     */
    ProgressBarViewModelBase() {
    }

    /**
     * Validates that all nonnull fields are not null. If a nonnull field is null, it throws a IllegalStateException
     *
     * @return this, for method chaining purpose
     */
    @Nonnull
    public ProgressBarViewModel validateNonnull() {
        // Checks progress first and then isHidden, adding each null one to the list, so when both
        // are null the single exception names both, in that order.
        List<String> nullNonnullFields = new ArrayList<>();

        if (getProgress() == null) {
            nullNonnullFields.add("progress");
        }

        if (isHidden() == null) {
            nullNonnullFields.add("isHidden");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    /**
     * Computed from the delegate alone, keeping it consistent with equals.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    /**
     * Observe a single field
     *
     * @param field
     *     the {@link FieldInterface} to observe
     *
     * @return an {@link SCRATCHObservable} that send only observed {@link FieldInterface} value change
     */
    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {return simpleViewModelDelegate.observeOne(field);}

    /**
     * Observe some fields
     *
     * @param fields
     *     the {@link FieldInterface} list to observe
     *
     * @return an {@link SCRATCHObservable} that send observed {@link FieldInterface} values change
     */
    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {return simpleViewModelDelegate.observe(fields);}

    /**
     * Observe all {@link FieldInterface} change
     *
     * @return an {@link SCRATCHObservable} that send all observed {@link FieldInterface} values change
     */
    @Override
    public SCRATCHObservable<Fields> observeAll() {return simpleViewModelDelegate.observeAll();}

    /**
     * Returns a transaction on the delegate into which values are put and later committed by its
     * apply; it is synchronized on this instance, like cancel.
     */
    public synchronized FieldsTransaction updateFields() {return simpleViewModelDelegate.updateFields();}

    public <T> void cancelAndReplaceField(FieldInterface<T> field, T value) {simpleViewModelDelegate.cancelAndReplaceField(field, value);}

    public <T> void updateField(FieldInterface<T> field, T value) {simpleViewModelDelegate.updateField(field, value);}

    public <T> T getField(FieldInterface<T> field) {return simpleViewModelDelegate.getField(field);}

    @Override
    public synchronized void cancel() {simpleViewModelDelegate.cancel();}

    @Override
    public final void attach() {simpleViewModelDelegate.attach();}

    @Override
    public final void detach() {simpleViewModelDelegate.detach();}

    public void setAttachRunnable(Runnable attachRunnable) { simpleViewModelDelegate.setAttachRunnable(attachRunnable); }

    public void setDetachRunnable(Runnable detachRunnable) { simpleViewModelDelegate.setDetachRunnable(detachRunnable); }

    public SCRATCHSubscriptionManager subscriptionManager() {return simpleViewModelDelegate.subscriptionManager();}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because this is an instanceof test, a subclass instance counts as equal when its
        // delegate equals this one's.
        if (!(o instanceof ProgressBarViewModelBase)) {
            return false;
        }
        ProgressBarViewModelBase that = (ProgressBarViewModelBase) o;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nonnull
    public Double getProgress() {
        return getField(ProgressBarViewModelMeta.progress);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(ProgressBarViewModelMeta.isHidden);
    }

    @ObjectiveCName("setProgress:")
    public void setProgress(@Nonnull Double progress) {
        updateField(ProgressBarViewModelMeta.progress, progress);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(ProgressBarViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Registration goes to the adapter fed by observeAll in the field initializer rather than
        // to the delegate.
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {

        // Each block runs only when the transaction reports no value for its field, so values
        // already put by Builder or a caller are kept. For progress, the Double provider receives
        // a map holding 0.0 under "value", and its result is put.
        if (transaction.get(ProgressBarViewModelMeta.progress) == null) {
            SCRATCHMapBuilder<String, Object> builder = SCRATCHMapBuilder.builder();
            Map<String, Object> args__value = builder.and("value", 0.0).build();
            SCRATCHDefaultProviderDouble provider__value = new SCRATCHDefaultProviderDouble();
            Double arg_value = provider__value.provide(Double.class, args__value);
            transaction.put(ProgressBarViewModelMeta.progress, arg_value);
        }

        // Same pattern for isHidden: the Boolean provider receives a map holding false under
        // "value", and its result is put.
        if (transaction.get(ProgressBarViewModelMeta.isHidden) == null) {
            SCRATCHMapBuilder<String, Object> builder = SCRATCHMapBuilder.builder();
            Map<String, Object> args__value = builder.and("value", false).build();
            SCRATCHDefaultProviderBoolean provider__value = new SCRATCHDefaultProviderBoolean();
            Boolean arg_value = provider__value.provide(Boolean.class, args__value);
            transaction.put(ProgressBarViewModelMeta.isHidden, arg_value);
        }
    }

    public ProgressBarViewModelBase applyDefaults() {
        // Opens a fresh transaction, fills any missing defaults and then commits; the order
        // matters, because applying first would commit without the defaults.
        FieldsTransaction transaction = updateFields();
        this.applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    public TransactionBuilder startTransaction() {
        // The returned builder's apply commits only the values put into it; applyDefaults is not
        // run, unlike in Builder.build.
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Opens a transaction on a new instance as soon as it is constructed and routes every setter
     * into it; none of those values reach the instance until build runs.
     */
    @SCRATCHBuilderCheck(value = {})
    public static class Builder {
        private final ProgressBarViewModelBase _instance;

        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new ProgressBarViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("progress:")
        public Builder progress(@Nonnull Double progress) {
            _transaction.put(ProgressBarViewModelMeta.progress, progress);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ProgressBarViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public ProgressBarViewModelBase build() {
            // Filling defaults before apply puts explicit and default values into one commit. For
            // example, builder().isHidden(true).build() keeps isHidden true, adds the provider's
            // progress value from the 0.0 map, and commits both together.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction from startTransaction so that several fields can be set by chaining
     * calls and committed at once by apply.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("progress:")
        public TransactionBuilder progress(@Nonnull Double progress) {
            _transaction.put(ProgressBarViewModelMeta.progress, progress);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ProgressBarViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
