/*
 * Abstract contract for the product detail screen. It exposes the product image and its made-in
 * image, a didTapImage action, split and fullscreen grids, close and view offer buttons, a
 * promotional banner and an incentive-animation flag, plus the setIsImageHidden callback. j2objc's
 * ObjectiveCName gives members their Objective-C selectors, so the annotated getters appear there
 * without the get prefix.
 */
package com.pelranex.viewmodel.product.detail;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import javax.annotation.Nonnull;

/**
 * Navigation requests go through a ProductDetailNavigationDelegate, which is the type argument
 * given to ScreenNavigationViewModel.
 */
public abstract class ProductDetailViewModel extends ScreenNavigationViewModel<ProductDetailNavigationDelegate> implements ScreenViewModel {
    @ObjectiveCName("image")
    public abstract ImageURIViewModel getImage();

    @ObjectiveCName("madeInImage")
    public abstract ImageViewModel getMadeInImage();

    @ObjectiveCName("didTapImage")
    public abstract ItemAction getDidTapImage();

    @Nonnull
    @ObjectiveCName("splitGrid")
    public abstract GridViewModel getSplitGrid();

    @Nonnull
    @ObjectiveCName("fullscreenGrid")
    public abstract GridViewModel getFullscreenGrid();

    @Nonnull
    @ObjectiveCName("closeOfferButton")
    public abstract ButtonViewModel getCloseOfferButton();

    @Nonnull
    @ObjectiveCName("viewOfferButton")
    public abstract ButtonViewModel getViewOfferButton();

    @Nonnull
    @ObjectiveCName("promotionalBanner")
    public abstract PromotionalBannerViewModel getPromotionalBanner();

    /**
     * A boxed Boolean declared Nonnull, so callers may unbox it without a null check.
     */
    @Nonnull
    public abstract Boolean isIncentiveAnimationEnabled();

    // Callback
    @ObjectiveCName("setIsImageHidden")
    public abstract void setIsImageHidden(boolean isImageHidden);
}
