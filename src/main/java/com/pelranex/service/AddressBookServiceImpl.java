/*
 * Keeps the user's address list in a shared observable and reloads it over HTTP. A fetch runs
 * whenever the app is in the foreground while logged in, and after each successful create, update
 * or delete. Entering the authentified state resets the list to empty. Each request first cancels
 * whatever the per-request subscription manager holds and replaces it, so only the latest request
 * reports back. The state subscriptions live in a separate manager that is cancelled only on
 * finalization.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.AddressBookHttpFactory;
import com.pelranex.api.overture.errormapper.OvertureAPIErrorMappingStrategy;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.AuthenticationState;
import com.pelranex.service.analytics.UserProfileSection;

import java.util.Collections;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class AddressBookServiceImpl implements AddressBookService {

    private static final String TAG = AddressBookServiceImpl.class.getName();
    /**
     * Starts as an empty list; it is replaced on each successful fetch and reset to empty on
     * authentication.
     */
    private final SCRATCHObservableImpl<List<Address>> addressObservable = new SCRATCHObservableImpl<>(true, Collections.emptyList());

    /**
     * Holds the constructor's state subscriptions for the object's whole life and is never
     * replaced.
     */
    private final SCRATCHSubscriptionManager lifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * Replaced before every request, so cancelling it drops the previous request's operation and
     * its finish subscription.
     */
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private final AddressBookHttpFactory httpFactory;
    private final AnalyticsService analyticsService;

    AddressBookServiceImpl(AddressBookHttpFactory addressBookHttpFactory, SCRATCHApplicationState scratchApplicationState, ApplicationContext applicationContext, AnalyticsService analyticsService) {
        this.httpFactory = addressBookHttpFactory;
        this.analyticsService = analyticsService;

        // Combines the latest lifecycle state with the latest authentication state; each source is
        // deduplicated so repeated values don't cause extra fetches.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> lifecycleStateTypedValue = builder.addObservable(
                scratchApplicationState.getStateChangedObservable().distinctUntilChanged());
        SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue = builder.addObservable(
                applicationContext.getAuthenticationStateObservable().distinctUntilChanged());

        // Only combined values showing FOREGROUND and logged_in pass, and each one triggers a
        // fetch, e.g. going to background and back while logged in fetches again.
        builder.build().filter(new ForegroundAndLoggedInFilter(lifecycleStateTypedValue, authenticationStateTypedValue))
                .subscribe(lifecycleBoundSubscriptionManager, this, new ForegroundAndLoggedInConsumer());

        // Each distinct switch into the authentified state clears the address list.
        applicationContext.getAuthenticationStateObservable().distinctUntilChanged()
                .filter(SCRATCHFilters.isEqualTo(AuthenticationState.authentified))
                .subscribe(lifecycleBoundSubscriptionManager, this, new AuthenticatedConsumer());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        lifecycleBoundSubscriptionManager.cancel();
        subscriptionManager.cancel();
    }

    @Override
    public SCRATCHObservable<List<Address>> getAddresses() {
        return addressObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> fetchAddresses() {
        // Cancelling first means a fetch still in flight never delivers its result or updates the
        // list.
        cancelAndRecreateSubscriptionManager();

        SCRATCHHttpOperation<List<Address>> httpOperation = httpFactory.getAddresses();
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> addressFetchObservable = new SCRATCHObservableImpl<>(true);
        // Subscribing before start means the finish event can't be emitted before anyone listens.
        httpOperation.didFinishEvent().subscribe(subscriptionManager, this, new FetchAddressesConsumer(addressFetchObservable));

        httpOperation.start();
        // Registering the operation lets the next request's cancel stop it.
        subscriptionManager.add(httpOperation);

        return addressFetchObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Address>> updateOrCreateAddress(Address address) {
        cancelAndRecreateSubscriptionManager();

        // The address is sent together with its own id.
        final SCRATCHHttpOperation<Address> addressSCRATCHHttpOperation = httpFactory.updateOrCreateAddress(address, address.id());
        // Only this request uses the Overture API error mapping; fetch and delete keep their
        // default.
        addressSCRATCHHttpOperation.setErrorMappingStrategy(new OvertureAPIErrorMappingStrategy());
        final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> addressSCRATCHObservableImpl = new SCRATCHObservableImpl<>(true);
        // The profile update is tracked when the request starts, whether or not it later succeeds.
        analyticsService.trackProfileUpdate(UserProfileSection.ADDRESS_BOOK);
        addressSCRATCHHttpOperation.didFinishEvent().subscribe(subscriptionManager, this, new AddressResultConsumer<Address>(addressSCRATCHObservableImpl));
        addressSCRATCHHttpOperation.start();
        subscriptionManager.add(addressSCRATCHHttpOperation);
        return addressSCRATCHObservableImpl;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> deleteAddress(Address address) {
        cancelAndRecreateSubscriptionManager();

        final SCRATCHHttpOperation<Void> addressSCRATCHHttpOperation = httpFactory.deleteAddress(address.id());
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> addressSCRATCHObservableImpl = new SCRATCHObservableImpl<>(true);
        analyticsService.trackProfileUpdate(UserProfileSection.ADDRESS_BOOK);
        addressSCRATCHHttpOperation.didFinishEvent().subscribe(subscriptionManager, this, new AddressResultConsumer<Void>(addressSCRATCHObservableImpl));
        addressSCRATCHHttpOperation.start();
        subscriptionManager.add(addressSCRATCHHttpOperation);

        return addressSCRATCHObservableImpl;
    }

    /**
     * Must run before a request registers its subscription, or the new subscription would be
     * cancelled along with the old ones.
     */
    private void cancelAndRecreateSubscriptionManager() {
        subscriptionManager.cancel();
        subscriptionManager = new SCRATCHSubscriptionManager();
    }

    /**
     * On success it publishes the list and reports an empty success response; on failure it logs
     * and reports the errors, leaving the current list as it was.
     */
    private static class FetchAddressesConsumer implements SCRATCHConsumer2<SCRATCHOperationResult<List<Address>>, AddressBookServiceImpl> {

        private final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> addressFetchObservable;

        FetchAddressesConsumer(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> addressFetchObservable) {
            this.addressFetchObservable = addressFetchObservable;
        }

        @Override
        public void accept(SCRATCHOperationResult<List<Address>> result, AddressBookServiceImpl addressBookService) {
            if (result.isSuccess()) {
                addressBookService.addressObservable.notifyEvent(result.getSuccessValue());
                addressFetchObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
            } else {
                HttpHelper.printErrors(TAG, result);
                addressFetchObservable.notifyEvent(new SCRATCHOperationResultResponse<>(result.getErrors()));
            }
        }
    }

    /**
     * On success it starts a refetch, on failure it logs; either way the raw result goes to the
     * caller's observable.
     */
    private static class AddressResultConsumer<T> implements SCRATCHConsumer2<SCRATCHOperationResult<T>, AddressBookServiceImpl> {

        private final SCRATCHObservableImpl<SCRATCHOperationResult<T>> addressResultObservable;

        AddressResultConsumer(SCRATCHObservableImpl<SCRATCHOperationResult<T>> addressResultObservable) {
            this.addressResultObservable = addressResultObservable;
        }

        @Override
        public void accept(SCRATCHOperationResult<T> result, AddressBookServiceImpl addressBookService) {
            if (result.isSuccess()) {
                // This cancels the manager that holds this very subscription, but the notify below
                // still runs because it is a direct call.
                addressBookService.fetchAddresses();
            } else {
                HttpHelper.printErrors(TAG, result);
            }
            addressResultObservable.notifyEvent(result);
        }
    }

    private static class AuthenticatedConsumer implements SCRATCHConsumer2<AuthenticationState, AddressBookServiceImpl> {
        @Override
        public void accept(AuthenticationState value, AddressBookServiceImpl addressBookServiceImpl) {
            addressBookServiceImpl.addressObservable.notifyEvent(Collections.emptyList());
        }
    }

    /**
     * The combined values are ignored; every value that passes the filter starts a fetch.
     */
    private static class ForegroundAndLoggedInConsumer implements SCRATCHConsumer2<Object[], AddressBookServiceImpl> {
        @Override
        public void accept(Object[] value, AddressBookServiceImpl addressBookServiceImpl) {
            addressBookServiceImpl.fetchAddresses();
        }
    }

    private static class ForegroundAndLoggedInFilter implements SCRATCHFilter<Object[]> {
        private final SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> lifecycleStateTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue;

        ForegroundAndLoggedInFilter(SCRATCHObservableCombineLatest.TypedValue<SCRATCHApplicationState.State> lifecycleStateTypedValue, SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue) {
            this.lifecycleStateTypedValue = lifecycleStateTypedValue;
            this.authenticationStateTypedValue = authenticationStateTypedValue;
        }

        @Override
        public boolean passesFilter(Object[] value) {
            // Each TypedValue reads its own source's slot from the combined array.
            SCRATCHApplicationState.State state = lifecycleStateTypedValue.getFromArray(value);
            AuthenticationState authenticationState = authenticationStateTypedValue.getFromArray(value);

            return (state == SCRATCHApplicationState.State.FOREGROUND && authenticationState == AuthenticationState.logged_in);
        }
    }
}
