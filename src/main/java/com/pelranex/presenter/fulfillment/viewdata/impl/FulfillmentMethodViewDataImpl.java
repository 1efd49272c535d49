/*
 * Turns a fulfillment method into fixed display data: its availability flag and a localized label
 * chosen from its type.
 */
package com.pelranex.presenter.fulfillment.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData;

import javax.annotation.Nonnull;

public class FulfillmentMethodViewDataImpl extends InjectableViewData implements FulfillmentMethodViewData {

    transient LocalizedStringSource localizedStringSource;
    private final String displayName;
    private final boolean isAvailable;

    /**
     * Both values are worked out once here, so later changes to the method object are not
     * reflected by the getters.
     */
    public FulfillmentMethodViewDataImpl(FulfillmentMethod fulfillmentMethod) {
        this.displayName = mapFulfillmentMethodToDisplayName(fulfillmentMethod);
        this.isAvailable = fulfillmentMethod.isAvailable();
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }

    private String mapFulfillmentMethodToDisplayName(FulfillmentMethod fulfillmentMethod) {
        String deliveryPayloadLow = "Delivery".toLowerCase();
        String pickUpPayloadLow = "PickUp".toLowerCase();

        // The type is compared ignoring case, so "DELIVERY" or "delivery" selects the delivery
        // label and "pickup" the pickup label; any other type leaves the key null before the
        // lookup.
        LocalizedString localizedString =
                fulfillmentMethod.type().toLowerCase().equals(deliveryPayloadLow) ? LocalizedString.CHECKOUT_FULFILLMENT_METHOD_DELIVERY :
                        fulfillmentMethod.type().toLowerCase().equals(pickUpPayloadLow) ? LocalizedString.CHECKOUT_FULFILLMENT_METHOD_PICKUP : null;

        return localizedStringSource.get(localizedString);
    }
}
