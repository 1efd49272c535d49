/*
 * Adds a promotional product to the shopping cart and applies its coupon, reporting the outcome on
 * one observable that is returned to the caller. The entry method rejects users who are not logged
 * in, then reads the cart once and checks for a conflicting active coupon. The chain then goes
 * through doAddPromotionalProductToCart, which reads the cart again, then
 * addProductToCartAndApplyCoupon when the product is missing, and ends in applyCouponAndNotify,
 * which emits the final result. Each step subscribes to the first emission of its source, so the
 * result arrives asynchronously. Error codes are 1000 when not logged in, 13000 for a conflicting
 * coupon and 14000 for a missing cart; other errors carry the controller's code and message.
 */
package com.pelranex.service.marketing.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.NoResults;
import com.pelranex.service.marketing.MarketingCampaignService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.CartUtil;
import com.pelranex.util.coupon.CouponUtils;

import javax.annotation.Nonnull;

public class MarketingCampaignServiceImpl implements MarketingCampaignService {

    private static final String TAG = MarketingCampaignServiceImpl.class.getName();

    @Nonnull
    private final ShoppingCartService shoppingCartService;
    @Nonnull
    private final ShoppingListController shoppingListController;
    @Nonnull
    private final AuthenticationServiceIGA authenticationService;

    public MarketingCampaignServiceImpl(@Nonnull final ShoppingCartService shoppingCartService,
                                        @Nonnull final ShoppingListController shoppingListController,
                                        @Nonnull final AuthenticationServiceIGA authenticationServiceIGA) {
        this.shoppingCartService = shoppingCartService;
        this.shoppingListController = shoppingListController;
        this.authenticationService = authenticationServiceIGA;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<NoResults>> addPromotionalProductToCart(String productId, String couponCode, boolean overridePromotion) {
        // Returned on every path. The steps below deliver the single result later through
        // notifyEvent, so a caller must subscribe to see it.
        SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> observable = new SCRATCHObservableImpl<>(true);
        // user must be logged in, otherwise notify an error
        if(!isUserLoggedIn()){
            // When not logged in, the error is emitted before returning, and the cart is never
            // read.
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(1000, "User must be logged in to add promotional products")));
            return observable;
        }

        SCRATCHLogger.i(TAG, "Starting the promotional product process..");

        // Only the first cart emission is used. Later cart changes do not restart the process.
        shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, MarketingCampaignServiceImpl>(this) {

            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull MarketingCampaignServiceImpl parent) {
                if(cart != null){
                    Cart.Coupon activeCoupon = CouponUtils.getActiveCoupon(cart);
                    // check if the cart already has a different active coupon.
                    // if so, only replace it when overriding the active coupon is allowed
                    if((activeCoupon != null) && !activeCoupon.couponCode().equals(couponCode)){
                            // Reached only when the active coupon differs from couponCode. For
                            // example, with active "SPRING" and requested "FALL", override true
                            // continues with the add, while false emits 13000 and leaves the cart
                            // untouched. When there is no active coupon, or it equals couponCode,
                            // the else branch proceeds without checking overridePromotion.
                            if(overridePromotion) {
                                doAddPromotionalProductToCart(productId, couponCode, observable);
                            }else {
                                observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(13000, "Coupon already in the cart")));
                            }
                    }
                    else{
                        // if cart contains the product id then apply the coupon.
                        // Otherwise add it to cart then apply the coupon
                        parent.doAddPromotionalProductToCart(productId,couponCode, observable);
                    }
                }
                else{
                    SCRATCHLogger.i(TAG, "User's shopping cart couldn't be found");
                    // A null cart ends the process with error 14000.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(14000, "Shopping cart not found")));
                }
            }
        });
        return observable;
    }

    /**
     * Reads the first cart emission again and branches on whether productId is already a line
     * item. The coupon is applied either way.
     */
    private void doAddPromotionalProductToCart(String productId, String couponCode, SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> observable){
        shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, MarketingCampaignServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull MarketingCampaignServiceImpl parent) {
                // When the product is already present, it is not added again, so its quantity
                // stays unchanged and only the coupon is applied.
                if(CartUtil.cartContainsLineItem(productId, cart)) {
                    SCRATCHLogger.i(TAG, "Product " + productId + " already in shopping cart");
                    applyCouponAndNotify(couponCode, observable);
                }
                else {
                    addProductToCartAndApplyCoupon(productId, couponCode, observable);
                }
            }
        });

    }

    /**
     * Adds one unit of the product through the shopping list controller. The coupon is applied
     * only if the add succeeds.
     */
    private void addProductToCartAndApplyCoupon(String productId, String couponCode, SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> observable){
        SCRATCHLogger.i(TAG, "Adding product " + productId + " to shopping cart");
        shoppingListController.addProductIdToShoppingCart(productId, 1).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<CallbackResultViewData<ShoppingListViewData>, MarketingCampaignServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, CallbackResultViewData<ShoppingListViewData> shoppingListViewDataCallbackResultViewData, @Nonnull MarketingCampaignServiceImpl parent) {
                if(shoppingListViewDataCallbackResultViewData.isSuccess()){
                    parent.applyCouponAndNotify(couponCode, observable);
                }
                else{
                    // On a failed add, the controller's error code and localized message are
                    // relayed, and no coupon is applied.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(shoppingListViewDataCallbackResultViewData.getError().getCode(), shoppingListViewDataCallbackResultViewData.getError().getLocalizedMessage())));
                }
            }

        });
    }

    /**
     * Last step of the chain: every path that reaches it emits exactly one result, success or
     * error, on the caller's observable.
     */
    private void applyCouponAndNotify(String couponCode, SCRATCHObservableImpl<SCRATCHOperationResult<NoResults>> observable){
        SCRATCHLogger.i(TAG, "Applying coupon "+ couponCode + " to shopping cart");
        shoppingListController.applyCouponToShoppingCart(couponCode).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<CallbackResultViewData<NoResults>, MarketingCampaignServiceImpl>(this) {
            @Override
            protected void onEvent(@Nonnull SCRATCHObservable.Token token, CallbackResultViewData<NoResults> noResultsCallbackResultViewData, @Nonnull MarketingCampaignServiceImpl parent) {
                if(noResultsCallbackResultViewData.isSuccess()){
                    // On success, the controller's result is passed through as the successful
                    // operation result.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(noResultsCallbackResultViewData.getResult()));
                }
                else{
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(noResultsCallbackResultViewData.getError().getCode(), noResultsCallbackResultViewData.getError().getLocalizedMessage())));
                }
            }
        });
    }

    private boolean isUserLoggedIn(){
        // Only the logged_in state counts, and every other authentication state is treated as
        // logged out.
        return authenticationService.getAuthenticationState() == AuthenticationState.logged_in;
    }
}
