/*
 * Holds the state of a label (text, text color and hidden flag) in a SimpleViewModel delegate and
 * exposes it through typed getters and setters, field observables and Android data-binding
 * callbacks. Every read, write, observation and lifecycle call is forwarded to that delegate, and
 * the adapter turns the delegate's observeAll stream into property-change callbacks. Values are
 * written either one at a time through the setters, or in batches through a FieldsTransaction
 * opened by updateFields. Builder, TransactionBuilder and applyDefaults fill that transaction with
 * put and commit it with apply. Only isHidden is checked as required and given a default; text and
 * textColor may stay null.
 */
package com.dralanor.scratch.viewmodel.components.label;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LabelViewModelBase
    implements LabelViewModel {
    /**
     * Sole store for field values, observers and lifecycle hooks. It is declared before
     * androidObservableAdapter because Java runs field initializers in textual order, and that
     * adapter's initializer calls observeAll on this delegate, which would still be null if the
     * two were swapped.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Bridges the delegate's all-fields observable to Android data binding; built once per
     * instance and used by both callback methods near the end of the class.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter =
        new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside this package obtains instances through builder().
     */
    LabelViewModelBase() {
    }

    /**
     * Validates that all nonnull fields are not null. If a nonnull field is null, it throws a IllegalStateException
     *
     * @return this, for method chaining purpose
     */
    @Nonnull
    public LabelViewModel validateNonnull() {
        // Gathers every null required field before throwing, so one exception names all of them
        // rather than only the first; in this class isHidden is the only field checked.
        List<String> nullNonnullFields = new ArrayList<>();

        if (isHidden() == null) {
            nullNonnullFields.add("isHidden");
        }

        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    /**
     * Derived only from the delegate, as equals is, so instances whose delegates are equal also
     * hash alike.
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
     * Opens a batch of writes on the delegate: callers put values into the returned transaction
     * and commit them with its apply. It is synchronized on this instance, as is cancel.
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
        // Uses instanceof rather than comparing classes, so a subclass instance can equal a base
        // instance when their delegates are equal.
        if (!(o instanceof LabelViewModelBase)) {
            return false;
        }
        LabelViewModelBase that = (LabelViewModelBase) o;
        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(LabelViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(LabelViewModelMeta.textColor);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        return getField(LabelViewModelMeta.isHidden);
    }

    @ObjectiveCName("setText:")
    public void setText(@Nullable String text) {
        updateField(LabelViewModelMeta.text, text);
    }

    @ObjectiveCName("setTextColor:")
    public void setTextColor(@Nullable Color textColor) {
        updateField(LabelViewModelMeta.textColor, textColor);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(LabelViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks are registered with the adapter built from observeAll in the field
        // initializer, not with the delegate directly.
        this.androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {

        // Fills in isHidden only when the transaction reports no value for it, so a value put
        // earlier by Builder or by a caller wins. The provider receives the Boolean type and a map
        // holding false under the key "value", and whatever it returns is put; text and textColor
        // get no default.
        if (transaction.get(LabelViewModelMeta.isHidden) == null) {
            SCRATCHMapBuilder<String, Object> builder = SCRATCHMapBuilder.builder();
            Map<String, Object> args__value = builder.and("value", false).build();
            SCRATCHDefaultProviderBoolean provider__value = new SCRATCHDefaultProviderBoolean();
            Boolean arg_value = provider__value.provide(Boolean.class, args__value);
            transaction.put(LabelViewModelMeta.isHidden, arg_value);
        }
    }

    public LabelViewModelBase applyDefaults() {
        // Opens its own transaction, fills missing defaults, then commits, in that order; calling
        // apply before applyDefaults would commit without the defaults.
        FieldsTransaction transaction = updateFields();
        this.applyDefaults(transaction);
        transaction.apply();

        return this;
    }

    public TransactionBuilder startTransaction() {
        // Unlike Builder.build, the returned builder's apply commits only what was put and never
        // runs applyDefaults.
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects values in a transaction opened on a fresh instance at construction; the instance
     * holds none of the put values until build commits them.
     */
    @SCRATCHBuilderCheck(value = {})
    public static class Builder {
        private final LabelViewModelBase _instance;

        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new LabelViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("text:")
        public Builder text(@Nullable String text) {
            _transaction.put(LabelViewModelMeta.text, text);
            return this;
        }

        @ObjectiveCName("textColor:")
        public Builder textColor(@Nullable Color textColor) {
            _transaction.put(LabelViewModelMeta.textColor, textColor);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(LabelViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public LabelViewModelBase build() {
            // Defaults are added before apply so a missing isHidden and the explicit values land
            // in one commit. For example, builder().text("Hi").build() commits text together with
            // the provider's isHidden value and leaves textColor unset.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction from startTransaction; each setter returns this for chaining, and apply
     * commits the whole batch.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("text:")
        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(LabelViewModelMeta.text, text);
            return this;
        }

        @ObjectiveCName("textColor:")
        public TransactionBuilder textColor(@Nullable Color textColor) {
            _transaction.put(LabelViewModelMeta.textColor, textColor);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(LabelViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
