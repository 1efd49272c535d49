/*
 * Adds a quantity of one product to a cart and returns the changed cart as the operation's success
 * value, all within start(). The cart is wrapped in a new CartImpl and given a default shipment if
 * it has none. Then the first shipment either has the matching line item's quantity raised, or
 * gets a new line item appended. Only the first shipment is ever read or changed.
 */
package com.pelranex.service.operation;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class AddProductToLocalCartOperation extends SCRATCHShallowOperation<Cart> {
  private final static String TAG = AddProductToLocalCartOperation.class.getName();

  private final Cart cart;
  private final Cart.Shipment.LineItemDetail productToAdd;
  private final int quantity;

  public AddProductToLocalCartOperation(Cart cart, Cart.Shipment.LineItemDetail productToAdd, int quantity) {
    this.cart = cart;
    this.productToAdd = productToAdd;
    this.quantity = quantity;
  }

  @Override
  public void start() {
    SCRATCHLogger.d(TAG, "Adding product " + productToAdd.productId() + " to cart " + cart.name() + " with a quantity of " + quantity);
    CartImpl cartImpl = new CartImpl(cart);

    // An empty shipment list is replaced by one default-built shipment, so the get(0) below always
    // finds an element.
    if (cartImpl.shipments().isEmpty()) {
      cartImpl.setShipments(Collections.singletonList(CartImpl.ShipmentImpl.builder().build()));
    }

    CartImpl.ShipmentImpl shipmentImpl = (CartImpl.ShipmentImpl) cartImpl.shipments().get(0);

    // Line items match on productId. Annimon's findSingle yields an empty Optional when none match
    // and throws when two or more match, so the shipment must hold at most one line per product.
    // The cast assumes line items are LineItemDetailImpl instances.
    CartImpl.ShipmentImpl.LineItemDetailImpl existingItem = (CartImpl.ShipmentImpl.LineItemDetailImpl) Stream.of(shipmentImpl.lineItems())
        .filter(lineItem -> lineItem.productId().equals(productToAdd.productId()))
        .findSingle()
        .orElse(null);

    if (existingItem != null) {
      // Quantities are summed with no bound or sign check. For example, an existing line of 2 plus
      // a quantity of 3 becomes 5, and a quantity of -1 would lower it to 1.
      existingItem.setQuantity(existingItem.quantity() + quantity);
    } else {
      // The new item goes into a fresh ArrayList that is then set on the shipment, so the
      // shipment's previous list object is never modified in place.
      List<Cart.Shipment.LineItemDetail> newLineItems = new ArrayList<>(shipmentImpl.lineItems());

      CartImpl.ShipmentImpl.LineItemDetailImpl newPrintLineItem = new CartImpl.ShipmentImpl.LineItemDetailImpl(productToAdd);
      newPrintLineItem.setQuantity(quantity);
      newLineItems.add(newPrintLineItem);
      shipmentImpl.setLineItems(newLineItems);
    }

    dispatchSuccess(cartImpl);
  }
}
