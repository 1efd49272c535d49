/*
 * Sets a customer note on those line items of the cart's first shipment whose product id matches,
 * as one cart mutation step. modifyCart rebuilds that shipment's line-item list from wrapper
 * copies and gives each match a new property bag. It then writes the shipment back at index 0 of a
 * copied shipment list. A cart with no shipments is returned untouched.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartItemCommentsOperation extends MutateCartOperation {

    private static final String TAG = UpdateCartItemSubstitutionOptionOperation.class.getName();

    private final String productId;
    private final String comments;

    public UpdateCartItemCommentsOperation(String productId, String comments) {
        this.productId = productId;
        this.comments = comments;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        SCRATCHLogger.d(TAG, "Updating comment for product " + productId + " with " + comments);

        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
            // Only the first shipment is read and updated; any further shipments are kept as they are.
            CartImpl.ShipmentImpl shipmentImpl = new CartImpl.ShipmentImpl(cart.shipments().get(0));
            if (SCRATCHCollectionUtils.isNotEmpty(shipmentImpl.lineItems())) {
                // Every line item is rewrapped and re-added in its original order, so items that
                // don't match stay in the list, and if several items share the product id, each of
                // them gets the note.
                List<Cart.Shipment.LineItemDetail> lineItems = new ArrayList<>();
                for (Cart.Shipment.LineItemDetail lineItemDetail : shipmentImpl.lineItems()) {
                    CartImpl.ShipmentImpl.LineItemDetailImpl lineItemDetailImpl = new CartImpl.ShipmentImpl.LineItemDetailImpl(lineItemDetail);
                    if (lineItemDetailImpl.productId().equals(productId)) {
                        CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag;
                        if (lineItemDetailImpl.propertyBag() != null) {
                            // The new bag is built from the item's current bag when one exists,
                            // and from an empty bag otherwise.
                            propertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl(lineItemDetailImpl.propertyBag());
                        } else {
                            propertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();
                        }
                        propertyBag.setCustomerNote(comments);
                        lineItemDetailImpl.setPropertyBag(propertyBag);
                    }
                    lineItems.add(lineItemDetailImpl);
                }
                shipmentImpl.setLineItems(lineItems);
            }
            // The shipment list is copied and only index 0 is replaced, which keeps later
            // shipments and their order; this also runs when the first shipment has no line items,
            // replacing it with its plain copy.
            List<Cart.Shipment> shipments = new ArrayList<>(cart.shipments());
            shipments.set(0, shipmentImpl);
            cart.setShipments(shipments);
        }

        return cart;
    }
}
