/*
 * Wraps a SimpleViewModel and forwards every view model operation to it, adding one typed field,
 * isHidden, keyed by ComponentViewModelMeta.isHidden. An Android data-binding adapter fed by
 * observeAll lets binding callbacks follow its snapshots. New instances are made through Builder,
 * which collects values in one transaction, fills defaults and applies them in a single call.
 * TransactionBuilder does the same for an existing instance.
 */
package com.dralanor.scratch.viewmodel.components;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class ComponentViewModelBase implements ComponentViewModel {

    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay declared after simpleViewModelDelegate: field initializers run in order, and
     * observeAll() reads the delegate, which would otherwise still be null.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this,
            observeAll());

    ComponentViewModelBase() {
    }

    @Nonnull
    public ComponentViewModel validateNonnull() {
        // Collects the names of @Nonnull fields that are still null and throws one
        // IllegalStateException listing them, such as "Null nonnull fields: isHidden" for an
        // instance whose fields were never applied.
        List<String> nullNonnullFields = new ArrayList<>();
        if (isHidden() == null) {
            nullNonnullFields.add("isHidden");
        }
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }
        return this;
    }

    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(final FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(final List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    public synchronized FieldsTransaction updateFields() {
        return simpleViewModelDelegate.updateFields();
    }

    public <T> void cancelAndReplaceField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.cancelAndReplaceField(fieldInterface, value);
    }

    public <T> void updateField(FieldInterface<T> fieldInterface, T value) {
        simpleViewModelDelegate.updateField(fieldInterface, value);
    }

    public <T> T getField(FieldInterface<T> fieldInterface) {
        return simpleViewModelDelegate.getField(fieldInterface);
    }

    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(Runnable attachRunnable) {
        simpleViewModelDelegate.setAttachRunnable(attachRunnable);
    }

    public void setDetachRunnable(Runnable detachRunnable) {
        simpleViewModelDelegate.setDetachRunnable(detachRunnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object other) {
        // Matches any ComponentViewModelBase, subclasses included, by comparing the delegates,
        // which agrees with hashCode.
        return (other == this) || ((other instanceof ComponentViewModelBase) &&
                simpleViewModelDelegate.equals(((ComponentViewModelBase) other).simpleViewModelDelegate));
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        // Returns null until a value or a default has been applied.
        return getField(ComponentViewModelMeta.isHidden);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(ComponentViewModelMeta.isHidden, isHidden);
    }

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    public void applyDefaults(FieldsTransaction transaction) {
        // Only a null reading fills the default, so a value already put into the transaction, for
        // example by Builder.isHidden, is kept.
        if (transaction.get(ComponentViewModelMeta.isHidden) == null) {
            // The provider receives Boolean.class and an args map whose "value" entry is false.
            Map<String, Object> args = SCRATCHMapBuilder.<String, Object>builder().and("value", false).build();
            transaction.put(ComponentViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, args));
        }
    }

    public ComponentViewModelBase applyDefaults() {
        // Opens, fills and applies a transaction in one step, and returns this for chaining.
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public ComponentViewModelBase.TransactionBuilder startTransaction() {
        // Wraps a transaction on this instance so that several fields can be set and then
        // published together by apply.
        return new ComponentViewModelBase.TransactionBuilder(updateFields());
    }

    @Nonnull
    public static ComponentViewModelBase.Builder builder() {
        return new ComponentViewModelBase.Builder();
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {

        private final ComponentViewModelBase _instance = new ComponentViewModelBase();
        // Initialized after _instance, so the transaction belongs to the builder's own instance;
        // setters write into it without publishing.
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() {
        }

        @ObjectiveCName("isHidden:")
        public ComponentViewModelBase.Builder isHidden(@Nonnull Boolean value) {
            _transaction.put(ComponentViewModelMeta.isHidden, value);
            return this;
        }

        @Nonnull
        public ComponentViewModelBase build() {
            // Defaults go into the same transaction before apply, so setter values and defaults
            // are published by one apply call.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("isHidden:")
        public ComponentViewModelBase.TransactionBuilder isHidden(@Nonnull Boolean value) {
            _transaction.put(ComponentViewModelMeta.isHidden, value);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
