/*
 * Declares the service through which callers observe and change the shopping cart. shoppingCart
 * and shoppingCartState publish the cart as observables, and each change returns a promise,
 * usually of SCRATCHOperationResult<Cart>. Only return values are non-null by default here.
 * Parameters carry no default annotation, so nullness is stated only where @Nullable appears.
 */
package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nullable;

@ReturnValuesAreNonnullByDefault
public interface ShoppingCartService {

    SCRATCHObservable<Cart> shoppingCart();

    /**
     * The same cart type, but wrapped in SCRATCHStateData rather than published bare.
     */
    SCRATCHObservable<SCRATCHStateData<Cart>> shoppingCartState();

    /**
     * Resolves to the Cart itself, not to the operation-result wrapper that the mutating methods
     * return.
     */
    SCRATCHPromise<Cart> refreshShoppingCart();

    SCRATCHPromise<SCRATCHOperationResult<Cart>> addProductToCart(String cartName, int quantity);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> removeProductFromCart(String orderItemIdentifier);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateProductQuantity(String orderItemIdentifier, int quantity);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updatePayment(Address shippingAddress, PaymentMethod paymentMethod);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> redeemGift(Gift gift);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> declineGift();

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartComment(@Nullable String shoppingCartComment);
    
    /**
     * Returns an observable rather than a promise, as transferShoppingCartFromStores does, so
     * callers subscribe to it.
     */
    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateShoppingCartBeforePaymentInitialization(String shoppingCartComment, Cart.Customer customer);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartPersonalDetails(Cart.Customer customer);

    /**
     * Completes with SCRATCHNoContent rather than a cart, like
     * updateMandatoryDataBeforeCompletingOrder.
     */
    SCRATCHPromise<SCRATCHNoContent> updateAirMilesCardNumber(@Nullable String airMilesCardNumber);
    
    SCRATCHPromise<SCRATCHOperationResult<Cart>> createPayment(@Nullable Address billingAddress, PaymentMethod newPaymentMethod);
    
    SCRATCHPromise<SCRATCHOperationResult<Cart>> addPaymentToken(String paymentToken, boolean storeCreditCard);
    
    SCRATCHPromise<SCRATCHOperationResult<Cart>> updatePaymentMethod(PaymentMethod paymentMethod);

    /**
     * The result type is Void, so a successful result carries no cart.
     */
    SCRATCHPromise<SCRATCHOperationResult<Void>> validateInventory();

    SCRATCHPromise<SCRATCHOperationResult<Cart>> transferShoppingListToShoppingCart(String shoppingListUuid);

    SCRATCHObservable<SCRATCHOperationResult<Cart>> transferShoppingCartFromStores(String fromStoreNumber, String toStoreNumber);

    SCRATCHPromise<SCRATCHNoContent> updateMandatoryDataBeforeCompletingOrder(StoreDetailOverture storeDetailOverture,
                                                                              @Nullable String mandatoryData);

    /**
     * The parameter order here is shipmentId, mailingAddress, fulfillmentMethod. The factory's
     * makeUpdateShoppingCartShipmentOperation swaps the last two.
     */
    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShipment(String shipmentId,
                                                            Address mailingAddress,
                                                            @Nullable FulfillmentMethod fulfillmentMethod);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> applyCouponToShoppingCart(String couponCode);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateBillingAddress(Address billingAddress);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemSubstitution(String lineItemId, String substitutionOption);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemComments(String lineItemId, String lineItemComments);

    SCRATCHPromise<SCRATCHOperationResult<Cart>> removeCouponFromShoppingCart(String couponCode);
    
    SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShippingAddress(Address address);
}
