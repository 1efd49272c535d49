/*
 * Builds the view model for one product cell and keeps its cart and favourite-list badges live.
 * build() reads the product information from the context into images, labels, price labels, two
 * action buttons and the quantity pickers, then subscribes to the shopping cart and the favourite
 * list. Those subscriptions write cartCount and favoriteListCount. Tap handlers and picker
 * callbacks read these counts to decide which quantity a picker opens at and whether a new
 * quantity counts as an addition for analytics. build() must run before anything else, because it
 * sets the fields that every other method dereferences.
 */
package com.pelranex.viewmodel.product.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableUtil;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.color.impl.ColorInt;
import com.dralanor.scratch.viewmodel.components.control.action.InputActionImpl;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductMadeInType;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListCreationDialogListenerWithWeakParent;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.NoResults;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.CartUtil;
import com.pelranex.util.cart.ListProductCountAndName;
import com.pelranex.viewmodel.ToastMessage;
import com.pelranex.viewmodel.ToastMessageImpl;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModelImpl;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel;
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModelImpl;
import com.pelranex.viewmodel.product.ProductActionButtonLabelInformation;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel;
import com.pelranex.viewmodel.product.ProductPriceLabelViewModelBase;
import com.pelranex.viewmodel.stylesheet.Stylesheet;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * build() fills this same instance and returns it rather than creating a new one, so the object
 * serves as both the factory and the cell it produces.
 */
