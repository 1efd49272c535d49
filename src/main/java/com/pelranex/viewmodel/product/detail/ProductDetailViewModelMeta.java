/*
 * Declares PropertyField descriptors for the fifteen properties of the product detail view model.
 * Each descriptor ties a property name to its getter name, setter name and value class. A static
 * block gathers all fifteen into one unmodifiable list. The constructor hands that list, together
 * with the base instance and two flags, to SCRATCHBaseModelMeta, which works from the descriptors.
 */
package com.pelranex.viewmodel.product.detail;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The type argument ties this metadata to ProductDetailViewModelBase, which is what the
 * constructor accepts.
 */
public class ProductDetailViewModelMeta extends SCRATCHBaseModelMeta<ProductDetailViewModelBase> {
   /**
    * The name strings must match the real getter and setter names on the model. A mismatch is not
    * caught by the compiler, because the names are plain text.
    */
   public static final PropertyField<GridViewModel> fullscreenGrid = new PropertyField<>("fullscreenGrid", "getFullscreenGrid", "setFullscreenGrid", GridViewModel.class);
   public static final PropertyField<GridViewModel> splitGrid = new PropertyField<>("splitGrid", "getSplitGrid", "setSplitGrid", GridViewModel.class);
   public static final PropertyField<ImageURIViewModel> image = new PropertyField<>("image", "getImage", "setImage", ImageURIViewModel.class);
   public static final PropertyField<ImageViewModel> madeInImage = new PropertyField<>("madeInImage", "getMadeInImage", "setMadeInImage", ImageViewModel.class);
   public static final PropertyField<ItemAction> didTapImage = new PropertyField<>("didTapImage", "getDidTapImage", "setDidTapImage", ItemAction.class);
   public static final PropertyField<PromotionalBannerViewModel> promotionalBanner = new PropertyField<>("promotionalBanner", "getPromotionalBanner", "setPromotionalBanner", PromotionalBannerViewModel.class);
   public static final PropertyField<ButtonViewModel> viewOfferButton = new PropertyField<>("viewOfferButton", "getViewOfferButton", "setViewOfferButton", ButtonViewModel.class);
   public static final PropertyField<ButtonViewModel> closeOfferButton = new PropertyField<>("closeOfferButton", "getCloseOfferButton", "setCloseOfferButton", ButtonViewModel.class);
   /**
    * Boolean properties use an "is" getter name here, such as isIncentiveAnimationEnabled, instead
    * of a "get" prefix.
    */
   public static final PropertyField<Boolean> isIncentiveAnimationEnabled = new PropertyField<>("isIncentiveAnimationEnabled", "isIncentiveAnimationEnabled", "setIsIncentiveAnimationEnabled", Boolean.class);
   public static final PropertyField<DialogViewModel> dialog = new PropertyField<>("dialog", "getDialog", "setDialog", DialogViewModel.class);
   public static final PropertyField<String> title = new PropertyField<>("title", "getTitle", "setTitle", String.class);
   public static final PropertyField<String> subtitle = new PropertyField<>("subtitle", "getSubtitle", "setSubtitle", String.class);
   public static final PropertyField<Boolean> isLoading = new PropertyField<>("isLoading", "isLoading", "setIsLoading", Boolean.class);
   public static final PropertyField<Boolean> isBlockingLoading = new PropertyField<>("isBlockingLoading", "isBlockingLoading", "setIsBlockingLoading", Boolean.class);
   public static final PropertyField<Screen> analyticsScreen = new PropertyField<>("analyticsScreen", "getAnalyticsScreen", "setAnalyticsScreen", Screen.class);
   /**
    * This field has no initializer. It is assigned once in the static block below, which runs
    * after the descriptor initializers above it.
    */
   public static final List<? extends PropertyField> propertyFields;

   /**
    * The base object, isSuper and validateNonnull pass through unchanged; this class adds only its
    * own field list.
    */
   public ProductDetailViewModelMeta(ProductDetailViewModelBase base, boolean isSuper, boolean validateNonnull) {
      super(base, isSuper, validateNonnull, propertyFields);
   }

   static {
      // Static initializers run in source order, so every descriptor is already non-null when this
      // array is built. A new property needs both a field declared above this block and an entry
      // in this array. The wrapped list rejects add and set with UnsupportedOperationException.
      propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{fullscreenGrid, splitGrid, image, madeInImage, didTapImage, promotionalBanner, viewOfferButton, closeOfferButton, isIncentiveAnimationEnabled, dialog, title, subtitle, isLoading, isBlockingLoading, analyticsScreen}));
   }
}
