/*
 * Supplies observable lists of delivery or pick-up time slots for the profile's favorite store.
 * Both public methods read the favorite store id when they are called and pass it, with a
 * fulfillment type, to getTimeSlot. getTimeSlot maps each cart emitted by the shopping cart
 * service to a reservation query for that cart's customer. The query uses switchMap, so every new
 * cart emission starts a fresh query.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.FulfillmentMethodType;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.TimeSlotService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.List;

public class TimeSlotServiceImpl implements TimeSlotService {
    private CheckoutReservationService reservationService;
    private ShoppingCartService shoppingCartService;
    private ApplicationContext applicationContext;


    public TimeSlotServiceImpl(CheckoutReservationService reservationService,
                               ShoppingCartService shoppingCartService,
                               ApplicationContext applicationContext) {
        this.reservationService = reservationService;
        this.shoppingCartService = shoppingCartService;
        this.applicationContext = applicationContext;

    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableDeliveryTimeSlot() {
        // The store id is read once per call and captured, so a later change of favorite store
        // does not reach an observable already returned.
        return getTimeSlot(applicationContext.getProfile().getFavoriteStoreId(), FulfillmentMethodType.delivery);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailablePickUpTimeSlot() {
        return getTimeSlot(applicationContext.getProfile().getFavoriteStoreId(), FulfillmentMethodType.pick_up);
    }

    private SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getTimeSlot(final String storeNumber, final FulfillmentMethodType fulfillmentMethodType) {
        // The store number and fulfillment type are fixed when the function is built; only the
        // customer id changes, taken from each cart the shopping cart observable emits.
        SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> slotsObs = shoppingCartService.shoppingCart().switchMap(new SCRATCHFunction<Cart, SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>>>() {
            @Override
            public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> apply(Cart cart) {

                // The fulfillment type is passed by its name string rather than as the enum value.
                return reservationService.getAvailableTimeSlots(cart.customerId(), fulfillmentMethodType.getName(),  storeNumber);
            }
        });
        return slotsObs;
    }


}