public class ProductCellViewModelImpl extends ProductCellViewModelBase
        implements ViewModelFactory<ProductCellViewModel, ProductCellViewModel.Context> {

    @Nonnull
    private final Stylesheet stylesheet;
    @Nonnull
    private final ShoppingListService shoppingListService;
    @Nonnull
    private final ShoppingCartService shoppingCartService;
    @Nonnull
    private final ShoppingListController shoppingListController;
    @Nonnull
    private final ApplicationContext applicationContext;
    @Nonnull
    private final LocalizedStringSource stringSource;
    @Nonnull
    private final AnalyticsController analyticsController;

    /**
     * Starts out empty, so get() yields null until setNavigationDelegate is called, and every use
     * checks for null. Navigation and toasts are simply skipped while no delegate is set.
     */
    @Nonnull
    private SCRATCHWeakReference<ProductCellNavigationDelegate> weakNavigationDelegate = new SCRATCHWeakReference<>(null);
    /**
     * Passed to the list-creation popup in animateOpen, and ProductDetail is used unless
     * setShoppingListCreationSource changes it.
     */
    private ShoppingListCreationSource shoppingListCreationSource = ShoppingListCreationSource.ProductDetail;
    private ProductInformation productInformation;
    private ProductActionButtonViewModelImpl addToListsButton;
    private ProductActionButtonViewModelImpl addToCartButton;
    private ImageViewModelBase madeInImage;
    private QuantityPickerViewModelImpl quantityPickerCart;
    private QuantityPickerViewModelImpl quantityPickerList;
    private SectionType source;
    /**
     * Last count of this product in the cart, as reported by the cart subscription, and 0 until
     * the first event arrives. It is the value the cart picker opens at and the threshold for
     * add-to-cart analytics.
     */
    private int cartCount;
    /**
     * Same role as cartCount, but for the favourite list, and fed by the favourite-list
     * subscription.
     */
    private int favoriteListCount;

    public ProductCellViewModelImpl(@Nonnull Stylesheet stylesheet,
                                    @Nonnull ShoppingListService shoppingListService,
                                    @Nonnull ShoppingCartService shoppingCartService,
                                    @Nonnull ShoppingListController shoppingListController,
                                    @Nonnull ApplicationContext applicationContext,
                                    @Nonnull LocalizedStringSource stringSource,
                                    @Nonnull AnalyticsController analyticsController) {
        this.stylesheet = stylesheet;
        this.shoppingListService = shoppingListService;
        this.shoppingCartService = shoppingCartService;
        this.shoppingListController = shoppingListController;
        this.applicationContext = applicationContext;
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;
    }

    /**
     * Evaluation order inside the chain matters: the cart picker is built before the list picker,
     * which may reuse it. Both buttons are assigned to their fields before subscribeToCarts runs,
     * because its callbacks call updateCount on them.
     */
    @Override
    public ProductCellViewModel build(Context context) {
        productInformation = context.getProductInformation();
        source = context.getSource();
        ProductViewData productViewData = productInformation.getProductViewData();
        startTransaction()
                .image(buildImage(productViewData.getMediumImageUrl()))
                .largeImage(buildImage(productViewData.getLargeImageUrl()))
                .displayName(buildLabel(productViewData.getFullDisplayName()))
                .madeInImage(populateMadeInImage(productViewData.getMadeInType()))
                .brand(buildLabel(productViewData.getBrandName()))
                .format(buildLabel(productViewData.getSize()))
                .availableInStoreOnly(buildAvailableOnlyInStoreLabel(productViewData))
                .currentPrice(buildCurrentPriceLabel(productViewData))
                .regularPrice(buildRegularPriceLabel(productViewData))
                .comparisonPrice(buildLabel(productViewData.getCompleteComparisonPrice()))
                .addToCartButton(buildAddToCartButton())
                .addToListsButton(buildAddToListsButton())
                .quantityPickerCart(buildQuantityPickerCart())
                .quantityPickerList(buildQuantityPickerList())
                .priceValidityPeriod(buildPriceValidityPeriodLabel(productInformation.getPriceValidityViewData()))
                .promotionBannerImage(buildPromotionBannerImage(productViewData))
                .apply();

        // Runs after apply() so that addToCartButton and addToListsButton already exist when the
        // first count event arrives.
        subscribeToCarts(productViewData);
        return this;
    }

    @Override
    public void cancel() {
        // Clearing the delegate first means a late cart failure or tap after cancellation finds no
        // delegate, so no toast or navigation is triggered.
        weakNavigationDelegate = new SCRATCHWeakReference<>(null);
        super.cancel();
    }

    /**
     * The picker's InputActionImpl holds this cell as its target and forwards each chosen quantity
     * to setCartQuantity.
     */
    private QuantityPickerViewModel buildQuantityPickerCart() {
        quantityPickerCart = new QuantityPickerViewModelImpl();
        quantityPickerCart.setQuantityAction(new InputActionImpl<ProductCellViewModelImpl, Integer>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl target, @Nonnull Integer inputValue) {
                target.setCartQuantity(inputValue);
            }
        });

        return quantityPickerCart;
    }

    private QuantityPickerViewModel buildQuantityPickerList() {
        // Without multiple pickers, both fields point to the same picker, whose action is the cart
        // one. setCartQuantity then routes the value to the list when the picker is not in
        // shopping-cart mode.
        if (!productInformation.isMultipleQuantityPicker()) {
            quantityPickerList = quantityPickerCart;
        } else {
            quantityPickerList = new QuantityPickerViewModelImpl();
            quantityPickerList.setQuantityAction(new InputActionImpl<ProductCellViewModelImpl, Integer>(this) {
                @Override
                protected void perform(@Nonnull ProductCellViewModelImpl target, @Nonnull Integer inputValue) {
                    target.setListQuantity(inputValue);
                }
            });
        }

        return quantityPickerList;
    }

    /**
     * Routes on the cart picker's isShoppingCart(). In cart mode, analytics only records an
     * increase: with cartCount 2, picking 3 is tracked while picking 1 is not, but both are sent
     * to the controller.
     */
    private void setCartQuantity(Integer quantity) {
        if (quantityPickerCart.isShoppingCart()) {
            ProductViewData productViewData = productInformation.getProductViewData();
            if (quantity > cartCount) {
                analyticsController.trackAddProductToShoppingCart(productViewData, quantity, source);
            }

            // Only the first emission of the update is turned into a promise, registered with the
            // base class's subscriptionManager().
            SCRATCHPromise.fromSingle(shoppingListController.updateCartWithProductQuantity(productViewData, quantity.intValue()).first(), subscriptionManager())
                    .then(new SCRATCHConsumer<CallbackResultViewData<NoResults>>() {
                        @Override
                        public void accept(CallbackResultViewData<NoResults> callbackResult) {
                            // An unsuccessful result and an operation error both end in the same
                            // error toast.
                            if (!callbackResult.isSuccess()) {
                                notifyAddToCartError();
                            }
                        }
                    }, new SCRATCHConsumer<SCRATCHOperationError>() {
                        @Override
                        public void accept(SCRATCHOperationError scratchOperationError) {
                            notifyAddToCartError();
                        }
                    });

        } else {
            setListQuantity(quantity);
        }
    }

    /**
     * Silently does nothing when no navigation delegate is attached.
     */
    private void notifyAddToCartError() {
        ProductCellNavigationDelegate delegate = weakNavigationDelegate.get();
        if (delegate != null) {
            delegate.showToastMessage(ToastMessageImpl.builder()
                    .message(stringSource.get(LocalizedString.PRODUCT_ADDED_TO_CART_FAILURE))
                    .type(ToastMessage.Type.ERROR)
                    .build());
        }
    }

    /**
     * Analytics uses the same rule as the cart, comparing against favoriteListCount; the update
     * itself is sent without waiting for a result.
     */
    private void setListQuantity(Integer quantity) {
        if (quantity > favoriteListCount) {
            analyticsController.trackAddProductToFavoriteList(productInformation.getProductViewData(), quantity, source);
        }
        shoppingListController.updateFavouriteListWithProductQuantity(productInformation.getProductViewData(), quantity);
    }

    /**
     * Each cart or favourite-list emission is mapped to the figures for this product's id only.
     * The callbacks receive the cell as target from the wrapper instead of capturing it directly.
     */
    private void subscribeToCarts(ProductViewData productViewData) {
        shoppingCartService.shoppingCart()
                .map(CartUtil.mapCartProductCount(productViewData.getProductId()))
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Integer, ProductCellViewModelImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, Integer value, @Nonnull ProductCellViewModelImpl target) {
                        target.updateCartCount(value);
                    }
                });

        shoppingListService.favouriteShoppingList()
                .map(CartUtil.mapListProductCountAndName(productViewData.getProductId()))
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<ListProductCountAndName, ProductCellViewModelImpl>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, ListProductCountAndName value, @Nonnull ProductCellViewModelImpl target) {
                        target.updateFavoriteListInfos(value);
                    }
                });
    }

    /**
     * The count is stored for later taps and threshold checks as well as shown on the button.
     */
    private void updateCartCount(Integer newCartCount) {
        cartCount = newCartCount;
        addToCartButton.updateCount(newCartCount);
    }

    /**
     * With a list name, for example "Groceries", the label becomes ADD_TO_LIST_NAME formatted with
     * that name; with a null name it falls back to plain ADD_TO_LIST. The count is stored and
     * shown either way.
     */
    private void updateFavoriteListInfos(ListProductCountAndName listProductCountAndName) {
        favoriteListCount = listProductCountAndName.count;
        addToListsButton.updateCount(listProductCountAndName.count);

        String defaultLabel = stringSource.get(LocalizedString.ADD_TO_LIST);
        String label = (listProductCountAndName.name != null)
                ? stringSource.get(LocalizedString.ADD_TO_LIST_NAME, listProductCountAndName.name)
                : defaultLabel;
        addToListsButton.updateLabel(label);
    }

    /**
     * Used for both the medium and the large image, so both hide together when the product
     * information asks for hidden images; a product placeholder resource is supplied with each.
     */
    private ImageURIViewModelBase buildImage(String imageUrl) {
        return ImageURIViewModelBase.builder()
                .imageURI(imageUrl)
                .placeholderImage(PelranexImageResource.PLACEHOLDER_PRODUCT)
                .isHidden(productInformation.isImageHidden())
                .build();
    }

    /**
     * Starts hidden and becomes visible only when a made-in type exists and images are not hidden;
     * a null type leaves it hidden without a resource.
     */
    private ImageViewModelBase populateMadeInImage(ProductMadeInType madeInType) {
        madeInImage = ImageViewModelBase.builder()
                .isHidden(true)
                .build();
        if (madeInType != null && !productInformation.isImageHidden()) {
            madeInImage.setImageResource(madeInType.getImageResource());
            madeInImage.setIsHidden(false);
        }
        return madeInImage;
    }

    /**
     * A sales price takes precedence over the regular price. With a sales price, the complete
     * sales text is shown in the rebate colour. With only a regular price, the complete regular
     * text is shown in the no-rebate colour. With neither, the label is hidden. The weighted flag
     * is set in all three cases.
     */
    private ProductPriceLabelViewModelBase buildCurrentPriceLabel(ProductViewData productViewData) {
        ProductPriceLabelViewModelBase.Builder builder = ProductPriceLabelViewModelBase.builder();
        if (productViewData.getSalesPrice() != null) {
            builder.text(productViewData.getCompleteSalesPrice())
                    .price(productViewData.getSalesPrice())
                    .textColor(stylesheet.getProductPriceRebateColor());
        } else if (productViewData.getRegularPrice() != null) {
            builder.text(productViewData.getCompleteRegularPrice())
                    .price(productViewData.getRegularPrice())
                    .textColor(stylesheet.getProductPriceNoRebateColor());
        } else {
            builder.isHidden(true);
        }

        return builder.isWeighted(productViewData.isWeighted())
                .build();
    }

    /**
     * Visible only when a sales price exists, showing the regular price next to the sale price.
     * Without a sales price, both the text and the visibility make it empty and hidden.
     */
    private ProductPriceLabelViewModelBase buildRegularPriceLabel(ProductViewData productViewData) {
        return ProductPriceLabelViewModelBase.builder()
                .text(productViewData.getSalesPrice() != null ? productViewData.getRegularPrice() : null)
                .isHidden(productViewData.getSalesPrice() == null)
                .build();
    }

    /**
     * Shown only for products that are not available online.
     */
    private LabelViewModelBase buildAvailableOnlyInStoreLabel(@Nonnull ProductViewData product) {
        return LabelViewModelBase.builder()
                .text(stringSource.get(LocalizedString.PRODUCT_DETAIL_AVAILABLE_IN_STORE))
                .isHidden(product.isAvailableOnline())
                .build();
    }

    /**
     * A tap opens the list picker at the current favoriteListCount, or asks for a list to be
     * created first; see animateOpen.
     */
    private ProductActionButtonViewModelImpl buildAddToListsButton() {
        ProductActionButtonLabelInformation productActionButtonLabelInformation =
                new ProductActionButtonLabelInformation(stringSource.get(LocalizedString.ADD_TO_LIST),
                        stylesheet.getAddToListColor(),
                        productInformation.isLabelHidden());
        addToListsButton = new ProductActionButtonViewModelImpl(PelranexImageResource.ICON_ADD_TO_LISTS_EMPTY,
                PelranexImageResource.ICON_ADD_TO_LISTS_NOT_EMPTY,
                false,
                productActionButtonLabelInformation);

        addToListsButton.setTapAction(new ItemActionImpl<Object, ProductCellViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl target, Object inputValue) {
                target.animateOpen(target.favoriteListCount, false, inputValue);
            }
        });

        return addToListsButton;
    }

    private ProductActionButtonViewModelImpl buildAddToCartButton() {
        boolean isOnline = productInformation.getProductViewData().isAvailableOnline();
        // Offline products get a grey label instead of opaque white, matching the button being
        // disabled below.
        ColorInt labelColor = isOnline ? new ColorInt(0xFFFFFFFF) : new ColorInt(0xFFCECECE);
        ProductActionButtonLabelInformation productActionButtonLabelInformation =
                new ProductActionButtonLabelInformation(stringSource.get(LocalizedString.ADD_TO_CART), labelColor, productInformation.isLabelHidden());
        addToCartButton = new ProductActionButtonViewModelImpl(PelranexImageResource.ICON_ADD_TO_CART_EMPTY,
                PelranexImageResource.ICON_ADD_TO_CART_NOT_EMPTY,
                true,
                productActionButtonLabelInformation);
        addToCartButton.setTapAction(new ItemActionImpl<Object, ProductCellViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ProductCellViewModelImpl target, Object inputValue) {
                target.animateOpen(target.cartCount, true, inputValue);
            }
        });
        // Taps are disabled for products that cannot be bought online.
        addToCartButton.setIsEnabled(isOnline);
        return addToCartButton;
    }

    /**
     * For the cart, a logged-in user gets the cart picker at the given count; anyone else is sent
     * to login. For the list, the picker opens when a favourite list currently exists; otherwise
     * the delegate shows a create-list popup. The quantity captured at tap time is used when the
     * picker opens after creation.
     */
    private void animateOpen(int quantity, boolean isCart, Object inputValue) {
        if (isCart) {
            if (applicationContext.getAuthenticationState() == AuthenticationState.logged_in) {
                quantityPickerCart.animateOpen(quantity, true, inputValue);
            } else {
                ProductCellNavigationDelegate delegate = weakNavigationDelegate.get();
                if (delegate != null) {
                    delegate.navigateToLogin();
                }
            }
        } else {
            // Reads the favourite list's current value without subscribing; a null result and an
            // empty optional are both treated as having no list.
            SCRATCHOptional optionalFavoriteList = SCRATCHObservableUtil.captureInnerValueOrNull(shoppingListService.favouriteShoppingList());
            if (optionalFavoriteList != null && optionalFavoriteList.isPresent()) {
                quantityPickerList.animateOpen(quantity, false, inputValue);
            } else {
                ProductCellNavigationDelegate delegate = weakNavigationDelegate.get();
                if (delegate != null) {
                    // The picker opens only once a list has been created; cancelling the dialog
                    // leaves everything unchanged.
                    delegate.showAddShoppingListPopup(new ShoppingListCreationDialogListenerWithWeakParent<ProductCellViewModelImpl>(this) {
                        @Override
                        public void onShoppingListCreated(@Nonnull ShoppingListViewData shoppingListViewData, ProductCellViewModelImpl target) {
                            target.quantityPickerList.animateOpen(quantity, false, inputValue);
                        }

                        @Override
                        public void onDialogCanceled(ProductCellViewModelImpl productCellViewModel) {
                        }
                    }, shoppingListCreationSource);
                }
            }
        }
    }

    /**
     * A null validity falls back to an empty string, but the label is forced hidden regardless of
     * its text, overriding buildLabel's own visibility rule.
     */
    private LabelViewModelBase buildPriceValidityPeriodLabel(PriceValidityViewData priceValidityViewData) {
        LabelViewModelBase priceValidityPeriod = buildLabel(priceValidityViewData != null ? priceValidityViewData.getCompleteValidity() : "");
        priceValidityPeriod.setIsHidden(true);
        return priceValidityPeriod;
    }

    /**
     * The small promotion banner is shown only for products in promotion.
     */
    private ImageViewModel buildPromotionBannerImage(@Nonnull ProductViewData productViewData) {
        return ImageViewModelBase.builder()
                .isHidden(!productViewData.isInPromotion())
                .imageResource(PelranexImageResource.PRODUCT_IN_PROMOTION_BANNER_SMALL)
                .build();
    }

    /**
     * Visibility follows the text: a label whose text SCRATCHStringUtils.isBlank reports as blank
     * is hidden.
     */
    private LabelViewModelBase buildLabel(String text) {
        return LabelViewModelBase.builder().text(text).isHidden(SCRATCHStringUtils.isBlank(text)).build();
    }

    /**
     * The cell is identified by its product id, which requires build() to have set
     * productInformation.
     */
    @Nonnull
    @Override
    public Object getIdentifier() {
        return productInformation.getProductViewData().getProductId();
    }

    /**
     * Two cells count as equal in content when their current, regular and comparison prices, their
     * validity label and their promotion banner are equal according to those view models' equals.
     * Names, images and buttons are not compared, and anything that is not a
     * ProductCellViewModelImpl gives false.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        boolean result = false;
        if (object instanceof ProductCellViewModelImpl) {
            ProductCellViewModelImpl productCell = (ProductCellViewModelImpl) object;
            result = Objects.equals(getCurrentPrice(), productCell.getCurrentPrice())
                    && Objects.equals(getRegularPrice(), productCell.getRegularPrice())
                    && Objects.equals(getComparisonPrice(), productCell.getComparisonPrice())
                    && Objects.equals(getPriceValidityPeriod(), productCell.getPriceValidityPeriod())
                    && Objects.equals(getPromotionBannerImage(), productCell.getPromotionBannerImage());
        }

        return result;
    }

    @Override
    @Nullable
    public ProductCellNavigationDelegate getNavigationDelegate() {
        return weakNavigationDelegate.get();
    }

    /**
     * Passing null clears the delegate, just like cancel().
     */
    @Override
    public void setNavigationDelegate(@Nullable ProductCellNavigationDelegate navigationDelegate) {
        weakNavigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }

    /**
     * Applies to list-creation popups shown after this call.
     */
    public void setShoppingListCreationSource(@Nonnull ShoppingListCreationSource shoppingListCreationSource) {
        this.shoppingListCreationSource = shoppingListCreationSource;
    }
}
