/*
 * Declares the address book operations: list all addresses, create or update one by id, and delete
 * one by id.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.Address;

import java.util.List;

public interface AddressBookHttpFactory {
    
    SCRATCHHttpOperation<List<Address>> getAddresses();

    SCRATCHHttpOperation<Address> updateOrCreateAddress(Address address, String addressId);

    SCRATCHHttpOperation<Void> deleteAddress(String addressId);
}
