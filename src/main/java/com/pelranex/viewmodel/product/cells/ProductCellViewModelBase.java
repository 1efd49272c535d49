/*
 * Stores the fields of the product-cell view model: every getter reads, and every setter writes, a
 * value keyed by a ProductCellViewModelMeta constant in a privately owned SimpleViewModel.
 * Observation, transactions, cancel, attach/detach, hashing and equality are also delegated to
 * that SimpleViewModel. Android data-binding callbacks go to an adapter that the constructor
 * builds from observeAll(). Bulk changes go through startTransaction() or applyDefaults(), which
 * open one FieldsTransaction, fill it and publish it with a single apply(). validateNonnull()
 * checks after population that the two fields whose getters are declared non-null were set.
 */
package com.pelranex.viewmodel.product.cells;

import androidx.databinding.Observable;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.model.impl.SCRATCHAndroidGenericObservableAdapter;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.FieldsTransaction;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ProductCellViewModelBase extends ProductCellViewModel {
    /**
     * Created by the field initialiser, which runs before the constructor body; that order is what
     * lets the constructor already call observeAll() on it.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();

    /**
     * Package-private, so subclasses live in this package. The adapter must be created here
     * because addOnPropertyChangedCallback and removeOnPropertyChangedCallback use it with no null
     * check.
     */
    ProductCellViewModelBase() {
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public ProductCellViewModel validateNonnull() {
        List<String> fields = new ArrayList<>();

        if (getPromotionBannerImage() == null) {
            fields.add("promotionBannerImage");
        }

        if (getIdentifier() == null) {
            fields.add("identifier");
        }

        if (!fields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(fields, ", "));
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, which also compares only the delegates, so cells that
        // compare equal also hash alike.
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
     * Synchronized on this cell, as cancel() is, so opening a transaction and cancelling never run
     * at the same time on one object.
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
    public boolean equals(Object o) {
        // Equality is by the wrapped SimpleViewModel, not by identity; because the test is
        // instanceof rather than a class comparison, instances of two different subclasses can
        // compare equal.
        if (this == o) {
            return true;
        }

        if (!(o instanceof ProductCellViewModelBase)) {
            return false;
        }

        ProductCellViewModelBase that = (ProductCellViewModelBase) o;

        return this.simpleViewModelDelegate.equals(that.simpleViewModelDelegate);
    }

    @Override
    public ImageURIViewModel getImage() {
        return getField(ProductCellViewModelMeta.image);
    }

    @Override
    public ImageURIViewModel getLargeImage() {
        return getField(ProductCellViewModelMeta.largeImage);
    }

    @Override
    public LabelViewModel getDisplayName() {
        return getField(ProductCellViewModelMeta.displayName);
    }

    @Override
    public ImageViewModel getMadeInImage() {
        return getField(ProductCellViewModelMeta.madeInImage);
    }

    @Override
    public LabelViewModel getBrand() {
        return getField(ProductCellViewModelMeta.brand);
    }

    @Override
    public LabelViewModel getFormat() {
        return getField(ProductCellViewModelMeta.format);
    }

    @Override
    public LabelViewModel getAvailableInStoreOnly() {
        return getField(ProductCellViewModelMeta.availableInStoreOnly);
    }

    @Override
    public ProductPriceLabelViewModel getCurrentPrice() {
        return getField(ProductCellViewModelMeta.currentPrice);
    }

    @Override
    public LabelViewModel getRegularPrice() {
        return getField(ProductCellViewModelMeta.regularPrice);
    }

    @Override
    public LabelViewModel getComparisonPrice() {
        return getField(ProductCellViewModelMeta.comparisonPrice);
    }

    @Override
    public ProductActionButtonViewModel getAddToCartButton() {
        return getField(ProductCellViewModelMeta.addToCartButton);
    }

    @Override
    public ProductActionButtonViewModel getAddToListsButton() {
        return getField(ProductCellViewModelMeta.addToListsButton);
    }

    @Override
    public QuantityPickerViewModel getQuantityPickerCart() {
        return getField(ProductCellViewModelMeta.quantityPickerCart);
    }

    @Override
    public QuantityPickerViewModel getQuantityPickerList() {
        return getField(ProductCellViewModelMeta.quantityPickerList);
    }

    @Override
    public LabelViewModel getPriceValidityPeriod() {
        return getField(ProductCellViewModelMeta.priceValidityPeriod);
    }

    @Override
    @Nonnull
    public ImageViewModel getPromotionBannerImage() {
        return getField(ProductCellViewModelMeta.promotionBannerImage);
    }

    @Override
    @Nullable
    public ProductCellNavigationDelegate getNavigationDelegate() {
        return getField(ProductCellViewModelMeta.navigationDelegate);
    }

    @Override
    @Nullable
    public ItemAction getTapAction() {
        return getField(ProductCellViewModelMeta.tapAction);
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        return getField(ProductCellViewModelMeta.identifier);
    }

    @ObjectiveCName("setImage:")
    public void setImage(ImageURIViewModel value) {
        updateField(ProductCellViewModelMeta.image, value);
    }

    @ObjectiveCName("setLargeImage:")
    public void setLargeImage(ImageURIViewModel value) {
        updateField(ProductCellViewModelMeta.largeImage, value);
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.displayName, value);
    }

    @ObjectiveCName("setMadeInImage:")
    public void setMadeInImage(ImageViewModel value) {
        updateField(ProductCellViewModelMeta.madeInImage, value);
    }

    @ObjectiveCName("setBrand:")
    public void setBrand(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.brand, value);
    }

    @ObjectiveCName("setFormat:")
    public void setFormat(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.format, value);
    }

    @ObjectiveCName("setAvailableInStoreOnly:")
    public void setAvailableInStoreOnly(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.availableInStoreOnly, value);
    }

    @ObjectiveCName("setCurrentPrice:")
    public void setCurrentPrice(ProductPriceLabelViewModel value) {
        updateField(ProductCellViewModelMeta.currentPrice, value);
    }

    @ObjectiveCName("setRegularPrice:")
    public void setRegularPrice(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.regularPrice, value);
    }

    @ObjectiveCName("setComparisonPrice:")
    public void setComparisonPrice(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.comparisonPrice, value);
    }

    @ObjectiveCName("setAddToCartButton:")
    public void setAddToCartButton(ProductActionButtonViewModel value) {
        updateField(ProductCellViewModelMeta.addToCartButton, value);
    }

    @ObjectiveCName("setAddToListsButton:")
    public void setAddToListsButton(ProductActionButtonViewModel value) {
        updateField(ProductCellViewModelMeta.addToListsButton, value);
    }

    @ObjectiveCName("setQuantityPickerCart:")
    public void setQuantityPickerCart(QuantityPickerViewModel value) {
        updateField(ProductCellViewModelMeta.quantityPickerCart, value);
    }

    @ObjectiveCName("setQuantityPickerList:")
    public void setQuantityPickerList(QuantityPickerViewModel value) {
        updateField(ProductCellViewModelMeta.quantityPickerList, value);
    }

    @ObjectiveCName("setPriceValidityPeriod:")
    public void setPriceValidityPeriod(LabelViewModel value) {
        updateField(ProductCellViewModelMeta.priceValidityPeriod, value);
    }

    @ObjectiveCName("setPromotionBannerImage:")
    public void setPromotionBannerImage(@Nonnull ImageViewModel value) {
        updateField(ProductCellViewModelMeta.promotionBannerImage, value);
    }

    @ObjectiveCName("setNavigationDelegate:")
    public void setNavigationDelegate(@Nullable ProductCellNavigationDelegate value) {
        updateField(ProductCellViewModelMeta.navigationDelegate, value);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction value) {
        updateField(ProductCellViewModelMeta.tapAction, value);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object value) {
        updateField(ProductCellViewModelMeta.identifier, value);
    }

    /**
     * Assigned only in the constructor and read only by the two data-binding callback methods
     * below.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Runs the overridable applyDefaults(FieldsTransaction) inside one transaction and then
     * applies it, so all defaults a subclass puts land in one apply(); with the base no-op, an
     * empty transaction is applied.
     */
    public ProductCellViewModelBase applyDefaults() {
        FieldsTransaction fieldsTransaction = updateFields();
        applyDefaults(fieldsTransaction);
        fieldsTransaction.apply();

        return this;
    }

    /**
     * Opens the transaction through the synchronized updateFields() and wraps it; values given to
     * the builder are put into that transaction and take effect through its apply().
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Hook for subclasses that does nothing in the base. Overrides should only put values into the
     * given transaction, because applyDefaults() applies it afterwards.
     */
    public void applyDefaults(FieldsTransaction fieldsTransaction) {
        // Default values can be applied here
    }

    /**
     * Wraps one FieldsTransaction in a fluent API. Each method puts one value under the same meta
     * key the matching setter uses and returns this; for example,
     * startTransaction().brand(b).format(f).apply() changes both fields in one apply() instead of
     * two updateField calls. The constructor is package-private, so callers outside this package
     * get a builder only from startTransaction().
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("image:")
        public TransactionBuilder image(ImageURIViewModel value) {
            _transaction.put(ProductCellViewModelMeta.image, value);
            return this;
        }

        @ObjectiveCName("largeImage:")
        public TransactionBuilder largeImage(ImageURIViewModel value) {
            _transaction.put(ProductCellViewModelMeta.largeImage, value);
            return this;
        }

        @ObjectiveCName("displayName:")
        public TransactionBuilder displayName(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.displayName, value);
            return this;
        }

        @ObjectiveCName("madeInImage:")
        public TransactionBuilder madeInImage(ImageViewModel value) {
            _transaction.put(ProductCellViewModelMeta.madeInImage, value);
            return this;
        }

        @ObjectiveCName("brand:")
        public TransactionBuilder brand(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.brand, value);
            return this;
        }

        @ObjectiveCName("format:")
        public TransactionBuilder format(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.format, value);
            return this;
        }

        @ObjectiveCName("availableInStoreOnly:")
        public TransactionBuilder availableInStoreOnly(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.availableInStoreOnly, value);
            return this;
        }

        @ObjectiveCName("currentPrice:")
        public TransactionBuilder currentPrice(ProductPriceLabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.currentPrice, value);
            return this;
        }

        @ObjectiveCName("regularPrice:")
        public TransactionBuilder regularPrice(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.regularPrice, value);
            return this;
        }

        @ObjectiveCName("comparisonPrice:")
        public TransactionBuilder comparisonPrice(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.comparisonPrice, value);
            return this;
        }

        @ObjectiveCName("addToCartButton:")
        public TransactionBuilder addToCartButton(ProductActionButtonViewModel value) {
            _transaction.put(ProductCellViewModelMeta.addToCartButton, value);
            return this;
        }

        @ObjectiveCName("addToListsButton:")
        public TransactionBuilder addToListsButton(ProductActionButtonViewModel value) {
            _transaction.put(ProductCellViewModelMeta.addToListsButton, value);
            return this;
        }

        @ObjectiveCName("quantityPickerCart:")
        public TransactionBuilder quantityPickerCart(QuantityPickerViewModel value) {
            _transaction.put(ProductCellViewModelMeta.quantityPickerCart, value);
            return this;
        }

        @ObjectiveCName("quantityPickerList:")
        public TransactionBuilder quantityPickerList(QuantityPickerViewModel value) {
            _transaction.put(ProductCellViewModelMeta.quantityPickerList, value);
            return this;
        }

        @ObjectiveCName("priceValidityPeriod:")
        public TransactionBuilder priceValidityPeriod(LabelViewModel value) {
            _transaction.put(ProductCellViewModelMeta.priceValidityPeriod, value);
            return this;
        }

        @ObjectiveCName("promotionBannerImage:")
        public TransactionBuilder promotionBannerImage(@Nonnull ImageViewModel value) {
            _transaction.put(ProductCellViewModelMeta.promotionBannerImage, value);
            return this;
        }

        @ObjectiveCName("navigationDelegate:")
        public TransactionBuilder navigationDelegate(@Nullable ProductCellNavigationDelegate value) {
            _transaction.put(ProductCellViewModelMeta.navigationDelegate, value);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction value) {
            _transaction.put(ProductCellViewModelMeta.tapAction, value);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object value) {
            _transaction.put(ProductCellViewModelMeta.identifier, value);
            return this;
        }

        /**
         * Ends the chain and returns nothing, so it must be the last call.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
