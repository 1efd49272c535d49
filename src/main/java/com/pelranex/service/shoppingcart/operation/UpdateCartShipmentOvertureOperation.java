/*
 * Pushes the chosen store, fulfillment method and shipping address to the shopping-cart HTTP API
 * for the cart's first shipment. As a CartSerialOperation, it needs setCart before it runs, and
 * internalRun throws otherwise. A cart without shipments succeeds at once with that same cart and
 * sends no request. Otherwise a request is built from the constructor values plus the first
 * shipment's location type and schedule, and the factory's HTTP operation is dispatched as the
 * composed result.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.UpdateCartShipmentRequestImpl;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.operation.ComposableOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartShipmentOvertureOperation extends ComposableOperation<Cart> implements CartSerialOperation {
    /**
     * It is sent as the fulfillment location id of the updated shipment.
     */
    private final String storeId;
    private final ItchPropertyResolver propertyResolver;
    @Nullable
    private final Address address;
    @Nullable
    private final FulfillmentMethod fulfillmentMethod;
    private final ShoppingCartHttpOperationFactory httpOperationFactory;
    private final CartScopeProvider scopeProvider;
    @Nullable
    private Cart cart;


    public UpdateCartShipmentOvertureOperation(String storeId,
                                               ItchPropertyResolver propertyResolver,
                                               @Nullable FulfillmentMethod fulfillmentMethod,
                                               @Nullable Address address,
                                               CartScopeProvider scopeProvider,
                                               ShoppingCartHttpOperationFactory httpOperationFactory) {
        this.storeId = storeId;
        this.propertyResolver = propertyResolver;
        this.fulfillmentMethod = fulfillmentMethod;
        this.address = address;
        this.scopeProvider = scopeProvider;
        this.httpOperationFactory = httpOperationFactory;
    }


    @Override
    protected void internalRun() {
        if (cart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }

        // Both a null and an empty shipment list take this path, so nothing is sent to the server.
        if (SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())) {
            dispatchSuccess(cart);
        } else {
            String customerId = cart.customerId();
            String cartName = cart.name();
            UpdateCartShipmentRequestImpl request = new UpdateCartShipmentRequestImpl();
            request.setFulfillmentLocationId(storeId);
            request.setCultureName(propertyResolver.resolve("{cultureName}"));

            // Only the first shipment is updated: its id addresses the request, and its location
            // type and scheduled time window are copied as they are, so the existing schedule is
            // sent back unchanged.
            Cart.Shipment shipment = cart.shipments().get(0);
            String shipmentId = shipment.id();
            request.setFulfillmentLocationType(shipment.fulfillmentLocationType());
            request.setFulfillmentScheduleMode(shipment.fulfillmentScheduleMode());
            request.setFulfillmentScheduledTimeBeginDate(shipment.fulfillmentScheduledTimeBeginDate());
            request.setFulfillmentScheduledTimeEndDate(shipment.fulfillmentScheduledTimeEndDate());

            // With a method, its provider id is sent and its name is used, with defaultString
            // falling back to "Delivery". With no method, no provider id is set and the name is
            // "Delivery".
            if (fulfillmentMethod != null) {
                request.setShippingProviderId(fulfillmentMethod.shippingProviderId());
                request.setFulfillmentMethodName(SCRATCHStringUtils.defaultString(fulfillmentMethod.name(), "Delivery"));
            } else {
                request.setFulfillmentMethodName("Delivery");
            }

            // A null address is accepted, because the util makes a null-safe copy without the
            // address id.
            request.setShippingAddress(AddressUtil.getNullSafeAddressCopyWithoutId(address));

            String scope = scopeProvider.getShoppingCartScope();

            dispatchComposedOperationResult(httpOperationFactory.updateShipment(scope, customerId, cartName, shipmentId, request));
        }
    }

    @Override
    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
