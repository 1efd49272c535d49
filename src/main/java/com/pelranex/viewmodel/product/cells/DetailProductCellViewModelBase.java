/*
 * Holds the state of a product detail cell as a set of typed fields kept by a private
 * SimpleViewModel. Storage, observation, transactions, cancel, and attach and detach all delegate
 * to that object. Each getter and setter reads or writes one field keyed by a
 * DetailProductCellViewModelMeta constant. TransactionBuilder and applyDefaults group several
 * writes into one FieldsTransaction that is applied at the end. An Android data binding adapter
 * built in the constructor over observeAll lets binding callbacks follow field changes, and
 * validateNonnull is the only place the three @Nonnull fields are checked.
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

public abstract class DetailProductCellViewModelBase extends DetailProductCellViewModel {
    /**
     * Owns every field value of this cell. equals and hashCode both defer to it, so two cells
     * compare by their delegates and not by identity.
     */
    private final SimpleViewModel simpleViewModelDelegate = new SimpleViewModel();
    /**
     * Bridges the observeAll stream to Android's Observable callbacks. It is set once in the
     * constructor and used by the two callback methods near the end of the class.
     */
    private SCRATCHAndroidGenericObservableAdapter androidObservableAdapter;

    DetailProductCellViewModelBase() {
        // Field initializers run before this constructor body, so simpleViewModelDelegate already
        // exists when observeAll reaches it here. Creating the delegate any later than this line
        // would leave observeAll working on a null field.
        androidObservableAdapter = new SCRATCHAndroidGenericObservableAdapter(this, observeAll());
    }

    @Nonnull
    public DetailProductCellViewModel validateNonnull() {
        List<String> missingFields = new ArrayList<>();
        if (getProductCellViewModel() == null) missingFields.add("productCellViewModel");
        if (getPromotionBannerImage() == null) missingFields.add("promotionBannerImage");
        if (getIdentifier() == null) missingFields.add("identifier");
        if (!missingFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
        return this;
    }

    /**
     * Taken from the delegate, the same object that equals compares, so equal cells give equal
     * hashes as long as the delegate's own equals and hashCode agree.
     */
    public int hashCode() {
        return simpleViewModelDelegate.hashCode();
    }

    public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) {
        return simpleViewModelDelegate.observeOne(field);
    }

    public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> visibleFields) {
        return simpleViewModelDelegate.observe(visibleFields);
    }

    public SCRATCHObservable<Fields> observeAll() {
        return simpleViewModelDelegate.observeAll();
    }

    /**
     * Synchronized on this cell, like cancel, so opening a transaction and cancelling cannot
     * overlap on one instance. applyDefaults and startTransaction both get their transaction from
     * here.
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
     * attach and detach are final, so subclasses cannot change how they reach the delegate. Hooks
     * are registered through setAttachRunnable and setDetachRunnable, which hand the runnable to
     * the delegate.
     */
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

    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Anything that is not a DetailProductCellViewModelBase is unequal, null included.
        // Subclasses are compared only by delegate, so two different subclasses holding equal
        // delegates count as equal.
        if (!(obj instanceof DetailProductCellViewModelBase)) return false;

        final DetailProductCellViewModelBase instance = (DetailProductCellViewModelBase) obj;
        return simpleViewModelDelegate.equals(instance.simpleViewModelDelegate);
    }

    public @Nonnull ProductCellViewModel getProductCellViewModel() {
        return getField(DetailProductCellViewModelMeta.productCellViewModel);
    }

    public ImageURIViewModel getImage() {
        return getField(DetailProductCellViewModelMeta.image);
    }

    public ImageURIViewModel getLargeImage() {
        return getField(DetailProductCellViewModelMeta.largeImage);
    }

    public LabelViewModel getDisplayName() {
        return getField(DetailProductCellViewModelMeta.displayName);
    }

    public ImageViewModel getMadeInImage() {
        return getField(DetailProductCellViewModelMeta.madeInImage);
    }

    public LabelViewModel getBrand() {
        return getField(DetailProductCellViewModelMeta.brand);
    }

    public LabelViewModel getFormat() {
        return getField(DetailProductCellViewModelMeta.format);
    }

    public LabelViewModel getAvailableInStoreOnly() {
        return getField(DetailProductCellViewModelMeta.availableInStoreOnly);
    }

    public ProductPriceLabelViewModel getCurrentPrice() {
        return getField(DetailProductCellViewModelMeta.currentPrice);
    }

    public LabelViewModel getRegularPrice() {
        return getField(DetailProductCellViewModelMeta.regularPrice);
    }

    public LabelViewModel getComparisonPrice() {
        return getField(DetailProductCellViewModelMeta.comparisonPrice);
    }

    public ProductActionButtonViewModel getAddToCartButton() {
        return getField(DetailProductCellViewModelMeta.addToCartButton);
    }

    public ProductActionButtonViewModel getAddToListsButton() {
        return getField(DetailProductCellViewModelMeta.addToListsButton);
    }

    public QuantityPickerViewModel getQuantityPickerCart() {
        return getField(DetailProductCellViewModelMeta.quantityPickerCart);
    }

    public QuantityPickerViewModel getQuantityPickerList() {
        return getField(DetailProductCellViewModelMeta.quantityPickerList);
    }

    public LabelViewModel getPriceValidityPeriod() {
        return getField(DetailProductCellViewModelMeta.priceValidityPeriod);
    }

    public @Nonnull ImageViewModel getPromotionBannerImage() {
        return getField(DetailProductCellViewModelMeta.promotionBannerImage);
    }

    /**
     * Nullable, and nothing in this class requires a navigation delegate or a tap action to be
     * set.
     */
    public @Nullable ProductCellNavigationDelegate getNavigationDelegate() {
        return getField(DetailProductCellViewModelMeta.navigationDelegate);
    }

    public @Nullable ItemAction getTapAction() {
        return getField(DetailProductCellViewModelMeta.tapAction);
    }

    /**
     * Typed Object, so any value can serve as the identifier. It is one of the three fields
     * validateNonnull requires.
     */
    public @Nonnull Object getIdentifier() {
        return getField(DetailProductCellViewModelMeta.identifier);
    }

    /**
     * Each setter writes a single field on its own through updateField. To change several fields
     * together, use startTransaction so they go into one FieldsTransaction and take effect through
     * one apply call. ObjectiveCName fixes the selector name when the class is translated with
     * J2ObjC.
     */
    @ObjectiveCName("setProductCellViewModel:")
    public void setProductCellViewModel(@Nonnull ProductCellViewModel productCellViewModel) {
        // The @Nonnull on the parameter is not checked here, so a null is passed on to updateField
        // like any value, and validateNonnull is what reports it.
        updateField(DetailProductCellViewModelMeta.productCellViewModel, productCellViewModel);
    }

    @ObjectiveCName("setImage:")
    public void setImage(ImageURIViewModel image) {
        updateField(DetailProductCellViewModelMeta.image, image);
    }

    @ObjectiveCName("setLargeImage:")
    public void setLargeImage(ImageURIViewModel largeImage) {
        updateField(DetailProductCellViewModelMeta.largeImage, largeImage);
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LabelViewModel displayName) {
        updateField(DetailProductCellViewModelMeta.displayName, displayName);
    }

    @ObjectiveCName("setMadeInImage:")
    public void setMadeInImage(ImageViewModel madeInImage) {
        updateField(DetailProductCellViewModelMeta.madeInImage, madeInImage);
    }

    @ObjectiveCName("setBrand:")
    public void setBrand(LabelViewModel brand) {
        updateField(DetailProductCellViewModelMeta.brand, brand);
    }

    @ObjectiveCName("setFormat:")
    public void setFormat(LabelViewModel format) {
        updateField(DetailProductCellViewModelMeta.format, format);
    }

    @ObjectiveCName("setAvailableInStoreOnly:")
    public void setAvailableInStoreOnly(LabelViewModel availableInStoreOnly) {
        updateField(DetailProductCellViewModelMeta.availableInStoreOnly, availableInStoreOnly);
    }

    @ObjectiveCName("setCurrentPrice:")
    public void setCurrentPrice(ProductPriceLabelViewModel currentPrice) {
        updateField(DetailProductCellViewModelMeta.currentPrice, currentPrice);
    }

    @ObjectiveCName("setRegularPrice:")
    public void setRegularPrice(LabelViewModel regularPrice) {
        updateField(DetailProductCellViewModelMeta.regularPrice, regularPrice);
    }

    @ObjectiveCName("setComparisonPrice:")
    public void setComparisonPrice(LabelViewModel comparisonPrice) {
        updateField(DetailProductCellViewModelMeta.comparisonPrice, comparisonPrice);
    }

    @ObjectiveCName("setAddToCartButton:")
    public void setAddToCartButton(ProductActionButtonViewModel addToCartButton) {
        updateField(DetailProductCellViewModelMeta.addToCartButton, addToCartButton);
    }

    @ObjectiveCName("setAddToListsButton:")
    public void setAddToListsButton(ProductActionButtonViewModel addToListsButton) {
        updateField(DetailProductCellViewModelMeta.addToListsButton, addToListsButton);
    }

    @ObjectiveCName("setQuantityPickerCart:")
    public void setQuantityPickerCart(QuantityPickerViewModel quantityPickerCart) {
        updateField(DetailProductCellViewModelMeta.quantityPickerCart, quantityPickerCart);
    }

    @ObjectiveCName("setQuantityPickerList:")
    public void setQuantityPickerList(QuantityPickerViewModel quantityPickerList) {
        updateField(DetailProductCellViewModelMeta.quantityPickerList, quantityPickerList);
    }

    @ObjectiveCName("setPriceValidityPeriod:")
    public void setPriceValidityPeriod(LabelViewModel priceValidityPeriod) {
        updateField(DetailProductCellViewModelMeta.priceValidityPeriod, priceValidityPeriod);
    }

    @ObjectiveCName("setPromotionBannerImage:")
    public void setPromotionBannerImage(@Nonnull ImageViewModel promotionBannerImage) {
        updateField(DetailProductCellViewModelMeta.promotionBannerImage, promotionBannerImage);
    }

    @ObjectiveCName("setNavigationDelegate:")
    public void setNavigationDelegate(@Nullable ProductCellNavigationDelegate navigationDelegate) {
        updateField(DetailProductCellViewModelMeta.navigationDelegate, navigationDelegate);
    }

    @ObjectiveCName("setTapAction:")
    public void setTapAction(@Nullable ItemAction tapAction) {
        updateField(DetailProductCellViewModelMeta.tapAction, tapAction);
    }

    @ObjectiveCName("setIdentifier:")
    public void setIdentifier(@Nonnull Object identifier) {
        updateField(DetailProductCellViewModelMeta.identifier, identifier);
    }

    /**
     * Data binding callbacks are held by the adapter built over observeAll in the constructor, not
     * by the delegate directly.
     */
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        androidObservableAdapter.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Opens one transaction and lets the applyDefaults(FieldsTransaction) hook put default values
     * into it. It then applies the transaction once and returns this for chaining. The hook only
     * fills the transaction, and applying it is left to this method.
     */
    public DetailProductCellViewModelBase applyDefaults() {
        FieldsTransaction transaction = updateFields();
        applyDefaults(transaction);
        transaction.apply();
        return this;
    }

    /**
     * Wraps a transaction from updateFields in a builder. The builder's methods only put values,
     * and the transaction is applied only when TransactionBuilder.apply is called, as build in
     * DetailProductCellViewModelImpl does.
     */
    public TransactionBuilder startTransaction() {
        return new TransactionBuilder(updateFields());
    }

    /**
     * Empty by default, so a plain cell gets no defaults. Subclasses override it to put values
     * into the given transaction without applying it themselves.
     */
    public void applyDefaults(FieldsTransaction transaction) {
    }

    /**
     * Fluent wrapper around one FieldsTransaction: each method puts one field keyed by its
     * DetailProductCellViewModelMeta constant and returns the same builder, and apply finishes the
     * batch. The constructor is package-private, so outside this package a builder comes only from
     * startTransaction.
     */
    public static class TransactionBuilder {
        private final FieldsTransaction _transaction;

        TransactionBuilder(FieldsTransaction transaction) {
            _transaction = transaction;
        }

        @ObjectiveCName("productCellViewModel:")
        public TransactionBuilder productCellViewModel(@Nonnull ProductCellViewModel productCellViewModel) {
            _transaction.put(DetailProductCellViewModelMeta.productCellViewModel, productCellViewModel);
            return this;
        }

        @ObjectiveCName("image:")
        public TransactionBuilder image(ImageURIViewModel image) {
            _transaction.put(DetailProductCellViewModelMeta.image, image);
            return this;
        }

        @ObjectiveCName("largeImage:")
        public TransactionBuilder largeImage(ImageURIViewModel largeImage) {
            _transaction.put(DetailProductCellViewModelMeta.largeImage, largeImage);
            return this;
        }

        @ObjectiveCName("displayName:")
        public TransactionBuilder displayName(LabelViewModel displayName) {
            _transaction.put(DetailProductCellViewModelMeta.displayName, displayName);
            return this;
        }

        @ObjectiveCName("madeInImage:")
        public TransactionBuilder madeInImage(ImageViewModel madeInImage) {
            _transaction.put(DetailProductCellViewModelMeta.madeInImage, madeInImage);
            return this;
        }

        @ObjectiveCName("brand:")
        public TransactionBuilder brand(LabelViewModel brand) {
            _transaction.put(DetailProductCellViewModelMeta.brand, brand);
            return this;
        }

        @ObjectiveCName("format:")
        public TransactionBuilder format(LabelViewModel format) {
            _transaction.put(DetailProductCellViewModelMeta.format, format);
            return this;
        }

        @ObjectiveCName("availableInStoreOnly:")
        public TransactionBuilder availableInStoreOnly(LabelViewModel availableInStoreOnly) {
            _transaction.put(DetailProductCellViewModelMeta.availableInStoreOnly, availableInStoreOnly);
            return this;
        }

        @ObjectiveCName("currentPrice:")
        public TransactionBuilder currentPrice(ProductPriceLabelViewModel currentPrice) {
            _transaction.put(DetailProductCellViewModelMeta.currentPrice, currentPrice);
            return this;
        }

        @ObjectiveCName("regularPrice:")
        public TransactionBuilder regularPrice(LabelViewModel regularPrice) {
            _transaction.put(DetailProductCellViewModelMeta.regularPrice, regularPrice);
            return this;
        }

        @ObjectiveCName("comparisonPrice:")
        public TransactionBuilder comparisonPrice(LabelViewModel comparisonPrice) {
            _transaction.put(DetailProductCellViewModelMeta.comparisonPrice, comparisonPrice);
            return this;
        }

        @ObjectiveCName("addToCartButton:")
        public TransactionBuilder addToCartButton(ProductActionButtonViewModel addToCartButton) {
            _transaction.put(DetailProductCellViewModelMeta.addToCartButton, addToCartButton);
            return this;
        }

        @ObjectiveCName("addToListsButton:")
        public TransactionBuilder addToListsButton(ProductActionButtonViewModel addToListsButton) {
            _transaction.put(DetailProductCellViewModelMeta.addToListsButton, addToListsButton);
            return this;
        }

        @ObjectiveCName("quantityPickerCart:")
        public TransactionBuilder quantityPickerCart(QuantityPickerViewModel quantityPickerCart) {
            _transaction.put(DetailProductCellViewModelMeta.quantityPickerCart, quantityPickerCart);
            return this;
        }

        @ObjectiveCName("quantityPickerList:")
        public TransactionBuilder quantityPickerList(QuantityPickerViewModel quantityPickerList) {
            _transaction.put(DetailProductCellViewModelMeta.quantityPickerList, quantityPickerList);
            return this;
        }

        @ObjectiveCName("priceValidityPeriod:")
        public TransactionBuilder priceValidityPeriod(LabelViewModel priceValidityPeriod) {
            _transaction.put(DetailProductCellViewModelMeta.priceValidityPeriod, priceValidityPeriod);
            return this;
        }

        @ObjectiveCName("promotionBannerImage:")
        public TransactionBuilder promotionBannerImage(@Nonnull ImageViewModel promotionBannerImage) {
            _transaction.put(DetailProductCellViewModelMeta.promotionBannerImage, promotionBannerImage);
            return this;
        }

        @ObjectiveCName("navigationDelegate:")
        public TransactionBuilder navigationDelegate(@Nullable ProductCellNavigationDelegate navigationDelegate) {
            _transaction.put(DetailProductCellViewModelMeta.navigationDelegate, navigationDelegate);
            return this;
        }

        @ObjectiveCName("tapAction:")
        public TransactionBuilder tapAction(@Nullable ItemAction tapAction) {
            _transaction.put(DetailProductCellViewModelMeta.tapAction, tapAction);
            return this;
        }

        @ObjectiveCName("identifier:")
        public TransactionBuilder identifier(@Nonnull Object identifier) {
            _transaction.put(DetailProductCellViewModelMeta.identifier, identifier);
            return this;
        }

        /**
         * The builder does nothing but forward to the wrapped transaction, so this call is what
         * ends the batch opened by startTransaction.
         */
        public void apply() {
            _transaction.apply();
        }
    }
}
