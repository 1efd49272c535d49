/*
 * Presents one checkout address, billing or shipping as chosen by a subclass, to a listener and
 * routes the user's address actions. Once a listener is attached, the presenter watches
 * connectivity to enable or disable the add and change buttons. It also watches the subclass's
 * address state. A loaded address is shown with its province name, which is looked up through
 * LookUpController. Pending, no-address and failure states show a placeholder, an empty message or
 * a parent alert. Changes come back through setAddress and setPhoneNumber, which write through the
 * subclass's update observable and report only failures, while navigation requests go to the
 * parent when one is still present.
 */
package com.pelranex.presenter.checkout.address.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.impl.overture.AddressViewDataOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.address.viewdata.impl.CheckoutAddressSummaryViewDataImpl;
import com.pelranex.service.AddressBookService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.StringUtils;

import javax.annotation.Nonnull;

/**
 * Base class that holds the dependencies and the whole flow; subclasses plug in the address
 * source, the update call and the message texts through the abstract methods below.
 */
public abstract class CheckoutAddressChildPresenterImpl extends ChildPresenterImpl<CheckoutAddressChildPresenter.Listener, CheckoutAddressChildPresenter.Parent> implements CheckoutAddressChildPresenter {
    @Nonnull
    private final SCRATCHConnectivityService connectivityService;
    @Nonnull
    private final LookUpController lookUpController;
    @Nonnull
    protected final LocalizedStringSource localizedStringSource;
    @Nonnull
    private final AddressBookService addressBookService;
    /**
     * The same queue is handed to the superclass, and setPhoneNumber uses it to bring results back
     * onto it before the listener is touched.
     */
    @Nonnull
    private final SCRATCHDispatchQueue mainQueue;

    CheckoutAddressChildPresenterImpl(@Nonnull SCRATCHConnectivityService connectivityService,
                                      @Nonnull LookUpController lookUpController,
                                      @Nonnull LocalizedStringSource localizedStringSource,
                                      @Nonnull AddressBookService addressBookService,
                                      @Nonnull SCRATCHDispatchQueue mainQueue) {
        super(mainQueue);
        this.connectivityService = connectivityService;
        this.lookUpController = lookUpController;
        this.localizedStringSource = localizedStringSource;
        this.addressBookService = addressBookService;
        this.mainQueue = mainQueue;
    }

    /**
     * Subclasses bind these to one checkout address. getAddressOperationResultObservable feeds the
     * display in attachListener, getAddress gives the plain address to changeAddress and
     * setPhoneNumber, and updateAddressOperationResultObservable writes a new address. The three
     * message getters supply the text shown to the listener and parent.
     */
    protected abstract SCRATCHObservable<Address> getAddress();
    protected abstract SCRATCHObservable<SCRATCHStateData<Address>> getAddressOperationResultObservable();
    protected abstract SCRATCHObservable<SCRATCHOperationResult<Void>> updateAddressOperationResultObservable(Address address);
    protected abstract String getNoAddressMessage();
    protected abstract String getFailedToRetrieveAddressMessage();
    protected abstract String getFailedToUpdateAddressMessage();

