/*
 * Declares the shopping cart calls: fetch the default cart, with or without an inventory
 * validation workflow, move a default cart or a shopping list into a cart, and set shipment,
 * payment and payment-token data. Some methods return SCRATCHHttpOperation and others
 * SCRATCHOperation, so callers get different operation types depending on the call.
 */
package com.pelranex.api.overture.lists;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.ecom.payment.online.AddPaymentTokenRequest;
import com.pelranex.model.Cart;
import com.pelranex.model.CartResponse;
import com.pelranex.model.carts.UpdateCartPaymentRequest;
import com.pelranex.model.carts.UpdateCartShipmentRequest;

public interface ShoppingCartHttpOperationFactory {
    public SCRATCHHttpOperation<Cart> getDefaultCart(
            String scope);

    public SCRATCHHttpOperation<Cart> getDefaultCartWithInventoryValidationWorkflow(
            String scope);

    public SCRATCHOperation<Cart> transferDefaultCart(
            String scope,
            String from);

    public SCRATCHOperation<CartResponse> transferShoppingListToShoppingCart(
            String shoppingListCartId);

    public SCRATCHOperation<Cart> updateShipment(
            String storeId,
            String cartId,
            String shipmentId,
            String addressId,
            UpdateCartShipmentRequest body);

    /**
     * updatePayment and createPayment take the same body type, but only updatePayment also takes a
     * tokenId.
     */
    public SCRATCHOperation<Cart> updatePayment(
            String storeId,
            String cartId,
            String paymentId,
            String tokenId,
            UpdateCartPaymentRequest body);

    public SCRATCHOperation<Cart> createPayment(
            String storeId,
            String cartId,
            String paymentId,
            UpdateCartPaymentRequest body);

    public SCRATCHHttpOperation<Cart> addPaymentToken(
            String storeId,
            AddPaymentTokenRequest body);
}
