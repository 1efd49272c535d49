package com.pelranex.util;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.LookUpValueViewData;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;

import java.util.List;

import javax.annotation.Nullable;

/**
 * AddressUtil Used to cross multiple classes that implement Address interface.
 */
public class AddressUtil {
    /**
     * Extract region code and return it.
     *
     * @param regionCode regionCode
     * @return String
     */
    @ObjectiveCName("extractRegion:")
    @Nullable
    public static String extractRegion(@Nullable String regionCode) {
        if (regionCode != null) {
            // Returns the part after the first hyphen: "CA-ON" gives "ON" and "A-B-C" gives "B".
            // With no hyphen, the whole code comes back. split drops trailing empty parts, so
            // "CA-" gives "CA".
            String[] element = regionCode.split("-");
            if (element.length > 1) {
                return element[1];
            } else {
                return element[0];
            }
        }
        return null;
    }

    /**
     * Add country code to region code and return it.
     *
     * @param countryCode countryCode
     * @param regionCode  regionCode
     * @return String
     */
    @ObjectiveCName("completeRegionCode:regionCode:")
    @Nullable
    public static String completeRegionCode(@Nullable String countryCode, @Nullable String regionCode) {
        // Empty strings count as missing: ("CA", "ON") gives "CA-ON", ("CA", "") gives "CA", and
        // two missing parts give null. extractRegion undoes the joined form.
        if ((countryCode != null && !countryCode.isEmpty()) && (regionCode != null && !regionCode.isEmpty())) {
            return countryCode + "-" + regionCode;
        } else if (countryCode != null && !countryCode.isEmpty()) {
            return countryCode;
        } else if (regionCode != null && !regionCode.isEmpty()) {
            return regionCode;
        }
        return null;
    }

    /**
     * return person complete name.
     *
     * @param address address
     * @return String
     */
    public static String getPersonCompleteName(Address address) {
        // Empty names count as missing. A space is added only when both parts are present, and
        // with neither part the result is null.
        if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName()) && !SCRATCHStringUtils.isNullOrEmpty(address.lastName())) {
            return address.firstName() + " " + address.lastName();
        } else if (!SCRATCHStringUtils.isNullOrEmpty(address.firstName())) {
            return address.firstName();
        } else if (!SCRATCHStringUtils.isNullOrEmpty(address.lastName())) {
            return address.lastName();
        } else {
            return null;
        }
    }

    /**
     * return region name.
     *
     * @param address address
     * @param regions regions
     * @return String
     */
    public static String getRegionName(Address address, LookUpValueListViewData regions) {
        // Expects regions to be non-null. The address's region code must be set too, because
        // extractRegion returns null for it otherwise and equals is then called on null.
        if (address != null && !SCRATCHCollectionUtils.isNullOrEmpty(regions.getValues())) {
            for (LookUpValueViewData region: regions.getValues()) {
                // Only the region part is compared, so an address code "CA-ON" matches a lookup
                // value "ON". The first match wins.
                if (AddressUtil.extractRegion(address.regionCode()).equals(region.getValue())) {
                    return region.getDisplayName();
                }
            }
        }
        return null;
    }

    /**
     * Return the preferred shipping address present in the list of addresses.
     *
     * @param addresses addresses
     * @return Address
     */
    @Nullable
    public static Address getPreferredShippingAddress(@Nullable List<Address> addresses) {
        // Returns the first preferred address in list order; null entries are skipped, and an
        // empty or null list gives null.
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address: addresses) {
                if (address == null) {
                    continue;
                }

                if (address.isPreferredShipping()) {
                    return address;
                }
            }
        }

        return null;
    }

    /**
     * Return the preferred billing address present in the list of addresses.
     *
     * @param addresses addresses
     * @return Address
     */
    @Nullable
    public static Address getPreferredBillingAddress(@Nullable List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address: addresses) {
                if (address == null) {
                    continue;
                }

                if (address.isPreferredBilling()) {
                    return address;
                }
            }
        }

        return null;
    }

    /**
     * Find address with a specific id in a list of addresses.
     *
     * @param addressId addressId
     * @param addresses addresses
     * @return Address
     */
    public static Address getAddressWithId(String addressId, List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address: addresses) {
                // Unlike the preferred lookups, entries and their ids must be non-null here. The
                // first match wins.
                if (address.id().equals(addressId)) {
                    return address;
                }
            }
        }

        return null;
    }

    /**
     * Find address with a specific name in a list of addresses.
     *
     * @param addressName addressName
     * @param addresses   addresses
     * @return Address
     */
    public static Address getAddressWithName(String addressName, List<Address> addresses) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(addresses)) {
            for (Address address: addresses) {
                // Entries and their names must be non-null. The first match wins.
                if (address.name().equals(addressName)) {
                    return address;
                }
            }
        }

        return null;
    }

    /**
     * Returns a copy of an address without Id
     * @param addressToClone address to clone
     * @return a new address or null if an null input is given
     */
    @Nullable
    public static Address getNullSafeAddressCopyWithoutId(@Nullable Address addressToClone) {
        if (addressToClone == null) {
            return null;
        }

        AddressImpl copy =  new AddressImpl(addressToClone);
        // The id is cleared so the copy does not carry the original's identity. Other fields come
        // from the AddressImpl copy constructor.
        copy.setId(null);
        return copy;
    }
}