    /**
     * The argument must be an AddressViewDataOverture, because the cast throws ClassCastException
     * for any other AddressViewData.
     */
    @Override
    public void setAddress(@Nonnull AddressViewData addressViewData) {
        // Only the first update result is handled; a failure shows the update-failure message and
        // a success shows nothing from here.
        safeObserve(updateAddressOperationResultObservable(((AddressViewDataOverture) addressViewData).getAddress()).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutAddressChildPresenterImpl>() {

            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                if (!result.isSuccess()) {
                    listener.displayError(presenter.getFailedToUpdateAddressMessage());
                }
            }
        }, this);
    }

    @Override
    public void attachListener(Listener listener) {
        // The superclass call comes first so the listener is in place before the subscriptions
        // below start delivering events.
        super.attachListener(listener);
        subscribeToConnectivity();
        // distinctUntilChanged drops a repeated equal state, so the same address does not start
        // another province lookup and redisplay.
        safeObserve(getAddressOperationResultObservable().distinctUntilChanged(), new SafeListenerCallbackWithWeakParent<SCRATCHStateData<Address>, CheckoutAddressChildPresenterImpl>() {

            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHStateData<Address> responseData, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                // Branches are tested in order: success, then pending, then a first error with
                // code 16017, which shows the no-address message and hides the change button. Any
                // other state, including errors with other codes or no errors at all, becomes a
                // retrieval-failure alert on the parent and is dropped if the parent is gone.
                if (responseData.isSuccess()) {
                    lookUpProvinceName(responseData.getData());
                } else if (responseData.isPending()) {
                    listener.showPlaceholder();
                } else if (responseData.hasErrors() && responseData.getErrors().get(0).getCode() == 16017) {
                    listener.displayNoAddresses(presenter.getNoAddressMessage());
                    listener.setChangeAddressButtonVisible(false);
                } else {
                    // parent() can be null here and at every other call site; the event is then
                    // dropped without any listener feedback.
                    CheckoutAddressChildPresenter.Parent parent = parent();
                    if (parent != null) {
                        parent.displayErrorAlert(presenter.getFailedToRetrieveAddressMessage());
                    }
                }
            }
        }, this);
    }

    /**
     * The address is shown only after its province name resolves, and only the first name emitted
     * is used, so the display waits on the lookup.
     */
    private void lookUpProvinceName(Address address) {
        safeObserve(getProvinces(address).first(), new SafeListenerCallbackWithWeakParent<String, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull String provinceName, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                // Every displayed address gets the fixed country string "Canada", whatever the
                // address itself holds.
                listener.displayAddress(new CheckoutAddressSummaryViewDataImpl(address, provinceName, "Canada"));
                listener.setChangeAddressButtonVisible(true);
                // A null or empty phone number shows the localized no-phone message and any other
                // value hides it, so the message follows the latest displayed address.
                if (SCRATCHStringUtils.isNullOrEmpty(address.phoneNumber())) {
                    listener.displayNoPhoneNumberMessage(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_ADDRESS_NO_PHONE_NUMBER));
                } else {
                    listener.hideNoPhoneNumberMessage();
                }
            }
        }, this);
    }

    /**
     * Turns the lookup controller's province list into one name for this address, using only the
     * first lookup result. A value is emitted in both branches: the AddressUtil region name when
     * the lookup succeeds with a non-empty list, otherwise an empty string. A failed lookup still
     * lets the address be displayed, with a blank province.
     */
    private SCRATCHObservable<String> getProvinces(final Address address) {
        final SCRATCHObservableImpl<String> observable = new SCRATCHObservableImpl<>(true);
        safeObserve(lookUpController.getProvinces().first(), new SafeListenerCallbackWithWeakParent<CallbackResultViewData<LookUpValueListViewData>, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull CheckoutAddressChildPresenter.Listener listener, @Nonnull CallbackResultViewData<LookUpValueListViewData> lookUpValueListViewDataCallbackResultViewData, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                if (lookUpValueListViewDataCallbackResultViewData.isSuccess() && !SCRATCHCollectionUtils.isNullOrEmpty(lookUpValueListViewDataCallbackResultViewData.getResult().getValues())) {
                    observable.notifyEvent(AddressUtil.getRegionName(address, lookUpValueListViewDataCallbackResultViewData.getResult()));
                } else {
                    observable.notifyEvent("");
                }
            }
        }, this);

        // Returned before the lookup result arrives; the name reaches subscribers through
        // notifyEvent.
        return observable;
    }

    private void subscribeToConnectivity() {
        safeObserve(connectivityService.getConnectionTypeObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType connectionType, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                // Every connection type other than NO_INTERNET counts as online, and both buttons
                // follow the same flag.
                final boolean isOnline = connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET;
                listener.setAddAddressButtonEnabled(isOnline);
                listener.setChangeAddressButtonEnabled(isOnline);
            }
        }, this);
    }

    @Override
    public void addAddress() {
        CheckoutAddressChildPresenter.Parent parent = parent();
        if (parent != null) {
            parent.navigateToAddressCreationScreen();
        }
    }

    /**
     * Takes the first address from getAddress, which the subclasses have already filtered so that
     * pending states are skipped. It wraps that address as view data and passes it to the parent's
     * address list screen.
     */
    @Override
    public void changeAddress() {
        safeObserve(getAddress().first(), new SafeListenerCallbackWithWeakParent<Address, CheckoutAddressChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Address address, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                final AddressViewDataOverture addressViewDataOverture = new AddressViewDataOverture(address);
                CheckoutAddressChildPresenter.Parent parent = parent();
                if (parent != null) {
                    parent.navigateToAddressListScreen(addressViewDataOverture);
                }
            }
        }, this);
    }

    @Override
    public void addPhoneNumber() {
        CheckoutAddressChildPresenter.Parent parent = parent();
        if (parent != null) {
            parent.navigateToAddressPhoneNumberEntry();
        }
    }

    /**
     * Handles the result of the phone number entry screen. Routes that do not start with
     * "address_phone_number_entry" are ignored, as is a phoneNumber parameter that fails
     * StringUtils.isValidOrckestraPhoneNumber, and neither case shows anything to the user.
     */
    @Override
    public void setPhoneNumber(@Nonnull SCRATCHRoute route) {
        if (route.startsWith("address_phone_number_entry")) {
            final String phoneNumber = route.getParam("phoneNumber");
            if (!StringUtils.isValidOrckestraPhoneNumber(phoneNumber)) {
                return;
            }

            // Takes the first settled address and saves a copy carrying the new phone through the
            // address book. If that save succeeds, the saved address is written to checkout
            // through updateAddressOperationResultObservable. Each switchMap follows only the
            // latest inner stream.
            getAddress().first()
                    .switchMap(new FromAddressToUpdateAddressPhoneNumberFunction(phoneNumber, addressBookService))
                    .switchMap(new SCRATCHFunctionWithWeakParent<SCRATCHOperationResult<Address>, SCRATCHObservable<SCRATCHOperationResult<Void>>, CheckoutAddressChildPresenterImpl>(this) {
                        @Override
                        protected SCRATCHObservable<SCRATCHOperationResult<Void>> apply(SCRATCHOperationResult<Address> addressSCRATCHOperationResult, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                            // A failed address book save skips the checkout update and passes its
                            // errors on as a failed Void result, so the subscriber reports it the
                            // same way as a failed checkout update.
                            if (addressSCRATCHOperationResult.isSuccess()) {
                                return updateAddressOperationResultObservable(addressSCRATCHOperationResult.getSuccessValue());
                            } else {
                                return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<Void>(addressSCRATCHOperationResult.getErrors()));
                            }
                        }

                        @Override
                        protected SCRATCHObservable<SCRATCHOperationResult<Void>> defaultValue() {
                            // Supplies a failed result carrying error code 0 and an empty message,
                            // which the subscriber treats like any other failure.
                            return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<Void>(new SCRATCHError(0, "")));
                        }
                    })
                    .observeOn(mainQueue)
                    .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutAddressChildPresenterImpl>(subscriptionManager, this) {
                        // observeOn delivers results on mainQueue. Only failures reach the
                        // listener, and only while one is attached. This subscription is
                        // registered with subscriptionManager directly rather than through
                        // safeObserve.
                        @Override
                        protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Void> voidSCRATCHOperationResult, @Nonnull CheckoutAddressChildPresenterImpl presenter) {
                            if (!voidSCRATCHOperationResult.isSuccess()) {
                                Listener listener = strongListener();
                                if (listener != null) {
                                    listener.displayError(getFailedToUpdateAddressMessage());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds an address carrying the entered phone and saves it. It works on a new AddressImpl
     * made from the given address and returns the address book's result, whose success value is
     * the address that setPhoneNumber then writes to checkout.
     */
    private static class FromAddressToUpdateAddressPhoneNumberFunction implements SCRATCHFunction<Address, SCRATCHObservable<SCRATCHOperationResult<Address>>> {
        /**
         * Count of leading characters kept as the phone number; anything after them becomes the
         * extension.
         */
        private static final int PHONE_NUMBER_MAX_DIGITS = 10;

        @Nonnull
        private final String completePhoneNumber;
        @Nonnull
        private final AddressBookService addressBookService;

        FromAddressToUpdateAddressPhoneNumberFunction(@Nonnull String completePhoneNumber, @Nonnull AddressBookService addressBookService) {
            this.completePhoneNumber = completePhoneNumber;
            this.addressBookService = addressBookService;
        }

        @Override
        public SCRATCHObservable<SCRATCHOperationResult<Address>> apply(Address address) {
            final AddressImpl addressImpl = new AddressImpl(address);
            // Example: "4165551234567" gives phone "4165551234" and extension "567". A string of
            // 10 or fewer characters becomes the phone as is, and any previous extension is cleared.
            addressImpl.setPhoneNumber(completePhoneNumber.substring(0, Math.min(completePhoneNumber.length(), PHONE_NUMBER_MAX_DIGITS)));
            // Digits beyond the phone number itself are stored as the extension
            if (completePhoneNumber.length() > PHONE_NUMBER_MAX_DIGITS) {
                addressImpl.setPhoneExtension(completePhoneNumber.substring(PHONE_NUMBER_MAX_DIGITS));
            } else {
                addressImpl.setPhoneExtension("");
            }
            return addressBookService.updateOrCreateAddress(addressImpl);
        }

    }
}
