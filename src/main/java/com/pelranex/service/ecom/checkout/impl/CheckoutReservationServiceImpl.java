/*
 * Wraps the reservation HTTP endpoints for checkout in three calls. Listing slots passes straight
 * through to the factory. Reserving first waits for the store's time zone id and converts the
 * slot's date with its start and end hours to GMT through toGMT. It then adds the culture and sale
 * scope from the property resolver, sends the request, and relays the first result on an
 * observable that is returned at once. Reading the expiration builds a promise on an unstarted
 * operation, starts it, and parses the returned date.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.timeslots.ReservationHttpFactory;
import com.pelranex.api.ecom.timeslots.ReserveTimeSlotRequestImpl;
import com.pelranex.api.ecom.timeslots.ReserveTimeSlotResponse;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.ReservationDateFormattingService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Reads and reserves time slots through the reservation endpoints. A slot's date and hours are in
 * the store's time zone; the reservation is sent with its begin and end in GMT.
 */
public class CheckoutReservationServiceImpl implements CheckoutReservationService {

    private final ReservationHttpFactory httpFactory;
    private final ReservationDateFormattingService dateFormattingService;
    private final TimezoneProvider timezoneProvider;
    /**
     * Resolves the culture and sale scope placeholders each time a reservation request is built.
     */
    private final ItchPropertyResolver propertyResolver;

    public CheckoutReservationServiceImpl(ReservationHttpFactory httpFactory,
                                          ReservationDateFormattingService dateFormattingService,
                                          TimezoneProvider timezoneProvider,
                                          ItchPropertyResolver propertyResolver) {
        this.httpFactory = httpFactory;
        this.dateFormattingService = dateFormattingService;
        // Supplies the store's zone id; each reservation uses only its first value.
        this.timezoneProvider = timezoneProvider;
        this.propertyResolver = propertyResolver;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots(String customerId, String fulfillmentMethodType, String storeId) {
        // The operation's finish event is returned as is, and the slot list is whatever the
        // factory's result holds.
        return httpFactory.getAvailableTimeSlots(customerId, fulfillmentMethodType, storeId).didFinishEvent();
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(final String customerId, final String storeId, final String fulfillmentMethodType, final String date, final TimeSlot.Hour time) {
        // Returned before the time zone is known. It emits only after the zone arrives and the
        // reservation call finishes, so nothing is emitted if the zone never arrives.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        // The service reaches the callback as its service parameter, and every later step uses
        // that parameter instead of the enclosing this.
        timezoneProvider.timezoneId().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<String, CheckoutReservationServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, String timezoneId, CheckoutReservationServiceImpl service) {
                final ReserveTimeSlotRequestImpl request = new ReserveTimeSlotRequestImpl();
                // Begin and end share the same date and differ only in the hour. If either one
                // parses to null, that field is set to null and the request is still sent.
                request.setBeginDate(service.toGMT(date, time.startTime(), timezoneId));
                request.setEndDate(service.toGMT(date, time.endTime(), timezoneId));
                request.setCultureName(service.propertyResolver.resolve("{cultureName}"));
                request.setFullfilmentMethodType(fulfillmentMethodType);
                request.setScopeId(service.propertyResolver.resolve("{saleScope}"));

                // Only the first finish event is relayed. A success becomes an empty result, and a
                // failure forwards the server's errors unchanged.
                service.httpFactory.reserveTimeSlot(storeId, customerId, request)
                        .didFinishEvent()
                        .first()
                        .subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<ReserveTimeSlotResponse>>() {
                            @Override
                            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<ReserveTimeSlotResponse> result) {
                                if (result.isSuccess()) {
                                    observable.notifyEvent(new SCRATCHOperationResultResponse<Void>());
                                } else {
                                    observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(result.getErrors()));
                                }
                            }
                        });
            }
        });

        return observable;
    }

    /**
     * A slot's date ("yyyy-MM-dd") and hour ("HH:mm:ss") read in the store's zone, written in GMT.
     */
    private String toGMT(String date, String hour, String timezoneId) {
        final Date parsed = dateFormattingService.parseDate(date + "T" + hour, timezoneId);
        // A null parse returns null at once, so formatGMTReservationDate is never called with
        // null.
        return parsed == null ? null : dateFormattingService.formatGMTReservationDate(parsed);
    }

    /**
     * Resolves with the reservation's expiration, or with no date when there is no reservation or
     * its date can't be read. A failed request rejects.
     */
    @Override
    public SCRATCHPromise<SCRATCHStateData<Date>> getCurrentTimeSlotExpiration(String cartId, String scopeId) {
        // The factory hands the operation back unstarted: it is started once its end is listened to.
        final SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> operation = httpFactory.getCurrentTimeSlotExpiration(scopeId, cartId);
        final SCRATCHPromise<SCRATCHStateData<Date>> expiration = SCRATCHPromise.fromSingle(operation.didFinishEvent().first())
                .onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<CurrentTimeSlotExpirationResponseOverture>, SCRATCHPromise<SCRATCHStateData<Date>>>() {
                    @Override
                    public SCRATCHPromise<SCRATCHStateData<Date>> apply(SCRATCHOperationResult<CurrentTimeSlotExpirationResponseOverture> result) {
                        // A failed request rejects with its first error only, and any further
                        // errors are dropped.
                        if (!result.isSuccess()) {
                            return SCRATCHPromise.rejected(result.getErrors().get(0));
                        }
                        final CurrentTimeSlotExpirationResponseOverture response = result.getSuccessValue();
                        // A null response and an empty date string both end in
                        // createSuccess(null). Callers therefore see success either way and must
                        // check the date for null.
                        final String expirationDate = response == null ? null : response.expirationDate();
                        final Date date = SCRATCHStringUtils.isNullOrEmpty(expirationDate) ? null : dateFormattingService.parseGTMDate(expirationDate);
                        return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(date));
                    }
                });
        operation.start();
        return expiration;
    }
}
