/*
 * Adapts AddressBookService results into view data for address book screens. The address list
 * becomes AddressViewDataOverture wrappers, and fetch, create, update and delete outcomes become
 * CallbackResultViewData holding either a value or a localized error string. Create and update
 * share the service call updateOrCreateAddress; create differs only by assigning a fresh id first.
 * Both send failures through handleUpdateOrCreateAddressErrors, which can replace the generic
 * message with ADDRESS_NAME_ALREADY_EXISTS. Incoming view data is cast to the Overture
 * implementations, so callers must pass objects of those types.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.AddressBookController;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.overture.AddressViewDataOverture;
import com.pelranex.controller.viewdata.impl.overture.EditableAddressViewDataOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.model.NoResults;
import com.pelranex.model.NoResultsImpl;
import com.pelranex.service.AddressBookService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AddressBookControllerIGA implements AddressBookController {
    private AddressBookService addressBookService;
    private LocalizedStringSource localizedStringSource;

    public AddressBookControllerIGA(AddressBookService addressBookService, LocalizedStringSource localizedStringSource) {
        this.addressBookService = addressBookService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHObservable<List<AddressViewData>> getAddresses() {
        // Each list emitted by the service is rebuilt into a new list of wrappers in the same
        // order. An empty service list maps to an empty view list.
        return addressBookService.getAddresses().map(new SCRATCHFunction<List<Address>, List<AddressViewData>>() {
            @Override
            public List<AddressViewData> apply(List<Address> addresses) {
                List<AddressViewData> addressViewDatas = new ArrayList<>();
                for (Address address : addresses) {
                    addressViewDatas.add(new AddressViewDataOverture(address));
                }
                return addressViewDatas;
            }
        });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> fetchAddresses() {
        return addressBookService.fetchAddresses().map(new SCRATCHFunction<SCRATCHOperationResult<Void>, CallbackResultViewData<NoResults>>() {
            @Override
            public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<Void> voidSCRATCHOperationResult) {
                // A successful fetch has no value, so NoResultsImpl stands in as the success
                // payload. Any failure collapses to the single fetch error string, and the
                // operation's individual errors are not inspected.
                if (voidSCRATCHOperationResult.isSuccess()) {
                    return new CallbackResultViewDataImpl<NoResults>(new NoResultsImpl());
                }
                return new CallbackResultViewDataImpl<NoResults>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_FETCH_ADDRESSES));
            }
        });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AddressViewData>> createAddress(EditableAddressViewData addressData) {
        // The cast requires an EditableAddressViewDataOverture, such as one from
        // createEmptyAddress. Any other implementation throws ClassCastException before the
        // service is called.
        AddressImpl address = ((EditableAddressViewDataOverture) addressData).getAddress();
        // UUID.toString gives 36 characters with four dashes. Removing the dashes leaves a
        // 32-hex-digit id, which is set on the address before it goes to the service.
        address.setId(UUID.randomUUID().toString().replace("-", ""));

        // The outcome is forwarded into this observable from the subscription below rather than
        // returned from the service call directly.
        final SCRATCHObservableImpl<CallbackResultViewData<AddressViewData>> observable = new SCRATCHObservableImpl<>(true);

        // first() restricts handling to the service's first emission, so each createAddress call
        // forwards exactly one result or error.
        addressBookService.updateOrCreateAddress(address).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Address>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Address> addressSCRATCHOperationResult) {
                if (addressSCRATCHOperationResult.isSuccess()) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<AddressViewData>(new AddressViewDataOverture(addressSCRATCHOperationResult.getSuccessValue())));
                } else {
                    handleUpdateOrCreateAddressErrors(addressSCRATCHOperationResult, observable, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CREATE_ADDRESS));
                }
            }
        });

        return observable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AddressViewData>> updateAddress(EditableAddressViewData addressData) {
        // Unlike createAddress, no id is assigned here, so the address keeps whatever id it
        // already carries. The same cast requirement applies.
        AddressImpl address = ((EditableAddressViewDataOverture) addressData).getAddress();
        final SCRATCHObservableImpl<CallbackResultViewData<AddressViewData>> observable = new SCRATCHObservableImpl<>(true);

        addressBookService.updateOrCreateAddress(address).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Address>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Address> addressSCRATCHOperationResult) {
                if (addressSCRATCHOperationResult.isSuccess()) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<AddressViewData>(new AddressViewDataOverture(addressSCRATCHOperationResult.getSuccessValue())));
                } else {
                    handleUpdateOrCreateAddressErrors(addressSCRATCHOperationResult, observable, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_ADDRESS));
                }
            }
        });

        return observable;
    }

    /**
     * Scans every error, and if any has code 12004 the ADDRESS_NAME_ALREADY_EXISTS string replaces
     * the caller's message. Otherwise, or when the error list is empty, the message passed in by
     * createAddress or updateAddress is emitted.
     */
    private void handleUpdateOrCreateAddressErrors(SCRATCHOperationResult<Address> addressSCRATCHOperationResult, SCRATCHObservableImpl<CallbackResultViewData<AddressViewData>> observable, String message) {
        String localizedMessage = null;

        for (SCRATCHOperationError error : addressSCRATCHOperationResult.getErrors()) {
            if (error.getCode() == 12004) {
                localizedMessage = localizedStringSource.get(LocalizedString.ADDRESS_NAME_ALREADY_EXISTS);
            }
        }

        observable.notifyEvent(new CallbackResultViewDataImpl<AddressViewData>(localizedMessage != null ? localizedMessage : message));
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<NoResults>> deleteAddress(AddressViewData addressViewData) {
        // Only AddressViewDataOverture instances, such as those produced by getAddresses, can be
        // deleted; other types throw ClassCastException.
        AddressViewDataOverture addressViewDataOverture = (AddressViewDataOverture) addressViewData;
        return addressBookService.deleteAddress(addressViewDataOverture.getAddress())
                .map(new SCRATCHFunction<SCRATCHOperationResult<Void>, CallbackResultViewData<NoResults>>() {
                    @Override
                    public CallbackResultViewData<NoResults> apply(SCRATCHOperationResult<Void> voidSCRATCHOperationResult) {
                        // Unlike fetchAddresses, a null result is tolerated here and reported as
                        // the delete error instead of throwing.
                        if (voidSCRATCHOperationResult != null && voidSCRATCHOperationResult.isSuccess()) {
                            return new CallbackResultViewDataImpl<>(new NoResultsImpl());
                        } else {
                            return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_DELETE_ADDRESS));
                        }
                    }
                });
    }

    @Override
    public EditableAddressViewData createEmptyAddress() {
        // Returns a blank editable wrapper; createAddress gives it an id when it is saved.
        return new EditableAddressViewDataOverture();
    }
}
