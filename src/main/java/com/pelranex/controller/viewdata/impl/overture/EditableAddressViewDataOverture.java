/*
 * Adds editing and validation to the address view data: setters write into the wrapped
 * AddressImpl, and isValid runs a fixed chain of per-field checks. The region is kept twice: as
 * entered, in the regionCode field, and in the address, combined with the country through
 * AddressUtil.completeRegionCode. For that reason setCountryCode and setRegionCode each rebuild
 * the stored code from both values. The no-argument constructor starts a new, empty address with
 * country "CA", while the other constructor edits a given address. Equality and hashing rest on
 * the address id alone.
 */
package com.pelranex.controller.viewdata.impl.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.EditableAddressViewData;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.PhoneNumberUtil;
import com.pelranex.util.StringUtils;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class EditableAddressViewDataOverture extends AddressViewDataOverture implements EditableAddressViewData {
    private final boolean isNew;

    /**
     * Region as last set, returned by getRegionCode; null on a new address until setRegionCode is
     * called.
     */
    private @Nullable String regionCode;

    public EditableAddressViewDataOverture() {
        super(AddressImpl.builder().build());
        isNew = true;
        regionCode = null;

        // Runs after regionCode is cleared, so the stored region code is completed from "CA" and a
        // null region.
        setCountryCode("CA");
    }

    public EditableAddressViewDataOverture(Address address) {
        super(new AddressImpl(address));
        this.isNew = false;
        // Seeds the raw region from the incoming address's stored code, deriving it the same way
        // the parent's getRegionCode does.
        this.regionCode = AddressUtil.extractRegion(address.regionCode());
    }

    @Override
    public void setName(String name) {
        this.address.setName(name);
    }

    @Override
    public boolean isAddressNameValid() {
        return isFieldNotEmpty(address.name());
    }

    @Override
    public void setFirstName(String firstName) {
        this.address.setFirstName(firstName);
    }

    @Override
    public boolean isFirstNameValid() {
        return isFieldNotEmpty(address.firstName());
    }

    @Override
    public void setLastName(String lastName) {
        this.address.setLastName(lastName);
    }

    @Override
    public boolean isLastNameValid() {
        return isFieldNotEmpty(address.lastName());
    }

    @Override
    public void setLine1(String line1) {
        this.address.setLine1(line1);
    }

    @Override
    public boolean isLine1Valid() {
        return isFieldNotEmpty(address.line1());
    }

    @Override
    public void setCity(String city) {
        this.address.setCity(city);
    }

    @Override
    public boolean isCityValid() {
        return isFieldNotEmpty(address.city());
    }

    @Override
    public void setPostalCode(String postalCode) {
        this.address.setPostalCode(postalCode);
    }

    @Override
    public boolean isPostalCodeValid() {
        return StringUtils.isValidPostalCode(address.postalCode());
    }

    @Override
    public void setCountryCode(String countryCode) {
        address.setCountryCode(countryCode);
        // Rebuilt from the new country and the kept raw region, so changing the country after the
        // region keeps the region but combines it with the new country.
        this.address.setRegionCode(AddressUtil.completeRegionCode(countryCode, regionCode));
    }

    @Override
    public boolean isCountryCodeValid() {
        return isFieldNotEmpty(address.countryCode());
    }

    @Override
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
        this.address.setRegionCode(AddressUtil.completeRegionCode(address.countryCode(), regionCode));
    }

    @Override
    public boolean isRegionCodeValid() {
        // Checks the raw region field, not the combined code stored in the address.
        return isFieldNotEmpty(regionCode);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.address.setPhoneNumber(phoneNumber);
    }

    @Override
    public boolean isPhoneNumberValid() {
        // The check runs on the stored number after defaultString and stripNonNumberChars, not on
        // the raw value; the stored number itself is left unchanged.
        String phoneNumber = PhoneNumberUtil.stripNonNumberChars(SCRATCHStringUtils.defaultString(address.phoneNumber()));
        return StringUtils.isValidOrckestraPhoneNumber(phoneNumber);
    }

    @Override
    public void setPhoneExtension(String phoneExtension) {
        address.setPhoneExtension(phoneExtension);
    }

    @Override
    public void setIsPreferredBilling(boolean isPreferredBilling) {
        address.setIsPreferredBilling(isPreferredBilling);
    }

    @Override
    public void setIsPreferredShipping(boolean isPreferredShipping) {
        address.setIsPreferredShipping(isPreferredShipping);
    }

    @Override
    public @Nullable String getRegionCode() {
        return regionCode;
    }

    @Override
    public boolean isValid() {
        // Checks run in this order and stop at the first failure; the phone extension and the
        // preference flags are not checked.
        return isAddressNameValid()
            && isFirstNameValid()
            && isLastNameValid()
            && isLine1Valid()
            && isCityValid()
            && isPostalCodeValid()
            && isCountryCodeValid()
            && isRegionCodeValid()
            && isPhoneNumberValid();
    }

    @Override
    public @Nonnull EditableAddressViewData editableCopy() {
        // Already editable, so the same instance is returned and edits made through either
        // reference change one address.
        return this;
    }

    @Override
    public boolean isNew() {
        return this.isNew;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EditableAddressViewDataOverture that = (EditableAddressViewDataOverture) o;
        // Compares ids only, so two edits of the same address are equal even when their other
        // fields differ; hashCode below uses the same id.
        return address.id().equals(that.address.id());
    }

    @Override
    public int hashCode() {
        return address.id().hashCode();
    }

    private boolean isFieldNotEmpty(@Nullable String field) {
        // Null, empty and whitespace-only values fail: "  " trims to "" and is rejected.
        return field != null && !field.trim().isEmpty();
    }
}
