/*
 * Declares one PropertyField descriptor per product-cell property and passes them, in a fixed
 * order, to the SCRATCHBaseModelMeta base class. The instance being described and two validation
 * flags go to the base class with them. Each descriptor pairs a property name with the names of
 * its getter and setter on ProductCellViewModelBase and with the class of its value. The
 * descriptors are static, so every meta instance shares the same objects.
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

public class ProductCellViewModelMeta extends SCRATCHBaseModelMeta<ProductCellViewModelBase>{
    /**
     * The accessor names are plain strings that the compiler does not check, so they must match
     * the methods on ProductCellViewModelBase exactly. Renaming getImage or setImage without
     * updating this line leaves the descriptor naming a method that no longer exists.
     */
    public static final PropertyField<ImageURIViewModel> image = new PropertyField<>("image", "getImage","setImage", ImageURIViewModel.class);

    public static final PropertyField<ImageURIViewModel> largeImage = new PropertyField<>("largeImage", "getLargeImage","setLargeImage", ImageURIViewModel.class);

    public static final PropertyField<LabelViewModel> displayName = new PropertyField<>("displayName", "getDisplayName","setDisplayName", LabelViewModel.class);

    public static final PropertyField<ImageViewModel> madeInImage = new PropertyField<>("madeInImage", "getMadeInImage","setMadeInImage", ImageViewModel.class);

    public static final PropertyField<LabelViewModel> brand = new PropertyField<>("brand", "getBrand","setBrand", LabelViewModel.class);

    public static final PropertyField<LabelViewModel> format = new PropertyField<>("format", "getFormat","setFormat", LabelViewModel.class);
    
    public static final PropertyField<LabelViewModel> availableInStoreOnly = new PropertyField<>("availableInStoreOnly", "getAvailableInStoreOnly","setAvailableInStoreOnly", LabelViewModel.class);

    /**
     * currentPrice is typed as ProductPriceLabelViewModel, while regularPrice and comparisonPrice
     * are plain LabelViewModel, so the three price fields do not take the same value type.
     */
    public static final PropertyField<ProductPriceLabelViewModel> currentPrice = new PropertyField<>("currentPrice", "getCurrentPrice","setCurrentPrice", ProductPriceLabelViewModel.class);

    public static final PropertyField<LabelViewModel> regularPrice = new PropertyField<>("regularPrice", "getRegularPrice","setRegularPrice", LabelViewModel.class);

    public static final PropertyField<LabelViewModel> comparisonPrice = new PropertyField<>("comparisonPrice", "getComparisonPrice","setComparisonPrice", LabelViewModel.class);

    public static final PropertyField<ProductActionButtonViewModel> addToCartButton = new PropertyField<>("addToCartButton", "getAddToCartButton","setAddToCartButton", ProductActionButtonViewModel.class);

    public static final PropertyField<ProductActionButtonViewModel> addToListsButton = new PropertyField<>("addToListsButton", "getAddToListsButton","setAddToListsButton", ProductActionButtonViewModel.class);

    /**
     * There are two separate quantity picker fields, quantityPickerCart and quantityPickerList,
     * each with its own descriptor and accessor names.
     */
    public static final PropertyField<QuantityPickerViewModel> quantityPickerCart = new PropertyField<>("quantityPickerCart", "getQuantityPickerCart","setQuantityPickerCart", QuantityPickerViewModel.class);

    public static final PropertyField<QuantityPickerViewModel> quantityPickerList = new PropertyField<>("quantityPickerList", "getQuantityPickerList","setQuantityPickerList", QuantityPickerViewModel.class);

    public static final PropertyField<LabelViewModel> priceValidityPeriod = new PropertyField<>("priceValidityPeriod", "getPriceValidityPeriod","setPriceValidityPeriod", LabelViewModel.class);

    public static final PropertyField<ImageViewModel> promotionBannerImage = new PropertyField<>("promotionBannerImage", "getPromotionBannerImage","setPromotionBannerImage", ImageViewModel.class);

    /**
     * navigationDelegate and tapAction hold delegate and action objects rather than view models,
     * but they are described the same way as the display fields.
     */
    public static final PropertyField<ProductCellNavigationDelegate> navigationDelegate = new PropertyField<>("navigationDelegate", "getNavigationDelegate","setNavigationDelegate", ProductCellNavigationDelegate.class);

    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction","setTapAction", ItemAction.class);

    /**
     * identifier is typed as Object, so its descriptor places no constraint on the kind of value
     * stored.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier","setIdentifier", Object.class);

    
    /**
     * This list must stay below all the field declarations, because static initializers run in
     * source order and moving it above would fill it with nulls. Arrays.asList over a fresh array,
     * wrapped by Collections.unmodifiableList, gives a fixed list of 19 entries in array order. A
     * new descriptor reaches the base class only if it is also added here.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{
            image,
            largeImage,
            displayName,
            madeInImage,
            brand,
            format,
            availableInStoreOnly,
            currentPrice,
            regularPrice,
            comparisonPrice,
            addToCartButton,
            addToListsButton,
            quantityPickerCart,
            quantityPickerList,
            priceValidityPeriod,
            promotionBannerImage,
            navigationDelegate,
            tapAction,
            identifier
    }));

    /**
     * The instance and both flags go straight to the base constructor along with the shared
     * propertyFields list; the class adds no logic of its own.
     */
    public ProductCellViewModelMeta(ProductCellViewModelBase instance, boolean validateFields, boolean validateNotNullFields) {
		super(instance, validateFields, validateNotNullFields, propertyFields);
	}

}
