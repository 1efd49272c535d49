/*
 * Field-backed quantity picker view model that keeps every value in one SimpleViewModel and
 * forwards observation, transactions, attach, detach and cancel to it. Getters read and setters
 * write typed fields keyed by QuantityPickerViewModelMeta entries, and the data-binding adapter is
 * built over the same delegate's observeAll stream. Values arrive in three ways: single setters; a
 * Builder that fills a new instance's transaction and applies it with defaults on build; or a
 * TransactionBuilder that batches puts on an existing instance until apply. Defaults fill only
 * isShoppingCart, quantity and isHidden, and only when they are unset.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderBoolean;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderInteger;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class QuantityPickerViewModelBase extends QuantityPickerViewModel {
    /**
     * Holds all field values and subscriptions. equals and hashCode look only at this object, so
     * the outer instance carries no other state that affects equality.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay declared after simpleViewModelDelegate. Its initializer calls observeAll(), which
     * dereferences that field, and fields initialize in declaration order, so moving it earlier
     * would throw a NullPointerException during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so instances come from builder() or from subclasses in this package such as
     * QuantityPickerViewModelImpl. It sets no fields itself.
     */
    QuantityPickerViewModelBase() {
    }

    @Nonnull
    public QuantityPickerViewModel validateNonnull() {
        // Collects the name of each required field that reads null so one exception reports them
        // all. isHidden is the only field checked here; if it reads null, the message is "Null
        // nonnull fields: isHidden".
        final List<String> nullFields = new ArrayList<>();
        if (isHidden() == null) {
            nullFields.add("isHidden");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes through the delegate to stay consistent with equals, which also compares only the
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
     * Opens a batch of field writes on the delegate. applyDefaults, Builder and TransactionBuilder
     * group several puts this way and commit them with a single apply(). Synchronized on this
     * instance, as is cancel, so the two never interleave.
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
        // Accepts any QuantityPickerViewModelBase, subclasses included, then compares only the two
        // delegates.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuantityPickerViewModelBase)) {
            return false;
        }
        QuantityPickerViewModelBase casted = (QuantityPickerViewModelBase) obj;
        return simpleViewModelDelegate.equals(casted.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public InputAction<Integer> getQuantityAction() {
        // applyDefaults has no entry for quantityAction, so it is never filled in and may read
        // null.
        return getField(QuantityPickerViewModelMeta.quantityAction);
    }

    @Override
    public Boolean isShoppingCart() {
        return getField(QuantityPickerViewModelMeta.isShoppingCart);
    }

    @Override
    public Integer getQuantity() {
        return getField(QuantityPickerViewModelMeta.quantity);
    }

    @Override
    @Nonnull
    public Boolean isHidden() {
        // Marked nonnull but returns the stored field unchecked; validateNonnull is where a null
        // isHidden gets detected.
        return getField(QuantityPickerViewModelMeta.isHidden);
    }

    @ObjectiveCName("setQuantityAction:")
    public void setQuantityAction(@Nullable InputAction<Integer> quantityAction) {
        // Each setter writes one field on its own through updateField. To change several fields as
        // one batch, use startTransaction instead.
        updateField(QuantityPickerViewModelMeta.quantityAction, quantityAction);
    }

    @ObjectiveCName("setIsShoppingCart:")
    public void setIsShoppingCart(Boolean isShoppingCart) {
        updateField(QuantityPickerViewModelMeta.isShoppingCart, isShoppingCart);
    }

    @ObjectiveCName("setQuantity:")
    public void setQuantity(Integer quantity) {
        updateField(QuantityPickerViewModelMeta.quantity, quantity);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) {
        updateField(QuantityPickerViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Callbacks are registered on the adapter built from observeAll() in the field
        // initializer, not on this object directly.
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fills only the fields for which the transaction yields null, so values already put are left
     * alone. Each default comes from a provider given an options map with a "value" entry. For
     * example, Builder.quantity(3) followed by build() keeps 3, while an untouched quantity gets
     * the provider's result for value 0. quantityAction gets no default. The caller owns the
     * transaction and must apply it.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        {
            // Each block reads, tests and puts only its own field, so the blocks are independent
            // and their order does not affect the result.
            Boolean _value = transaction.get(QuantityPickerViewModelMeta.isShoppingCart);
            if (_value == null) {
                Map _options = SCRATCHMapBuilder.builder()
                        .and("value", false)
                        .build();
                transaction.put(QuantityPickerViewModelMeta.isShoppingCart, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _options));
            }
        }
        {
            Integer _value = transaction.get(QuantityPickerViewModelMeta.quantity);
            if (_value == null) {
                Map _options = SCRATCHMapBuilder.builder()
                        .and("value", 0)
                        .build();
                transaction.put(QuantityPickerViewModelMeta.quantity, new SCRATCHDefaultProviderInteger().provide(Integer.class, _options));
            }
        }
        {
            Boolean _value = transaction.get(QuantityPickerViewModelMeta.isHidden);
            if (_value == null) {
                Map _options = SCRATCHMapBuilder.builder()
                        .and("value", false)
                        .build();
                transaction.put(QuantityPickerViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, _options));
            }
        }
    }

    /**
     * Apply field default values.
     *
     * @return the updated {@link QuantityPickerViewModelBase} view model.
     */
    public QuantityPickerViewModelBase applyDefaults() {
        // Opens, fills and applies its own transaction in one call. The
        // QuantityPickerViewModelImpl constructor relies on this so a new picker starts with
        // defaults. Returns this for chaining.
        final FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    public TransactionBuilder startTransaction() {
        // Wraps a fresh transaction. Every put on the returned builder stays pending until its
        // apply(), which commits them together.
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        // Each call creates a new instance and transaction, so separate builders share no state.
        return new Builder();
    }

    @SCRATCHBuilderCheck({})
    public static class Builder {

        // The instance and its single open transaction are created together in the constructor.
        // Every setter puts into that transaction, and nothing is applied until build().
        private final QuantityPickerViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new QuantityPickerViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("quantityAction:")
        public Builder quantityAction(@Nullable InputAction<Integer> quantityAction) {
            // An explicit null put here survives build(), because quantityAction has no default to
            // replace it.
            _transaction.put(QuantityPickerViewModelMeta.quantityAction, quantityAction);
            return this;
        }

        @ObjectiveCName("isShoppingCart:")
        public Builder isShoppingCart(Boolean isShoppingCart) {
            // A null passed here is not kept. build() runs applyDefaults, which sees null and puts
            // the default built from value false.
            _transaction.put(QuantityPickerViewModelMeta.isShoppingCart, isShoppingCart);
            return this;
        }

        @ObjectiveCName("quantity:")
        public Builder quantity(Integer quantity) {
            _transaction.put(QuantityPickerViewModelMeta.quantity, quantity);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(QuantityPickerViewModelMeta.isHidden, isHidden);
            return this;
        }

        @Nonnull
        public QuantityPickerViewModelBase build() {
            // Defaults go into the same transaction before its one apply(), so user values and
            // defaults land together and only fields still null are defaulted.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Unlike Builder, this never runs applyDefaults, so a null put here is not replaced by a
     * default.
     */
    public static class TransactionBuilder {

        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction _transaction) {
            this._transaction = _transaction;
        }

        @ObjectiveCName("quantityAction:")
        public TransactionBuilder quantityAction(@Nullable InputAction<Integer> quantityAction) {
            _transaction.put(QuantityPickerViewModelMeta.quantityAction, quantityAction);
            return this;
        }

        @ObjectiveCName("isShoppingCart:")
        public TransactionBuilder isShoppingCart(Boolean isShoppingCart) {
            _transaction.put(QuantityPickerViewModelMeta.isShoppingCart, isShoppingCart);
            return this;
        }

        @ObjectiveCName("quantity:")
        public TransactionBuilder quantity(Integer quantity) {
            _transaction.put(QuantityPickerViewModelMeta.quantity, quantity);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(QuantityPickerViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Must be called for any of the puts to take effect; dropping the builder without calling
         * it leaves the transaction unapplied.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
