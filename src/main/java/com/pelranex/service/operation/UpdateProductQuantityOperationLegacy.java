/*
 * Sets one product's quantity in a named shopping list that it fetches from ShoppingListService,
 * instead of receiving the cart through a setter. start waits for the first value of
 * shoppingList(cartName) and copies it. It then rewrites the matching line items in the first
 * shipment and dispatches the result as success. The line-item rewrite is the same as in
 * UpdateCartProductQuantityOperation, so both must be edited to keep their behaviour identical.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.ShoppingListService;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateProductQuantityOperationLegacy extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = UpdateProductQuantityOperationLegacy.class.getName();

    private final String cartName;
    private final String productId;
    private final int newQuantity;

    private final ShoppingListService shoppingListService;

    public UpdateProductQuantityOperationLegacy(String cartName, String productId, int newQuantity, ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.productId = productId;
        this.newQuantity = newQuantity;
        this.shoppingListService = shoppingListService;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Updating product " + productId + " with new quantity " + newQuantity + " for cart " + cartName);

        // Only the first emission is taken, so later changes to the list do not re-run the update.
        subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, UpdateProductQuantityOperationLegacy>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart parameter, UpdateProductQuantityOperationLegacy callbackParent) {
                Cart result = new CartImpl(parameter);
                // Only shipment 0 is considered, and lines in other shipments keep their
                // quantities. A cart with no shipments, or an empty first shipment, is dispatched
                // as an unchanged copy.
                if (SCRATCHCollectionUtils.isNotEmpty(result.shipments()) && SCRATCHCollectionUtils.isNotEmpty(result.shipments().get(0).lineItems())) {
                    List<Cart.Shipment.LineItemDetail> newLineItems = new ArrayList<>();
                    for (Cart.Shipment.LineItemDetail lineItem : result.shipments().get(0).lineItems()) {
                        // Every line with this product id gets the new quantity. For example,
                        // product P with quantity 3 turns P(1), Q(2) into P(3), Q(2) in the same
                        // order. Non-matching items are reused, not copied.
                        if (lineItem.productId().equals(callbackParent.productId)) {
                            CartImpl.ShipmentImpl.LineItemDetailImpl copy = new CartImpl.ShipmentImpl.LineItemDetailImpl(lineItem);
                            copy.setQuantity(callbackParent.newQuantity);
                            newLineItems.add(copy);
                        } else {
                            newLineItems.add(lineItem);
                        }
                    }
                    result = CartUtil.getCartByReplacingLineItems(result, newLineItems);
                }
                // Success is dispatched even when no line item matched the product.
                callbackParent.dispatchSuccess(result);
            }
        }));
    }
}
