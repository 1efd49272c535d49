/*
 * Wraps an Address for display, holding it as an AddressImpl built in the constructor and
 * answering each getter from it. Most fields come straight from the wrapped address, while the
 * complete name and the region code are derived from it. editableCopy passes the same AddressImpl
 * to EditableAddressViewDataOverture to start an edit. Equality and hashing follow the wrapped
 * address.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AddressViewDataOverture implements AddressViewData {
    /**
     * Protected so the editable subclass can write into it through the AddressImpl setters; final,
     * so an instance keeps one AddressImpl for its life.
     */
    protected final @Nonnull AddressImpl address;

    public AddressViewDataOverture(Address address) {
        this.address = new AddressImpl(address);
    }

    public @Nonnull AddressImpl getAddress() {
        return address;
    }

    @Nonnull
    @Override
    public String getId() {
        return address.id();
    }

    @Override
    public String getName() {
        return address.name();
    }

    @Override
    public String getFirstName() {
        return address.firstName();
    }

    @Override
    public String getLastName() {
        return address.lastName();
    }

    @Nullable
    @Override
    public String getCompleteName() {
        // Joins first and last name with one space when both are non-empty, otherwise returns
        // whichever one is non-empty, and an empty string when neither is; first "A" with an empty
        // last name gives "A".
        if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName()) && !SCRATCHStringUtils.isNullOrEmpty(address.lastName()))
            return address.firstName() + " " + address.lastName();
        else if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName()))
            return address.firstName();
        else if (!SCRATCHStringUtils.isNullOrEmpty(address.lastName()))
            return address.lastName();
        else
            return "";
    }

    @Override
    public String getLine1() {
        return address.line1();
    }

    @Override
    public String getCity() {
        return address.city();
    }

    @Override
    public String getPostalCode() {
        return address.postalCode();
    }

    @Override
    public String getPhoneNumber() {
        return address.phoneNumber();
    }

    @Override
    public String getPhoneExtension() {
        return address.phoneExtension();
    }

    @Override
    public String getCountryCode() {
        return address.countryCode();
    }

    @Override
    public String getRegionCode() {
        // Returns AddressUtil.extractRegion of the stored region code, not the stored code itself;
        // the editable subclass overrides this to return the region it keeps separately.
        return AddressUtil.extractRegion(address.regionCode());
    }

    @Override
    public boolean isPreferredBilling() {
        return address.isPreferredBilling();
    }

    @Override
    public boolean isPreferredShipping() {
        return address.isPreferredShipping();
    }

    @Override
    public @Nonnull EditableAddressViewData editableCopy() {
        // Starts an edit by giving the wrapped AddressImpl to the editable constructor, which
        // builds its own AddressImpl from it and reports isNew false.
        return new EditableAddressViewDataOverture(address);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a base instance never equals an
        // EditableAddressViewDataOverture, even over the same address.
        if (o == null || getClass() != o.getClass()) return false;
        AddressViewDataOverture that = (AddressViewDataOverture) o;
        return address.equals(that.address);

    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
