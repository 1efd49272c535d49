/*
 * Sets one product's quantity in a cart held in memory, as a CartSerialOperation step. The cart
 * arrives through setCart and must be set before internalRun runs. Only the first shipment's line
 * items are scanned: each item whose productId matches is replaced by a copy carrying newQuantity,
 * and the other items are reused. A cart with no shipments, or with no items in its first
 * shipment, is dispatched as an unchanged copy.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartProductQuantityOperation extends Operation<Cart> implements CartSerialOperation {
    /**
     * Not final because it is supplied after construction through setCart.
     */
    private Cart cart;

    private final String productId;
    private final int newQuantity;

    public UpdateCartProductQuantityOperation(String productId, int newQuantity) {
        this.productId = productId;
        this.newQuantity = newQuantity;
    }

    @Override
    protected void internalRun() {
        Cart result = new CartImpl(cart);
        if (SCRATCHCollectionUtils.isNotEmpty(result.shipments()) && SCRATCHCollectionUtils.isNotEmpty(result.shipments().get(0).lineItems())) {
            List<Cart.Shipment.LineItemDetail> newLineItems = new ArrayList<>();
            for (Cart.Shipment.LineItemDetail lineItem : result.shipments().get(0).lineItems()) {
                // Every matching line changes, duplicates included. For example, updating B to 5
                // turns A(2), B(1) into A(2), B(5) in the same order.
                if (lineItem.productId().equals(productId)) {
                    CartImpl.ShipmentImpl.LineItemDetailImpl copy = new CartImpl.ShipmentImpl.LineItemDetailImpl(lineItem);
                    copy.setQuantity(newQuantity);
                    newLineItems.add(copy);
                } else {
                    newLineItems.add(lineItem);
                }
            }
            result = CartUtil.getCartByReplacingLineItems(result, newLineItems);
        }
        // Success is dispatched even when no line item matched productId.
        dispatchSuccess(result);
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
