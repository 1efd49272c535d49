/*
 * Merges the latest favourite store, delivery slots, pickup slots, authentication state and user
 * position into one time-slot result. An empty result is emitted unless the store lookup
 * succeeded, the user is logged in, and at least one of the two slot lookups succeeded. Otherwise
 * time-slot view data is built from all five values. Each call creates its own output observable
 * and its own combined subscription.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.OnlineOrderTimeSlotController;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlotImpl;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Coordinates;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.TimeSlotService;
import com.pelranex.service.store.StoreService;

import java.util.List;

public class OnlineOrderTimeSlotControllerImpl implements OnlineOrderTimeSlotController {
    private TimeSlotService timeSlotService;
    private StoreService storeService;
    private AccountController accountController;
    private GeolocationService geolocationService;

    public OnlineOrderTimeSlotControllerImpl(final TimeSlotService _timeSlotService,
                                             final StoreService _storeService,
                                             final AccountController _accountController,
                                             final GeolocationService _geolocationService) {
        timeSlotService = _timeSlotService;
        storeService = _storeService;
        accountController = _accountController;
        geolocationService = _geolocationService;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<OnlineOrderTimeSlot>> getOnlineOrderTimeSlot() {
        SCRATCHObservableImpl<SCRATCHOperationResult<OnlineOrderTimeSlot>> onlineOrderTimeSlotObservable = new SCRATCHObservableImpl<>(true);

        // Each addObservable call returns a handle that later picks that source's value out of the
        // combined Object array.
        SCRATCHObservableCombineLatest.Builder combineObservablesBuilder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<StoreDetailOverture>> favoriteStoreTypedValue = combineObservablesBuilder.addObservable(storeService.getFavouriteStore());
        // These two handles are raw types, so their values are cast to raw SCRATCHOperationResult
        // when read below.
        SCRATCHObservableCombineLatest.TypedValue availableDeliveryTimeSlotTypedValue = combineObservablesBuilder.addObservable(timeSlotService.getAvailableDeliveryTimeSlot());
        SCRATCHObservableCombineLatest.TypedValue availablePickUpTimeSlotTypedValue = combineObservablesBuilder.addObservable(timeSlotService.getAvailablePickUpTimeSlot());
        SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue = combineObservablesBuilder.addObservable(accountController.getAuthenticationState());
        SCRATCHObservableCombineLatest.TypedValue<Coordinates> userPositionTypedValue = combineObservablesBuilder.addObservable(geolocationService.getUserPosition());

        // Every combined event rebuilds the whole result from the latest value of every source,
        // and the output is sent to the observable returned by this call.
        combineObservablesBuilder
                .build()
                .subscribe(new SCRATCHObservable.Callback<Object[]>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, Object[] values) {

                        SCRATCHOperationResult<StoreDetailOverture> favoriteStoreResult = favoriteStoreTypedValue.getFromArray(values);
                        SCRATCHOperationResult availableDeliveryTimeSlotResult = (SCRATCHOperationResult) availableDeliveryTimeSlotTypedValue.getFromArray(values);
                        SCRATCHOperationResult availablePickUpTimeSlotResult = (SCRATCHOperationResult) availablePickUpTimeSlotTypedValue.getFromArray(values);
                        AuthenticationState authenticationStateTypedValueFromArray = authenticationStateTypedValue.getFromArray(values);
                        Coordinates userPosition = userPositionTypedValue.getFromArray(values);

                        // If we have no favourite store, or if the user is not logged in, or there are no delivery or pickup time slots then don't display the TimeSlot at all
                        if (!favoriteStoreResult.isSuccess()
                                || authenticationStateTypedValueFromArray != AuthenticationState.logged_in
                                || !(availableDeliveryTimeSlotResult.isSuccess() || availablePickUpTimeSlotResult.isSuccess())) {
                            onlineOrderTimeSlotObservable.notifyEvent(SCRATCHOperationResultResponse.createEmpty());
                        } else {
                            // Reached only when the store succeeded, the user is logged in and at
                            // least one slot lookup succeeded. Both slot lists are taken through
                            // raw List casts, and the position is passed on as received.
                            OnlineOrderTimeSlotImpl onlineOrderTimeSlot = OnlineOrderTimeSlotImpl.builder()
                                    .store(favoriteStoreResult.getSuccessValue())
                                    .deliveries((List) availableDeliveryTimeSlotResult.getSuccessValue())
                                    .pickUps((List) availablePickUpTimeSlotResult.getSuccessValue())
                                    .userPosition(userPosition)
                                    .build();

                            // The built time slot is wrapped in a successful response. The empty
                            // case above uses createEmpty instead, so subscribers can tell the two
                            // apart.
                            onlineOrderTimeSlotObservable.notifyEvent(new SCRATCHOperationResultResponse<>(onlineOrderTimeSlot));
                        }
                    }
                });

        return onlineOrderTimeSlotObservable;
    }
}
