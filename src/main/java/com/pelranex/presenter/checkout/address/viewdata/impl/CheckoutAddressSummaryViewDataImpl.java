/*
 * Turns an Address into display-ready summary data for checkout. The constructor stores the
 * address, its name and the caller's province and country labels, then builds the summary lines
 * once, so the getters only return stored values. Lines are added in a fixed order: person name,
 * first street line, a joined city/region/postal line, then country, with empty parts skipped.
 * Equality and hash code depend on the address alone.
 */
package com.pelranex.presenter.checkout.address.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.Address;
import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData;
import com.pelranex.util.AddressUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutAddressSummaryViewDataImpl implements CheckoutAddressSummaryViewData {

    private final Address address;
    private final String name;
    private final String province;
    private final String country;
    private final List<String> summaryLines;

    /**
     * Province and country are optional display labels; when they are null, the summary uses
     * values derived from the address instead.
     */
    public CheckoutAddressSummaryViewDataImpl(@Nonnull Address address, @Nullable String province, @Nullable String country) {
        this.address = address;
        this.name = address.name();
        this.province = province;
        this.country = country;
        // Must stay last: building the lines reads the province and country fields, which would
        // still be null if this ran before they were assigned.
        this.summaryLines = buildAddressSummaryLines();
    }

    public Address getAddress() {
        return address;
    }

    @Nonnull
    @Override
    public String getId() {
        return address.id();
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Nonnull
    @Override
    public List<String> getSummaryLines() {
        // Returns the list built in the constructor itself, without a copy.
        return summaryLines;
    }

    private List<String> buildAddressSummaryLines() {
        List<String> summaryLines = new ArrayList<>();
        String personCompleteName = AddressUtil.getPersonCompleteName(address);
        if (SCRATCHStringUtils.isNotEmpty(personCompleteName)) {
            summaryLines.add(personCompleteName);
        }

        String line1 = address.line1();
        if (SCRATCHStringUtils.isNotEmpty(line1)) {
            summaryLines.add(line1);
        }

        String cityProvincePostalCodeLine = buildLineWithCityProvincePostalCode(address);
        if (SCRATCHStringUtils.isNotEmpty(cityProvincePostalCodeLine)) {
            summaryLines.add(cityProvincePostalCodeLine);
        }

        // The given country label is preferred, with the address's country code as the fallback.
        String country = SCRATCHStringUtils.defaultString(this.country, address.countryCode());
        if (SCRATCHStringUtils.isNotEmpty(country)) {
            summaryLines.add(country);
        }

        return summaryLines;
    }

    /**
     * Joins whichever of city, region and postal code are present with ", ". For example, city
     * "Laval", province "Quebec" and postal "H7N 1A1" give "Laval, Quebec, H7N 1A1". Returns null
     * when none is present, so the caller skips the line.
     */
    private String buildLineWithCityProvincePostalCode(Address address) {
        List<String> addressParts = new ArrayList<>();

        if (!SCRATCHStringUtils.isNullOrEmpty(address.city())) {
            addressParts.add(address.city());
        }

        if (!SCRATCHStringUtils.isNullOrEmpty(province)) {
            addressParts.add(province);
        } else {
            String region = AddressUtil.extractRegion(address.regionCode());
            if (!SCRATCHStringUtils.isNullOrEmpty(region)) {
                addressParts.add(region);
            }
        }

        if (!SCRATCHStringUtils.isNullOrEmpty(address.postalCode())) {
            addressParts.add(address.postalCode());
        }

        if (!SCRATCHCollectionUtils.isNullOrEmpty(addressParts)) {
            return SCRATCHStringUtils.join(addressParts, ", ");
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutAddressSummaryViewDataImpl that = (CheckoutAddressSummaryViewDataImpl) o;
        // Name, province and country are ignored, so two instances for the same address are equal
        // even with different labels.
        return address.equals(that.address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
