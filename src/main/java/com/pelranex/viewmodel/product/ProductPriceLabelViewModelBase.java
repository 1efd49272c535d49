/*
 * View model for a price label holding price, a weighted flag, text, text colour and a hidden
 * flag. All state lives in a SimpleViewModel delegate, keyed by the ProductPriceLabelViewModelMeta
 * field constants, and the getters and setters are thin wrappers over that delegate. A new
 * instance comes from Builder, which opens a FieldsTransaction on a fresh object, collects values,
 * fills defaults for isWeighted and isHidden, and applies everything in one step. Later batched
 * changes go through startTransaction. Android data-binding callbacks are bridged through an
 * adapter built on observeAll.
 */
package com.pelranex.viewmodel.product;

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

public class ProductPriceLabelViewModelBase implements ProductPriceLabelViewModel {
    /**
     * Holds every field value, and equals and hashCode depend on it alone.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Must stay declared after the delegate, because this initializer calls observeAll(), which
     * reads the delegate. Swapping the two declarations would hand the adapter a null delegate. It
     * also passes this while the object is still being built.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside the package gets instances through builder().
     */
    ProductPriceLabelViewModelBase() {
    }

    @javax.annotation.Nonnull
    public ProductPriceLabelViewModel validateNonnull() {
        // Gathers every missing name before throwing, so the message lists all of them, e.g. "Null
        // nonnull fields: isWeighted, isHidden" when neither is set.
        List<String> nullPropertiesNames = new ArrayList<>();

        if (isWeighted() == null) {
            nullPropertiesNames.add("isWeighted");
        }
        if (isHidden() == null) {
            nullPropertiesNames.add("isHidden");
        }

        if (!nullPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullPropertiesNames, ", "));
        }

        return this;
    }

    /**
     * Delegates like equals, so objects that compare equal also hash equal.
     */
    @Override
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    @Override
    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    @Override
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fieldList) {
        return simpleViewModelDelegate.observe(fieldList);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Each call opens a new transaction on the delegate. It is synchronized together with cancel
     * on this instance.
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

    /**
     * Final, so subclasses cannot replace the lifecycle handoff to the delegate.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
    public final void detach() {
        simpleViewModelDelegate.detach();
    }

    public void setAttachRunnable(java.lang.Runnable runnable) {
        simpleViewModelDelegate.setAttachRunnable(runnable);
    }

    public void setDetachRunnable(java.lang.Runnable runnable) {
        simpleViewModelDelegate.setDetachRunnable(runnable);
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return simpleViewModelDelegate.subscriptionManager();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test accepts subclasses, so a subclass and a base object with equal
        // delegates compare equal.
        if (!(o instanceof ProductPriceLabelViewModelBase)) {
            return false;
        }
        ProductPriceLabelViewModelBase other = (ProductPriceLabelViewModelBase)o;
        return simpleViewModelDelegate.equals(other.simpleViewModelDelegate);
    }

    @Override
    @Nullable
    public String getPrice() {
        return getField(ProductPriceLabelViewModelMeta.price);
    }

    @Override
    @javax.annotation.Nonnull
    public Boolean isWeighted() {
        return getField(ProductPriceLabelViewModelMeta.isWeighted);
    }

    @Override
    @Nullable
    public String getText() {
        return getField(ProductPriceLabelViewModelMeta.text);
    }

    @Override
    @Nullable
    public Color getTextColor() {
        return getField(ProductPriceLabelViewModelMeta.textColor);
    }

    @Override
    @javax.annotation.Nonnull
    public Boolean isHidden() {
        return getField(ProductPriceLabelViewModelMeta.isHidden);
    }

    /**
     * Each setter writes one field directly with updateField, outside any transaction opened with
     * startTransaction or Builder.
     */
    @ObjectiveCName("setPrice:")
    public void setPrice(@Nullable String price) {
        updateField(ProductPriceLabelViewModelMeta.price, price);
    }

    @ObjectiveCName("setIsWeighted:")
    public void setIsWeighted(@javax.annotation.Nonnull Boolean isWeighted) {
        updateField(ProductPriceLabelViewModelMeta.isWeighted, isWeighted);
    }

    @ObjectiveCName("setText:")
    public void setText(@Nullable String text) {
        updateField(ProductPriceLabelViewModelMeta.text, text);
    }

    @ObjectiveCName("setTextColor:")
    public void setTextColor(@Nullable Color textColor) {
        updateField(ProductPriceLabelViewModelMeta.textColor, textColor);
    }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@javax.annotation.Nonnull Boolean isHidden) {
        updateField(ProductPriceLabelViewModelMeta.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Fills a field only when the transaction reports null for it, so values the caller already
     * put survive. For example, builder().isHidden(true).build() keeps isHidden true, while
     * isWeighted receives what SCRATCHDefaultProviderBoolean provides for a "value" attribute of
     * false.
     */
    public void applyDefaults(FieldsTransaction _transaction) {
        if (_transaction.get(ProductPriceLabelViewModelMeta.isWeighted) == null) {
            Map fieldAttributeMap = SCRATCHMapBuilder.builder().and("value", false).build();
            _transaction.put(ProductPriceLabelViewModelMeta.isWeighted, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, fieldAttributeMap));
        }

        if (_transaction.get(ProductPriceLabelViewModelMeta.isHidden) == null) {
            Map fieldAttributeMap = SCRATCHMapBuilder.builder().and("value", false).build();
            _transaction.put(ProductPriceLabelViewModelMeta.isHidden, new SCRATCHDefaultProviderBoolean().provide(Boolean.class, fieldAttributeMap));
        }
    }

    /**
     * Opens its own transaction, adds the defaults and applies them at once; it returns this for
     * chaining.
     */
    public ProductPriceLabelViewModelBase applyDefaults() {
        final FieldsTransaction _transaction = this.updateFields();
        applyDefaults(_transaction);
        _transaction.apply();
        return this;
    }

    /**
     * Unlike build(), this adds no defaults; the caller ends the chain with apply() on the
     * returned builder.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(this.updateFields());
    }

    @javax.annotation.Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wraps a transaction on an existing instance. Each setter puts one field and returns this,
     * and apply() applies the whole batch.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction _transaction) {
            this._transaction = _transaction;
        }

        @ObjectiveCName("price:")
        public TransactionBuilder price(@Nullable String price) {
            _transaction.put(ProductPriceLabelViewModelMeta.price, price);
            return this;
        }

        @ObjectiveCName("isWeighted:")
        public TransactionBuilder isWeighted(@javax.annotation.Nonnull Boolean isWeighted) {
            _transaction.put(ProductPriceLabelViewModelMeta.isWeighted, isWeighted);
            return this;
        }

        @ObjectiveCName("text:")
        public TransactionBuilder text(@Nullable String text) {
            _transaction.put(ProductPriceLabelViewModelMeta.text, text);
            return this;
        }

        @ObjectiveCName("textColor:")
        public TransactionBuilder textColor(@Nullable Color textColor) {
            _transaction.put(ProductPriceLabelViewModelMeta.textColor, textColor);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@javax.annotation.Nonnull Boolean isHidden) {
            _transaction.put(ProductPriceLabelViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }

    /**
     * Creates the instance and opens its transaction up front, so every setter call lands in that
     * single transaction.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        private final ProductPriceLabelViewModelBase _instance;
        private final FieldsTransaction _transaction;

        Builder() {
            _instance = new ProductPriceLabelViewModelBase();
            _transaction = _instance.updateFields();
        }

        @ObjectiveCName("price:")
        public Builder price(@Nullable String price) {
            _transaction.put(ProductPriceLabelViewModelMeta.price, price);
            return this;
        }

        @ObjectiveCName("isWeighted:")
        public Builder isWeighted(@javax.annotation.Nonnull Boolean isWeighted) {
            _transaction.put(ProductPriceLabelViewModelMeta.isWeighted, isWeighted);
            return this;
        }

        @ObjectiveCName("text:")
        public Builder text(@Nullable String text) {
            _transaction.put(ProductPriceLabelViewModelMeta.text, text);
            return this;
        }

        @ObjectiveCName("textColor:")
        public Builder textColor(@Nullable Color textColor) {
            _transaction.put(ProductPriceLabelViewModelMeta.textColor, textColor);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@javax.annotation.Nonnull Boolean isHidden) {
            _transaction.put(ProductPriceLabelViewModelMeta.isHidden, isHidden);
            return this;
        }

        @javax.annotation.Nonnull
        public ProductPriceLabelViewModelBase build() {
            // Defaults go into the same transaction before it is applied, so caller values and
            // defaults arrive together in one apply.
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }
}
