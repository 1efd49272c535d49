package com.pelranex.service.ecom.checkout.util;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;

import javax.annotation.Nullable;

/**
 * Checkout rules shared by the checkout screens.
 */
public final class CheckoutUtil {

    private CheckoutUtil() {
    }

    /**
     * Whether what the customer agreed to at review changed in between: the total, the number of
     * items, the fulfillment method, place and time, the shipping address or the payment method.
     * Carts without a shipment compare on the total and item count alone. A missing initial cart
     * counts as no change.
     */
    public static boolean hasCheckoutImportantInformationChanged(@Nullable Cart initialCart, Cart cart) {
        if (initialCart == null) {
            return false;
        }
        if (Double.compare(initialCart.total(), cart.total()) != 0 || initialCart.itemCount() != cart.itemCount()) {
            return true;
        }
        final Cart.Shipment initialShipment = SCRATCHCollectionUtils.first(initialCart.shipments());
        final Cart.Shipment shipment = SCRATCHCollectionUtils.first(cart.shipments());
        if (initialShipment == null || shipment == null) {
            return initialShipment != shipment;
        }
        return !SCRATCHObjectUtils.nullSafeObjectEquals(fulfillmentType(initialShipment.fulfillmentMethod()), fulfillmentType(shipment.fulfillmentMethod()))
                || !SCRATCHObjectUtils.nullSafeObjectEquals(initialShipment.fulfillmentLocationId(), shipment.fulfillmentLocationId())
                || !SCRATCHObjectUtils.nullSafeObjectEquals(initialShipment.fulfillmentScheduledTimeBeginDate(), shipment.fulfillmentScheduledTimeBeginDate())
                || !SCRATCHObjectUtils.nullSafeObjectEquals(initialShipment.fulfillmentScheduledTimeEndDate(), shipment.fulfillmentScheduledTimeEndDate())
                || !SCRATCHObjectUtils.nullSafeObjectEquals(addressId(initialShipment.address()), addressId(shipment.address()))
                || !SCRATCHObjectUtils.nullSafeObjectEquals(paymentMethodId(initialCart), paymentMethodId(cart));
    }

    @Nullable
    private static String fulfillmentType(@Nullable FulfillmentMethod method) {
        return method == null ? null : method.type();
    }

    @Nullable
    private static String addressId(@Nullable Address address) {
        return address == null ? null : address.id();
    }

    @Nullable
    private static String paymentMethodId(Cart cart) {
        final Cart.Payment payment = SCRATCHCollectionUtils.first(cart.payments());
        final PaymentMethod method = payment == null ? null : payment.paymentMethod();
        return method == null ? null : method.id();
    }
}
