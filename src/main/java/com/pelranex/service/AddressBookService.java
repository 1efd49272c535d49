/*
 * Manages the user's saved addresses. getAddresses gives the list, while fetch, update-or-create
 * and delete each report their request's outcome as an operation result.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import java.util.List;

public interface AddressBookService {
    SCRATCHObservable<List<Address>> getAddresses();

    SCRATCHObservable<SCRATCHOperationResult<Void>> fetchAddresses();

    SCRATCHObservable<SCRATCHOperationResult<Address>> updateOrCreateAddress(Address address);

    SCRATCHObservable<SCRATCHOperationResult<Void>> deleteAddress(Address address);
}
