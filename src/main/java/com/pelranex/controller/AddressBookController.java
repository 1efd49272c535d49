/*
 * Declares the address book operations. The observable list is kept apart from fetchAddresses,
 * which only reports success or failure. Create and update take the editable form, and delete
 * takes the read-only form.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.model.NoResults;

import java.util.List;

public interface AddressBookController {
    /**
     * Gives a blank editable address to fill in and pass to createAddress.
     */
    EditableAddressViewData createEmptyAddress();
    @ObjectiveCName("addresses")
    SCRATCHObservable<List<AddressViewData>> getAddresses();
    /**
     * Carries NoResults, so the fetched addresses themselves are read from getAddresses.
     */
    SCRATCHObservable<CallbackResultViewData<NoResults>> fetchAddresses();
    @ObjectiveCName("createAddress:")
    SCRATCHObservable<CallbackResultViewData<AddressViewData>> createAddress(EditableAddressViewData addressViewData);
    @ObjectiveCName("updateAddress:")
    SCRATCHObservable<CallbackResultViewData<AddressViewData>> updateAddress(EditableAddressViewData addressViewData);
    @ObjectiveCName("deleteAddress:")
    SCRATCHObservable<CallbackResultViewData<NoResults>> deleteAddress(AddressViewData addressViewData);
}
