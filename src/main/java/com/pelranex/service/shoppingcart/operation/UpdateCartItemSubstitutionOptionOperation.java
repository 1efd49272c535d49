/*
 * Sets the substitution option on every line item, in every shipment, whose product id matches, as
 * one cart mutation step. modifyCart rebuilds the whole shipment list in its original order and
 * wraps each shipment and line item in a new implementation object. Each match gets a new property
 * bag built from its current one. A cart with no shipments receives an empty list.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartItemSubstitutionOptionOperation extends MutateCartOperation {

    private static final String TAG = UpdateCartItemSubstitutionOptionOperation.class.getName();

    private final String productId;
    private final String newSubstitutionOption;

    public UpdateCartItemSubstitutionOptionOperation(String productId, String newSubstitutionOption) {
        this.productId = productId;
        this.newSubstitutionOption = newSubstitutionOption;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        List<Cart.Shipment> shipmentList = new ArrayList<>();

        for (Cart.Shipment shipment : cart.shipments()) {
            CartImpl.ShipmentImpl shipmentImpl = new CartImpl.ShipmentImpl(shipment);
            List<Cart.Shipment.LineItemDetail> lineItems = new ArrayList<>();
            for (Cart.Shipment.LineItemDetail lineItemDetail : shipment.lineItems()) {
                CartImpl.ShipmentImpl.LineItemDetailImpl lineItemDetailImpl = new CartImpl.ShipmentImpl.LineItemDetailImpl(lineItemDetail);
                // The match compares the original item's product id with equals, so matching items
                // in several shipments are all updated, while the others are re-added unchanged.
                if (lineItemDetail.productId().equals(productId)) {
                    CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag =
                            new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl(lineItemDetail.propertyBag());
                    propertyBag.setSubstitution(newSubstitutionOption);
                    lineItemDetailImpl.setPropertyBag(propertyBag);
                }
                lineItems.add(lineItemDetailImpl);
            }
            shipmentImpl.setLineItems(lineItems);
            shipmentList.add(shipmentImpl);
        }
        // The rebuilt list replaces the cart's shipments as a whole, and the same cart instance is
        // returned.
        cart.setShipments(shipmentList);

        return cart;
    }
}
