/*
 * Declares the twenty typed PropertyField keys that DetailProductCellViewModelBase uses to read
 * and write its fields. The full list is handed to SCRATCHBaseModelMeta together with a target
 * cell and two flags. Each key carries the field's name, the names of its getter and setter in the
 * base class, and the value's Java type.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DetailProductCellViewModelMeta extends SCRATCHBaseModelMeta<DetailProductCellViewModelBase> {

    /**
     * The name strings spell the accessor names declared in DetailProductCellViewModelBase, so
     * renaming a getter or setter there means changing the matching string here to keep them in
     * step. A new field needs a constant here, an entry in propertyFields, and a getter, setter
     * and builder method in the base class.
     */
    public static final PropertyField<ProductCellViewModel> productCellViewModel  = new PropertyField<ProductCellViewModel>("productCellViewModel", "getProductCellViewModel", "setProductCellViewModel", ProductCellViewModel.class);
    public static final PropertyField<ImageURIViewModel> image  = new PropertyField<ImageURIViewModel>("image", "getImage", "setImage", ImageURIViewModel.class);
    public static final PropertyField<ImageURIViewModel> largeImage  = new PropertyField<ImageURIViewModel>("largeImage", "getLargeImage", "setLargeImage", ImageURIViewModel.class);
    public static final PropertyField<LabelViewModel> displayName  = new PropertyField<LabelViewModel>("displayName", "getDisplayName", "setDisplayName", LabelViewModel.class);
    public static final PropertyField<ImageViewModel> madeInImage  = new PropertyField<ImageViewModel>("madeInImage", "getMadeInImage", "setMadeInImage", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> brand  = new PropertyField<LabelViewModel>("brand", "getBrand", "setBrand", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> format  = new PropertyField<LabelViewModel>("format", "getFormat", "setFormat", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> availableInStoreOnly  = new PropertyField<LabelViewModel>("availableInStoreOnly", "getAvailableInStoreOnly", "setAvailableInStoreOnly", LabelViewModel.class);
    /**
     * currentPrice alone uses ProductPriceLabelViewModel, while regularPrice and comparisonPrice
     * are plain LabelViewModel keys.
     */
    public static final PropertyField<ProductPriceLabelViewModel> currentPrice  = new PropertyField<ProductPriceLabelViewModel>("currentPrice", "getCurrentPrice", "setCurrentPrice", ProductPriceLabelViewModel.class);
    public static final PropertyField<LabelViewModel> regularPrice  = new PropertyField<LabelViewModel>("regularPrice", "getRegularPrice", "setRegularPrice", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> comparisonPrice  = new PropertyField<LabelViewModel>("comparisonPrice", "getComparisonPrice", "setComparisonPrice", LabelViewModel.class);
    public static final PropertyField<ProductActionButtonViewModel> addToCartButton  = new PropertyField<ProductActionButtonViewModel>("addToCartButton", "getAddToCartButton", "setAddToCartButton", ProductActionButtonViewModel.class);
    public static final PropertyField<ProductActionButtonViewModel> addToListsButton  = new PropertyField<ProductActionButtonViewModel>("addToListsButton", "getAddToListsButton", "setAddToListsButton", ProductActionButtonViewModel.class);
    public static final PropertyField<QuantityPickerViewModel> quantityPickerCart  = new PropertyField<QuantityPickerViewModel>("quantityPickerCart", "getQuantityPickerCart", "setQuantityPickerCart", QuantityPickerViewModel.class);
    public static final PropertyField<QuantityPickerViewModel> quantityPickerList  = new PropertyField<QuantityPickerViewModel>("quantityPickerList", "getQuantityPickerList", "setQuantityPickerList", QuantityPickerViewModel.class);
    public static final PropertyField<LabelViewModel> priceValidityPeriod  = new PropertyField<LabelViewModel>("priceValidityPeriod", "getPriceValidityPeriod", "setPriceValidityPeriod", LabelViewModel.class);
    /**
     * One of the three fields validateNonnull requires, along with productCellViewModel and
     * identifier.
     */
    public static final PropertyField<ImageViewModel> promotionBannerImage  = new PropertyField<ImageViewModel>("promotionBannerImage", "getPromotionBannerImage", "setPromotionBannerImage", ImageViewModel.class);
    public static final PropertyField<ProductCellNavigationDelegate> navigationDelegate  = new PropertyField<ProductCellNavigationDelegate>("navigationDelegate", "getNavigationDelegate", "setNavigationDelegate", ProductCellNavigationDelegate.class);
    public static final PropertyField<ItemAction> tapAction  = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed Object.class, so the key accepts any kind of value as the identifier.
     */
    public static final PropertyField<Object> identifier  = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);
    /**
     * Lists all twenty constants in a fixed order, from productCellViewModel to identifier. The
     * list is wrapped unmodifiable so callers cannot add or remove entries, and a constant left
     * out of it is not part of what the superclass is given.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{productCellViewModel, image, largeImage, displayName, madeInImage, brand, format, availableInStoreOnly, currentPrice, regularPrice, comparisonPrice, addToCartButton, addToListsButton, quantityPickerCart, quantityPickerList, priceValidityPeriod, promotionBannerImage, navigationDelegate, tapAction, identifier}));

    /**
     * target is the cell whose fields are described, and synchronous and immutable pass straight
     * to SCRATCHBaseModelMeta. Every instance receives the same static propertyFields list.
     */
    public DetailProductCellViewModelMeta(DetailProductCellViewModelBase target, boolean synchronous, boolean immutable) {
        super(target, synchronous, immutable, propertyFields);
    }
}
