/*
 * Implements the product action button view model by forwarding field storage, observation,
 * transactions and lifecycle to a SimpleViewModel delegate, with typed getters and setters keyed
 * by ProductActionButtonViewModelMeta fields. Android data binding callbacks go through an adapter
 * fed by the delegate's observeAll stream. Instances are made through the nested Builder, which
 * stages every value in one transaction and applies defaults before committing. Later changes go
 * through single-field setters or a TransactionBuilder that batches several puts into one apply.
 * Equality and hashing depend only on the delegate.
 */
package com.pelranex.viewmodel.components.productAction;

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
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProductActionButtonViewModelBase implements ProductActionButtonViewModel {

    /**
     * Holds all field values and lifecycle state; every public member here reads or writes through
     * it, so this class keeps no field values of its own.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Must stay declared after the delegate: field initializers run top to bottom, and
     * observeAll() here dereferences the delegate, so swapping the two declarations would hit a
     * null delegate during construction.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());

    /**
     * Package-private, so code outside this package gets instances through builder().
     */
    ProductActionButtonViewModelBase() {}

    /**
     * Collects the name of each non-null-declared field whose current value is null and throws
     * once, listing them all; with both unset the message is "Null nonnull fields: isEnabled,
     * isHidden". Otherwise returns this for chaining.
     */
    @Nonnull
    public ProductActionButtonViewModel validateNonnull() {
        List<String> missingFields = new ArrayList<String>();
        if (isEnabled() == null) { missingFields.add("isEnabled"); }
        if (isHidden() == null) { missingFields.add("isHidden"); }
        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        }
        return this;
    }

    /**
     * Consistent with equals, which also compares only the delegates.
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
    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) {
        return simpleViewModelDelegate.observe(fields);
    }

    @Override
    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Opens a transaction on the delegate, whose puts are staged until its apply(); synchronized
     * on this object, as is cancel().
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

    /**
     * Synchronized like updateFields, so a cancel cannot interleave with opening a transaction on
     * this object.
     */
    @Override
    public synchronized void cancel() {
        simpleViewModelDelegate.cancel();
    }

    /**
     * Final, as is detach, so subclasses cannot override the lifecycle forwarding.
     */
    @Override
    public final void attach() {
        simpleViewModelDelegate.attach();
    }

    @Override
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

    /**
     * Equal when the delegates are equal; the instanceof check admits subclasses such as
     * ProductActionButtonViewModelImpl, whose extra fields take no part in the comparison.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductActionButtonViewModelBase)) {
            return false;
        }

        ProductActionButtonViewModelBase productActionButtonViewModelBase = (ProductActionButtonViewModelBase)object;
        return  this.simpleViewModelDelegate.equals(productActionButtonViewModelBase.simpleViewModelDelegate);
    }

    /**
     * Each getter reads the delegate's current value for the matching Meta field on every call;
     * nothing is cached here.
     */
    @Override
    @Nullable
    public LabelViewModel getCount() { return getField(ProductActionButtonViewModelMeta.count); }

    @Override
    @Nullable
    public ImageViewModel getImage() { return getField(ProductActionButtonViewModelMeta.image); }

    @Override
    @Nullable
    public ItemAction<Object> getTapAction() { return getField(ProductActionButtonViewModelMeta.tapAction); }

    @Override
    @Nullable
    public LabelViewModel getButtonText() { return getField(ProductActionButtonViewModelMeta.buttonText); }

    /**
     * Returns whatever is stored despite the annotation; validateNonnull is the check that catches
     * an unset value.
     */
    @Override
    @Nonnull
    public Boolean isEnabled() { return getField(ProductActionButtonViewModelMeta.isEnabled); }

    @Override
    @Nonnull
    public Boolean isHidden() { return getField(ProductActionButtonViewModelMeta.isHidden); }

    /**
     * Each setter writes one field through updateField on its own; to change several fields in a
     * single apply, use startTransaction().
     */
    @ObjectiveCName("setCount:")
    public void setCount(@Nullable LabelViewModel count) { updateField(ProductActionButtonViewModelMeta.count, count); }

    @ObjectiveCName("setImage:")
    public void setImage(@Nullable ImageViewModel image) { updateField(ProductActionButtonViewModelMeta.image, image); }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction<Object> tapAction) { updateField(ProductActionButtonViewModelMeta.tapAction, tapAction); }

    @ObjectiveCName("setButtonText:")
    public void setButtonText(@Nullable LabelViewModel buttonText) { updateField(ProductActionButtonViewModelMeta.buttonText, buttonText); }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(@Nonnull Boolean isEnabled) { updateField(ProductActionButtonViewModelMeta.isEnabled, isEnabled); }

    @ObjectiveCName("setIsHidden:")
    public void setIsHidden(@Nonnull Boolean isHidden) { updateField(ProductActionButtonViewModelMeta.isHidden, isHidden); }

    /**
     * The adapter was given the observeAll() stream, which covers every field, so bound views are
     * driven by changes to any of them.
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
     * Puts the value built by SCRATCHDefaultProviderBoolean from a map with value false into
     * isHidden only when transaction.get returns null for it, so an isHidden(true) staged earlier
     * is kept. isEnabled gets no default here; it is the field named by the Builder's check
     * annotation.
     */
    public void applyDefaults(FieldsTransaction transaction) {
        if (transaction.get(ProductActionButtonViewModelMeta.isHidden) == null) {
            transaction.put(ProductActionButtonViewModelMeta.isHidden, (new SCRATCHDefaultProviderBoolean()).provide(Boolean.class, SCRATCHMapBuilder.builder().and("value", false).build()));
        }
    }

    /**
     * Standalone form: opens its own transaction, adds the defaults and applies it at once,
     * returning this for chaining.
     */
    public ProductActionButtonViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Returns a builder over a fresh transaction; its puts stay staged until the builder's apply()
     * is called.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates its instance and opens that instance's transaction as soon as it is constructed;
     * each setter only stages a value. Example: builder().isEnabled(true).build() ends with
     * isEnabled true, isHidden defaulted to false, and count, image, tapAction and buttonText
     * never put.
     */
    @SCRATCHBuilderCheck("isEnabled")
    public static class Builder {
        private final ProductActionButtonViewModelBase _instance = new ProductActionButtonViewModelBase();
        /**
         * Depends on _instance, so it must stay declared after it.
         */
        private final FieldsTransaction _transaction = _instance.updateFields();

        Builder() { }

        @ObjectiveCName("count:")
        public Builder count(@Nullable LabelViewModel count) {
            _transaction.put(ProductActionButtonViewModelMeta.count, count);
            return this;
        }

        @ObjectiveCName("image:")
        public Builder image(@Nullable ImageViewModel image) {
            _transaction.put(ProductActionButtonViewModelMeta.image, image);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public Builder tapAction(@Nullable ItemAction<Object> tapAction) {
            _transaction.put(ProductActionButtonViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("buttonText:")
        public Builder buttonText(@Nullable LabelViewModel buttonText) {
            _transaction.put(ProductActionButtonViewModelMeta.buttonText, buttonText);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public Builder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(ProductActionButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public Builder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ProductActionButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        /**
         * Defaults go in before apply so they land in the same commit as the staged values,
         * without overwriting a staged isHidden.
         */
        @Nonnull
        public ProductActionButtonViewModelBase build() {
            _instance.applyDefaults(_transaction);
            _transaction.apply();
            return _instance;
        }
    }

    /**
     * Wraps a transaction opened by startTransaction(); setters mirror the Builder's, but no
     * defaults are added on apply().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("count:")
        public TransactionBuilder count(@Nullable LabelViewModel count) {
            _transaction.put(ProductActionButtonViewModelMeta.count, count);
            return this;
        }

        @ObjectiveCName("image:")
        public TransactionBuilder image(@Nullable ImageViewModel image) {
            _transaction.put(ProductActionButtonViewModelMeta.image, image);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction<Object> tapAction) {
            _transaction.put(ProductActionButtonViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("buttonText:")
        public TransactionBuilder buttonText(@Nullable LabelViewModel buttonText) {
            _transaction.put(ProductActionButtonViewModelMeta.buttonText, buttonText);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public TransactionBuilder isEnabled(@Nonnull Boolean isEnabled) {
            _transaction.put(ProductActionButtonViewModelMeta.isEnabled, isEnabled);
            return this;
        }

        @ObjectiveCName("isHidden:")
        public TransactionBuilder isHidden(@Nonnull Boolean isHidden) {
            _transaction.put(ProductActionButtonViewModelMeta.isHidden, isHidden);
            return this;
        }

        public void apply() {
            _transaction.apply();
        }
    }
}
