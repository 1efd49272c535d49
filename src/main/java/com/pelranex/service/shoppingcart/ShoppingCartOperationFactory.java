/*
 * Declares the factory that builds one SCRATCHOperation for each shopping cart action, each
 * yielding the resulting Cart. The interface-level annotations make every parameter and return
 * value non-null by default. Only parameters marked @Nullable may be null, and implementations
 * must not return null. The cart service is supplied through registerCartService rather than
 * through method arguments.
 */
package com.pelranex.service.shoppingcart;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * "Operation Factory" for the Shopping Cart.
 */
@ParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public interface ShoppingCartOperationFactory {

    /**
     * Registration is a call separate from construction. None of the other methods take a service
     * argument.
     */
    void registerCartService(@Nonnull ShoppingCartService shoppingCartService);

    SCRATCHOperation<Cart> makeFetchShoppingCartOperation(String cartName);

    /**
     * Product and line-item methods identify items by id only and take no cart name. Only
     * makeFetchShoppingCartOperation takes a cart name.
     */
    SCRATCHOperation<Cart> makeAddProductOperation(String productId, int quantity);

    SCRATCHOperation<Cart> makeRemoveProductOperation(String productId);

    SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(String productId, int quantity);

    SCRATCHOperation<Cart> makeUpdateCartPaymentOperation(@Nullable Address shippingAddress, PaymentMethod paymentMethod);

    SCRATCHOperation<Cart> makeUpdateGiftOperation(String giftId, int giftQuantity, double giftPrice, String giftName);
    
    /**
     * Both customer and comments may be null here. By contrast, the customer of
     * makeUpdateCustomerDetailsOperation is non-null by default.
     */
    SCRATCHOperation<Cart> makeUpdateCustomerDetailAndCommentsOperation(@Nullable Cart.Customer customer, @Nullable String shoppingCartComments);
    
    SCRATCHOperation<Cart> makeUpdateCartCommentsOperation(@Nullable String shoppingCartComments);

    SCRATCHOperation<Cart> makeCompleteCartOperation(Cart cart);

    SCRATCHOperation<Cart> makeUpdateAirMilesCardNumberOperation(@Nullable String airMilesCardNumber);

    SCRATCHOperation<Cart> makeInjectFloorPlanOperation(Cart cart);

    SCRATCHOperation<Cart> makeAddPaymentTokenOperation(String paymentToken, boolean storeCreditCard);

    SCRATCHOperation<Cart> makeCreatePaymentOperation(@Nullable Address billingAddress, PaymentMethod newPaymentMethod);

    SCRATCHOperation<Cart> makeCompleteCartWithActiveCoupon(Cart cart);

    SCRATCHOperation<Cart> makeUpdateMandatoryDataBeforeOrderCompletionOperation(StoreDetailOverture storeDetailOverture,
                                                                                 String mandatoryData);

    SCRATCHOperation<Cart> makeValidateInventoryOperation(String cartId);

    SCRATCHOperation<Cart> makeTransferShoppingListToShoppingCartOperation(String fromShoppingListUuid);

    /**
     * makeTransferShoppingCartHttpOperation takes the same two store numbers in the same
     * from-then-to order, and callers must keep that order for both.
     */
    SCRATCHOperation<Cart> makeTransferShoppingCartOperation(String fromStoreNumber, String toStoreNumber);

    /**
     * Only fulfillmentMethod may be null. ShoppingCartService.updateShipment places mailingAddress
     * before fulfillmentMethod, so take care with the order when passing values between the two.
     */
    SCRATCHOperation<Cart> makeUpdateShoppingCartShipmentOperation(String shipmentId,
                                                                   @Nullable FulfillmentMethod fulfillmentMethod,
                                                                   Address mailingAddress);

    SCRATCHOperation<Cart> makeApplyCouponToShoppingCartOperation(String couponCode);

    SCRATCHOperation<Cart> makeUpdateBillingAddressOperation(Address billingAddress);

    SCRATCHOperation<Cart> makeUpdateProductSubstitutionOptionOperation(String lineItemId, String substitutionOption);

    SCRATCHOperation<Cart> makeTransferShoppingCartHttpOperation(String fromStoreNumber, String toStoreNumber);

    SCRATCHOperation<Cart> makeUpdateLineItemCommentsOperation(String lineItemId, String lineItemComments);

    SCRATCHOperation<Cart> makeRemoveCouponFromShoppingCartOperation(String couponCode);

    SCRATCHOperation<Cart> makeUpdateCustomerDetailsOperation(Cart.Customer customer);

}
