/*
 * Exposes cart and favourite-list operations to the view layer. It reads the current cart from the
 * shopping cart service and the lists from the shopping list service, turns them into view data,
 * and sends quantity, coupon, substitution, comment and transfer requests back to those services.
 * Each request method creates its own observable, hands it to asynchronous callbacks, and returns
 * it right away, so callers get the outcome later as a CallbackResultViewData. A quantity edit
 * follows a fixed path: read the current counts, record a pending EDIT in
 * shoppingListProductCountChanges, choose add, update or remove, then drop the pending entry and
 * call notifyCartUpdate. Count queries pass their lists through applyChanges on that same change
 * set, so they see edits that are still in flight.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.BaseShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailSortFieldViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListProductCountViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.controller.viewdata.TransferViewData;
import com.pelranex.controller.viewdata.impl.BaseProductViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailSortFieldViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListProductCountViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListViewDataImpl;
import com.pelranex.controller.viewdata.impl.TransferViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.undo.Change;
import com.pelranex.undo.ChangeSetManager;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListControllerOverture extends BaseShoppingListController {

    /**
     * Pending product-count edits shared by every quantity update on this controller. doAccept
     * adds a Change before its request and removes it once the result arrives, and
     * getInternalProductCounts passes each computed list through applyChanges on this set.
     */
    private ChangeSetManager<ShoppingListProductCountViewData> shoppingListProductCountChanges = new ChangeSetManager<>();
    /**
     * Log tag for SCRATCHLogger calls and for HttpHelper.printErrors when a service result fails.
     */
    private static final String TAG = ShoppingListControllerOverture.class.getName();

    /**
     * Only used to check whether the current user is anonymous before a list is transferred to the
     * cart.
     */
    private ApplicationContext applicationContext;
    /**
     * Records a breadcrumb after a successful quantity change, labelled "Cart" or "Favourite" by
     * the calling method.
     */
    private final BreadCrumbService breadCrumbService;

    /**
     * Passes the shared services to the base controller and keeps the two that only this class
     * uses.
     */
    public ShoppingListControllerOverture(
            LocalizedStringSource localizedStringSource,
            ConfigurationService configurationService,
            ApplicationContext applicationContext,
            DateFormatter dateFormatter,
            ValidityPeriodService validityPeriodService,
            ShoppingListService shoppingListService,
            ShoppingCartService shoppingCartService,
            AnalyticsService analyticsService,
            SCRATCHKeyValueStorage keyValueStorage,
            BreadCrumbService breadCrumbService,
            TimezoneProvider timezoneProvider
    ) {
        super(localizedStringSource, configurationService, dateFormatter, validityPeriodService, shoppingListService, shoppingCartService, analyticsService, keyValueStorage, timezoneProvider);
        this.applicationContext = applicationContext;
        this.breadCrumbService = breadCrumbService;
    }

    @Override
    protected ShoppingListDetailViewData createShoppingListDetailViewData(Cart cart) {
        // Builds the detail view from the cart, the user's saved sort field, the sort options
        // allowed for this cart, and the cart's pending changes, all taken from base-class
        // helpers.
        return new ShoppingListDetailViewDataImpl(cart, getUserPreferredSortField(cart), createFilterList(cart), getCartChanges(cart).getChanges());
    }

    /**
     * Builds the sort options in a fixed order: AtoZ, then StoreLayout for lists only, then
     * Categories. The shopping cart gets two entries [AtoZ, Categories], and any other list gets
     * three.
     */
    private List<ShoppingListDetailSortFieldViewData> createFilterList(Cart cart) {
        List<ShoppingListDetailSortFieldViewData> filter = new ArrayList<>();
        filter.add(new ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField.AtoZ));
        if (!cart.isShoppingCart()) {
            filter.add(new ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField.StoreLayout));
        }
        filter.add(new ShoppingListDetailSortFieldViewDataImpl(ShoppingListDetailViewData.SortField.Categories));
        return filter;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<TransferViewData>> transferShoppingListToDefaultCart(ShoppingListDetailViewData shoppingList) {

        // The argument must be a ShoppingListDetailViewDataImpl; any other implementation makes
        // this cast throw ClassCastException. The list is then sent to the service by its name.
        String shoppingListName = ((ShoppingListDetailViewDataImpl) shoppingList).getCart().name();
        // Anonymous users are refused before any service call. The returned observable is built
        // already holding the error result, built with 2, while the keyword case below uses 3, so
        // callers can tell the two refusals apart.
        if (applicationContext.getUser().isAnonymous()) {
            String message = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_USER_NOT_AUTHENTICATED);
            return new SCRATCHObservableImpl<>(true, new CallbackResultViewDataImpl<>(message, 2));
        }

        // A list that has keywords but no products has nothing to transfer, so it is refused. A
        // list that has both is transferred, and the same keyword text comes back as a warning on
        // success instead.
        if (shoppingList.hasKeywords() && !shoppingList.hasProducts()) {
            String message = localizedStringSource.get(LocalizedString.SHOPPING_CART_WARNING_KEYWORDS);
            return new SCRATCHObservableImpl<>(true, new CallbackResultViewDataImpl<>(message, 3));
        }

        // Maps the service result into view data. On success the transfer is tracked in analytics
        // and the new cart is wrapped with an optional warning. On failure the errors are logged
        // and a generic localized transfer error is returned.
        return shoppingCartService.transferShoppingListToShoppingCart(shoppingListName).map(new SCRATCHFunction<SCRATCHOperationResult<Cart>, CallbackResultViewData<TransferViewData>>() {
            @Override
            public CallbackResultViewData<TransferViewData> apply(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult) {
                if (cartSCRATCHOperationResult.isSuccess()) {
                    analyticsService.trackTransferListToCart();

                    ShoppingListViewData shoppingCartViewData = createShoppingListViewData(cartSCRATCHOperationResult.getSuccessValue());
                    // Stays null when the list has no keywords, so TransferViewDataImpl gets no
                    // warning.
                    String warning = null;
                    if (shoppingList.hasKeywords()) {
                        warning = localizedStringSource.get(LocalizedString.SHOPPING_CART_WARNING_KEYWORDS);
                    }
                    TransferViewData transferViewData = new TransferViewDataImpl(shoppingCartViewData, warning);

                    return new CallbackResultViewDataImpl<>(transferViewData);
                } else {
                    HttpHelper.printErrors(TAG, cartSCRATCHOperationResult);
                    return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_TRANSFER_SHOPPING_LIST));
                }
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<ShoppingListViewData> getShoppingCart() {
        // Every cart emission becomes a plain ShoppingListViewDataImpl, without the sort and
        // filter data that the detail view adds.
        return shoppingCartService.shoppingCart().map(new SCRATCHFunction<Cart, ShoppingListViewData>() {
            @Override
            public ShoppingListViewData apply(Cart cart) {
                return new ShoppingListViewDataImpl(cart);
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<ShoppingListProductCountViewData>> getProductCount(ProductViewData product) {
        // Reuses the batch count path with a one-element list. get(0) takes the entry built for
        // that lone product, so it relies on applyChanges keeping that entry first.
        return getInternalProductCounts(Collections.singletonList(product)).map(new SCRATCHFunction<List<ShoppingListProductCountViewData>, CallbackResultViewData<ShoppingListProductCountViewData>>() {
            @Override
            public CallbackResultViewData<ShoppingListProductCountViewData> apply(List<ShoppingListProductCountViewData> shoppingListProductCountViewData) {
                return new CallbackResultViewDataImpl<>(shoppingListProductCountViewData.get(0));
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<List<ShoppingListProductCountViewData>>> getProductsCount(List<ProductViewData> products) {

        // Always wraps the list in a success result. Missing data shows up as zero counts rather
        // than as an error.
        return getInternalProductCounts(products).map(new SCRATCHFunction<List<ShoppingListProductCountViewData>, CallbackResultViewData<List<ShoppingListProductCountViewData>>>() {
            @Override
            public CallbackResultViewData<List<ShoppingListProductCountViewData>> apply(List<ShoppingListProductCountViewData> shoppingListProductCountViewDatas) {
                return new CallbackResultViewDataImpl<>(shoppingListProductCountViewDatas);
            }
        });
    }

    /**
     * Combines the cart observable and the optional favourite list, and produces one count entry
     * per requested product in input order. The list is then passed through the pending change set
     * before it is emitted.
     */
    private SCRATCHObservable<List<ShoppingListProductCountViewData>> getInternalProductCounts(final List<ProductViewData> products) {

        SCRATCHObservable<Cart> cartCountObservable = shoppingCartService.shoppingCart();
        SCRATCHObservable<SCRATCHOptional<Cart>> favouriteShoppingListObservable = shoppingListService.favouriteShoppingList();

        SCRATCHObservableCombinePair<Cart, SCRATCHOptional<Cart>> combinedData = new SCRATCHObservableCombinePair<>(cartCountObservable, favouriteShoppingListObservable);

        return combinedData.first().map(value -> {
            Cart shoppingCart = value.first();
            SCRATCHOptional<Cart> favouriteShoppingList = value.second();

            List<ShoppingListProductCountViewData> productCountViewDatas = new ArrayList<>();
            // The favourite name is empty when there is no favourite list or when it has no
            // property bag.
            String favouriteListName = favouriteShoppingList.isPresent() && favouriteShoppingList.get().propertyBag() != null ?
                    favouriteShoppingList.get().propertyBag().displayName() : "";

            for (ProductViewData product : products) {
                // A null cart counts as 0, and so does an absent favourite list. For example, a
                // product held twice in the cart with no favourite list gives the entry (product,
                // 2, 0, empty name).
                int cartCount = shoppingCart != null ? CartUtil.getCartProductCount(shoppingCart, product.getProductId()) : 0;
                int favouriteListCount = 0;
                if (favouriteShoppingList.isPresent()) {
                    favouriteListCount = CartUtil.getCartProductCount(favouriteShoppingList.get(), product.getProductId());
                }
                productCountViewDatas.add(new ShoppingListProductCountViewDataImpl(product, cartCount, favouriteListCount, favouriteListName));
            }

            // Pending edits recorded by doAccept are applied to the freshly computed counts, so a
            // count read during an update can show the requested quantity before the server
            // confirms it.
            return shoppingListProductCountChanges.applyChanges(productCountViewDatas);
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> updateProductQuantity(
            ProductViewData product,
            int quantity,
            ShoppingListViewData shoppingList) {

        // The result observable is returned at once and is only notified later, by
        // UpdateShoppingListQuantityPromiseConsumer.
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        // The current counts are read once. They supply the count for the list that is not being
        // edited, and the consumer holds the controller only weakly.
        SCRATCHPromise.fromSingle(getInternalProductCounts(Collections.singletonList(product)).first())
                .onSuccess(new UpdateShoppingListQuantityPromiseConsumer(product, shoppingList, quantity, observable, this));

        return observable;
    }

    /**
     * Chooses the request from whether the cart already holds the product and the sign of
     * quantity. Held and quantity 3 gives an update; held and 0 gives a remove; not held and 3
     * gives an add; not held and 0 or less still sends a remove. The returned observable receives
     * the resulting SCRATCHOperationResult.
     */
    private SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> performUpdateRequiredAction(Cart cart,
                                                                                            boolean isShoppingCart,
                                                                                            ProductViewData product,
                                                                                            int quantity)
    {

        SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> observable = new SCRATCHObservableImpl<>(true);

        if (CartUtil.cartContainsLineItem(product, cart)) {
            if (quantity > 0) {
                executeUpdateProductQuantity(cart, product, quantity, isShoppingCart, observable);
            } else {
                executeRemoveProductItemFromCart(cart, product, isShoppingCart, observable);
            }
        } else if (quantity > 0) {
            // Adding needs toLineItemDetail, so the product must be a BaseProductViewData; other
            // ProductViewData types make this cast throw.
            executeAddProductToCart(cart, (BaseProductViewData)product, quantity, isShoppingCart, observable);
        } else {
            executeRemoveProductItemFromCart(cart, product, isShoppingCart, observable);
        }

        return observable;
    }

    /**
     * Linear search by product id. Entries whose id is null are skipped, and null is returned when
     * nothing matches, including when the requested product's own id is null.
     */
    private ShoppingListProductCountViewData getCountsForProduct(List<ShoppingListProductCountViewData> productCountViewData, ProductViewData product) {

        for (ShoppingListProductCountViewData data : productCountViewData) {
            ProductViewData currentProduct = data.getProduct();
            if (currentProduct.getProductId() != null && currentProduct.getProductId().equals(product.getProductId())) {
                return data;
            }
        }
        return null;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> updateCartWithProductQuantity(
            final ProductViewData product,
            final int quantity) {

        // Uses only the first cart emission. A null cart gives a localized update error without
        // any request; otherwise the cart is wrapped and the work is delegated to
        // updateProductQuantity.
        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.Callback<Cart>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart) {
                if (cart != null) {
                    ShoppingListViewData shoppingCartViewData = new ShoppingListViewDataImpl(cart);
                    updateProductQuantity(product, quantity, shoppingCartViewData)
                            .first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<NoResults>>() {
                        @Override
                        public void onEvent(@Nonnull SCRATCHObservable.Token token, CallbackResultViewData<NoResults> eventData) {
                            // The breadcrumb is recorded only on success, and the result is
                            // forwarded either way.
                            if (eventData.isSuccess()) breadCrumbService.trackProductQuantityInListChanged("Cart", quantity);
                            observable.notifyEvent(eventData);
                        }
                    });
                } else {
                    observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT)));
                }
            }
        });
        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> updateFavouriteListWithProductQuantity(
            ProductViewData product,
            int quantity) {

        final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        // Takes the first emission of the lists, and CartUtil picks the user's selected default
        // list from it. When no list is found, the same localized update error as the cart path is
        // returned.
        shoppingListService.shoppingLists().first().subscribe((token, shoppingListSCRATCHOptional) -> {
            SCRATCHOptional<Cart> defaultCart = CartUtil.getUserSelectedDefaultCart(shoppingListSCRATCHOptional);
            if (defaultCart.isPresent()) {
                // doAccept later casts this view data to ShoppingListViewDataImpl, so
                // createShoppingListViewData must return that class for the update to go through.
                ShoppingListViewData shoppingCartViewData = createShoppingListViewData(defaultCart.get());
                updateProductQuantity(product, quantity, shoppingCartViewData).first()
                        .subscribe((token1, callbackResultViewDataSCRATCHOperationResult) -> {
                            if (callbackResultViewDataSCRATCHOperationResult.isSuccess()) breadCrumbService.trackProductQuantityInListChanged("Favourite", quantity);
                            observable.notifyEvent(callbackResultViewDataSCRATCHOperationResult);
                        });
            } else {
                String message = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CART_ITEM_COUNT);
                observable.notifyEvent(new CallbackResultViewDataImpl<>(message));
            }
        });

        return observable;
    }

    /**
     * A non-static inner class, so it can call the enclosing controller's notifyCartUpdate. Apply
     * and remove coupon share it, and each instance carries its own fallback message.
     */
    @FieldsAndParametersAreNonnullByDefault
    private class CouponOperationResultConsumer implements SCRATCHConsumer<SCRATCHOperationResult<Cart>> {
        private final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable;
        /**
         * Localized message key used only when the operation fails without listing any errors.
         */
        private final LocalizedString callbackErrorApplyCoupon;
        private final LocalizedStringSource localizedStringSource;

        public CouponOperationResultConsumer(SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable, LocalizedString callbackErrorApplyCoupon, LocalizedStringSource localizedStringSource) {
            this.observable = observable;
            this.callbackErrorApplyCoupon = callbackErrorApplyCoupon;
            this.localizedStringSource = localizedStringSource;
        }

        @Override
        public void accept(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult) {
            handleCouponResult(cartSCRATCHOperationResult, observable, callbackErrorApplyCoupon);
        }

        /**
         * Success pushes the updated cart through notifyCartUpdate and then emits an empty
         * success. A failure with errors emits the first error's message. A failure without errors
         * emits the localized fallback.
         */
        private void handleCouponResult(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable, LocalizedString errorMessage) {
            if (cartSCRATCHOperationResult.isSuccess()) {
                Cart cart = cartSCRATCHOperationResult.getSuccessValue();
                notifyCartUpdate(cart);
                observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));
            } else if (cartSCRATCHOperationResult.hasErrors()) {
                // Only the first error is shown. Its message is passed on as the service gave it,
                // without localization.
                String message = cartSCRATCHOperationResult.getErrors().get(0).getMessage();
                observable.notifyEvent(new CallbackResultViewDataImpl<>(message));
            } else {
                observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(errorMessage)));
            }
        }
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> applyCouponToShoppingCart(@Nonnull String cardNumber) {

        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        // The consumer runs when the service promise succeeds, and it emits either a success or an
        // error result from the operation it receives.
        shoppingCartService.applyCouponToShoppingCart(cardNumber).onSuccess(new CouponOperationResultConsumer(observable, LocalizedString.CALLBACK_ERROR_APPLY_COUPON, localizedStringSource));

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> removeCouponFromShoppingCart(@Nonnull String couponId) {

        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);

        // Same flow as applying a coupon, with the remove-specific fallback message.
        shoppingCartService.removeCouponFromShoppingCart(couponId).onSuccess(new CouponOperationResultConsumer(observable, LocalizedString.CALLBACK_ERROR_REMOVE_COUPON, localizedStringSource));

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setSubstitutionOption(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nullable String substitutionOption) {
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        // The item must be a ShoppingListItemProductViewDataImpl for this cast to succeed. The
        // service identifies the line item only by its product id.
        Cart.Shipment.LineItemDetail lineItemDetail = ((ShoppingListItemProductViewDataImpl) shoppingListItemViewData).getLineItemDetail();
        shoppingCartService.setLineItemSubstitution(
                lineItemDetail.productId(), substitutionOption
        ).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, ShoppingListControllerOverture>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> eventData, @Nonnull ShoppingListControllerOverture strongParent) {
                strongParent.handleCartItemUpdate(eventData, observable);
            }
        });
        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> setComments(@Nonnull ShoppingListItemViewData shoppingListItemViewData, @Nullable String comments) {
        SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        // Same cast requirement and the same product-id lookup as setSubstitutionOption.
        Cart.Shipment.LineItemDetail lineItemDetail = ((ShoppingListItemProductViewDataImpl) shoppingListItemViewData).getLineItemDetail();
        shoppingCartService.setLineItemComments(
                lineItemDetail.productId(), comments
        ).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, ShoppingListControllerOverture>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> eventData, @Nonnull ShoppingListControllerOverture strongParent) {
                strongParent.handleCartItemUpdate(eventData, observable);
            }
        });
        return observable;
    }

    /**
     * Success notifies listeners of the new cart before emitting an empty success. Any failure
     * becomes the generic localized update error, and the service's own messages are dropped here,
     * unlike in the coupon consumer.
     */
    private void handleCartItemUpdate(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable) {
        if (cartSCRATCHOperationResult.isSuccess()) {
            this.notifyCartUpdate(cartSCRATCHOperationResult.getSuccessValue());
            observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));
        } else {
            observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CART)));
        }
    }

    /**
     * Removes the product from the shopping cart by id, or from a named list. Both paths end with
     * a SCRATCHOperationResult on the observable, so performUpdateRequiredAction's subscriber sees
     * a single result type.
     */
    private void executeRemoveProductItemFromCart(Cart cart, final ProductViewData product, boolean isShoppingCart, final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> observable) {
        if (isShoppingCart) {
            SCRATCHPromise.fromSingle(shoppingCartService.removeProductFromCart(product.getProductId()).first())
                    .then(new SCRATCHConsumer<SCRATCHOperationResult<Cart>>() {
                        @Override
                        public void accept(SCRATCHOperationResult<Cart> voidSCRATCHOperationResult) {
                            observable.notifyEvent(voidSCRATCHOperationResult);
                        }
                    }, new SCRATCHConsumer<SCRATCHOperationError>() {
                        @Override
                        public void accept(SCRATCHOperationError error) {
                            // A promise error becomes an erred result that keeps the error's code
                            // and message, so doAccept still receives a result and can clear its
                            // pending change.
                            observable.notifyEvent(SCRATCHOperationResultResponse.<Cart>createErred(error.getCode(), error.getMessage()));
                        }
                    });
        } else {
            // Lists are addressed by cart name, and only the first response is handled.
            shoppingListService.removeProductFromList(cart.name(), product.getProductId()).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Cart>>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, final SCRATCHOperationResult<Cart> result) {
                    if (result.isSuccess()) {
                        SCRATCHLogger.d(TAG, "Product successfully deleted from cart");
                        // After a successful remove, the result is forwarded only once a fresh
                        // count read has emitted. The counts themselves are not used.
                        getInternalProductCounts(Collections.singletonList(product)).first().subscribe(new SCRATCHObservable.Callback<List<ShoppingListProductCountViewData>>() {
                            @Override
                            public void onEvent(@Nonnull SCRATCHObservable.Token token, List<ShoppingListProductCountViewData> shoppingListProductCountViewDatas) {
                                observable.notifyEvent(result);
                            }
                        });
                    } else {
                        HttpHelper.printErrors(TAG, result);
                        SCRATCHLogger.e(TAG, "Error deleting product from cart");
                        observable.notifyEvent(result);
                    }
                }
            });
        }
    }

    /**
     * Adds the product by id to the shopping cart, or adds the whole line item detail to a named
     * list, with the same result and error conversion as the remove path.
     */
    private void executeAddProductToCart(Cart cart,
                                            final BaseProductViewData product,
                                            int quantity,
                                            boolean isShoppingCart,
                                            final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> observable) {
        if (isShoppingCart) {
            SCRATCHPromise.fromSingle(shoppingCartService.addProductToCart(product.toLineItemDetail().productId(), quantity).first())
                    .then(new SCRATCHConsumer<SCRATCHOperationResult<Cart>>() {
                        @Override
                        public void accept(SCRATCHOperationResult<Cart> result) {
                            observable.notifyEvent(result);
                        }
                    }, new SCRATCHConsumer<SCRATCHOperationError>() {
                        @Override
                        public void accept(SCRATCHOperationError error) {
                            // Converts a promise error into an erred result so the caller always
                            // gets a SCRATCHOperationResult.
                            observable.notifyEvent(SCRATCHOperationResultResponse.<Cart>createErred(error.getCode(), error.getMessage()));
                        }
                    });
        } else {
            shoppingListService.addProductToList(product.toLineItemDetail(), cart.name(), quantity).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Cart>>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, final SCRATCHOperationResult<Cart> eventData) {
                    if (eventData.isSuccess()) {
                        SCRATCHLogger.i(TAG, "Product successfully added to cart");
                        // As in the remove path, the result waits for one fresh count emission
                        // before it is forwarded.
                        getInternalProductCounts(Collections.singletonList(product)).first().subscribe(new SCRATCHObservable.Callback<List<ShoppingListProductCountViewData>>() {
                            @Override
                            public void onEvent(@Nonnull SCRATCHObservable.Token token, List<ShoppingListProductCountViewData> list) {
                                observable.notifyEvent(eventData);
                            }
                        });
                    } else {
                        HttpHelper.printErrors(TAG, eventData);
                        SCRATCHLogger.e(TAG, "Error adding product to cart");
                        observable.notifyEvent(eventData);
                    }
                }
            });
            // Runs on the list path right after the request is subscribed, before any reply, and
            // passes the cart as it was before the add.
            notifyCartUpdate(cart);
        }
    }

    /**
     * Sets an existing line's quantity, through setShoppingCartItemCount for the shopping cart or
     * the base class's setShoppingListItemCount for a list.
     */
    private void executeUpdateProductQuantity(Cart cart,
                                            final ProductViewData product,
                                            final int quantity,
                                            boolean isShoppingCart,
                                            final SCRATCHObservableImpl<SCRATCHOperationResult<Cart>> observable) {
        if (isShoppingCart) {
            SCRATCHPromise.fromSingle(setShoppingCartItemCount(product.getProductId(), quantity).first())
                    .then(new SCRATCHConsumer<SCRATCHOperationResult<Cart>>() {
                        @Override
                        public void accept(SCRATCHOperationResult<Cart> result) {
                            observable.notifyEvent(result);
                        }
                    }, new SCRATCHConsumer<SCRATCHOperationError>() {
                        @Override
                        public void accept(SCRATCHOperationError error) {
                            // Promise errors are turned into erred results with the same code and
                            // message, matching the add and remove paths.
                            observable.notifyEvent(SCRATCHOperationResultResponse.<Cart>createErred(error.getCode(), error.getMessage()));
                        }
                    });
        } else {
            // Only the first response is handled. A success waits for one fresh count emission
            // before the result is forwarded.
            setShoppingListItemCount(product.getProductId(), quantity, cart).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Cart>>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, final SCRATCHOperationResult<Cart> result) {
                    if (result.isSuccess()) {
                        SCRATCHLogger.d(TAG, "Successfully updated quantity for product with id" + product.getProductId());
                        getInternalProductCounts(Collections.singletonList(product)).first().subscribe(new SCRATCHObservable.Callback<List<ShoppingListProductCountViewData>>() {
                            @Override
                            public void onEvent(@Nonnull SCRATCHObservable.Token token, List<ShoppingListProductCountViewData> shoppingListProductCountViewDatas) {
                                observable.notifyEvent(result);
                            }
                        });
                    } else {
                        HttpHelper.printErrors(TAG, result);
                        SCRATCHLogger.e(TAG, "Error updating quantity for product with id " + product.getProductId());
                        observable.notifyEvent(result);
                    }
                }
            });
        }
    }

    /**
     * Protected so a subclass can change how cart quantities are sent. By default it goes straight
     * to the shopping cart service.
     */
    protected SCRATCHObservable<SCRATCHOperationResult<Cart>> setShoppingCartItemCount(String productId, int itemCount) {
        return shoppingCartService.updateProductQuantity(productId, itemCount);
    }

    /**
     * Static nested class that reaches the controller only through a weak reference, so a pending
     * counts read does not keep the controller alive. It turns the counts into a pending edit,
     * performs the request, and reports the outcome.
     */
    private static class UpdateShoppingListQuantityPromiseConsumer implements SCRATCHConsumer<List<ShoppingListProductCountViewData>> {
        private final ProductViewData product;
        private final ShoppingListViewData shoppingList;
        private final int quantity;
        private final SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable;
        private final SCRATCHWeakReference<ShoppingListControllerOverture> weakParent;

        public UpdateShoppingListQuantityPromiseConsumer(ProductViewData product, ShoppingListViewData shoppingList, int quantity, SCRATCHObservableImpl<CallbackResultViewData<NoResults>> observable, ShoppingListControllerOverture weakParent) {
            this.product = product;
            this.shoppingList = shoppingList;
            this.quantity = quantity;
            this.observable = observable;
            // The constructor parameter is a strong reference. Only the weak wrapper is stored.
            this.weakParent = new SCRATCHWeakReference<>(weakParent);
        }

        @Override
        public void accept(List<ShoppingListProductCountViewData> shoppingListProductCountViewData) {
            // When the controller has already been collected, nothing happens, and the observable
            // returned by updateProductQuantity is never notified.
            ShoppingListControllerOverture strongParent = weakParent.get();

            if (strongParent != null) {
                doAccept(strongParent, shoppingListProductCountViewData);
            }
        }

        private void doAccept(final ShoppingListControllerOverture strongParent, final List<ShoppingListProductCountViewData> shoppingListProductCountViewData) {
            // The favourite list's view data supplies the name for the optimistic entry. A failed
            // lookup gives an empty name.
            strongParent.getFavouriteCartViewData().first().subscribe(new SCRATCHObservable.Callback<CallbackResultViewData<ShoppingListViewData>>() {
                @Override
                public void onEvent(@Nonnull SCRATCHObservable.Token token, CallbackResultViewData<ShoppingListViewData> data) {
                    String favouriteListName = data.isSuccess() ? data.getResult().getName() : "";
                    ShoppingListProductCountViewData existingProductCount = strongParent.getCountsForProduct(shoppingListProductCountViewData, product);
                    // The list being edited takes the requested quantity, and the other list keeps
                    // its current count, or 0 if unknown. Setting the cart to 3 while the
                    // favourite holds 1 gives (3, 1); setting the favourite to 0 while the cart
                    // holds 2 gives (2, 0).
                    int cartCount = shoppingList.isShoppingCart() ? quantity :
                            (existingProductCount != null ? existingProductCount.getShoppingCartCount() : 0);
                    int favouriteListCount = !shoppingList.isShoppingCart() ? quantity :
                            (existingProductCount != null ? existingProductCount.getFavouriteListCount() : 0);
                    ShoppingListProductCountViewData newProductCountViewData = new ShoppingListProductCountViewDataImpl(product, cartCount, favouriteListCount, favouriteListName);

                    // add pending change
                    Change<ShoppingListProductCountViewData> pendingChange = new Change<>(newProductCountViewData, Change.ChangeType.EDIT);
                    // Recorded before the request is sent, so count reads made while it is in
                    // flight return the new numbers through applyChanges.
                    strongParent.shoppingListProductCountChanges.add(pendingChange);

                    // The view data must be a ShoppingListViewDataImpl for this cast to succeed.
                    // Its cart and its isShoppingCart flag choose the request.
                    ShoppingListViewDataImpl shoppingListViewDataImpl = (ShoppingListViewDataImpl) shoppingList;
                    strongParent.performUpdateRequiredAction(shoppingListViewDataImpl.getCart(), shoppingListViewDataImpl.isShoppingCart(), product, quantity).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Cart>>() {
                        @Override
                        public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result) {
                            // The pending edit is removed before either branch runs, so later
                            // count reads come from the services' data again.
                            strongParent.shoppingListProductCountChanges.remove(pendingChange);
                            if (result.isSuccess()) {
                                // The caller is told first, and the listeners then get the cart
                                // returned by the service.
                                observable.notifyEvent(new CallbackResultViewDataImpl<>(new NoResultsImpl()));
                                strongParent.notifyCartUpdate(result.getSuccessValue());
                            } else {
                                // The failure result carries the literal text "fail" rather than a
                                // localized message.
                                observable.notifyEvent(new CallbackResultViewDataImpl<NoResults>("fail"));
                                // On failure, listeners get the cart taken from the original view
                                // data, the state from before the edit, so any optimistic display
                                // can go back to it.
                                strongParent.notifyCartUpdate(CartUtil.extractCartFromShoppingList(shoppingList));
                            }
                        }
                    });
                }
            });
        }
    }
}
