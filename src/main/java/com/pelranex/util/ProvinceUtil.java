/*
 * Turns a "country-province" code into a display name. Only Quebec and New Brunswick map to
 * localized names; other codes pass through as text, and a blank code defaults to Quebec.
 */
package com.pelranex.util;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ProvinceUtil {
    private static final String QUEBEC_CODE = "QC";
    private static final String NEW_BRUNSWICK_CODE = "NB";
    private static final String SEPARATOR = "-";

    @Nonnull
    private static String provinceCodeToProvince(@Nonnull String provinceCode, @Nonnull LocalizedStringSource localizedStringSource) {
        // Any code other than QC or NB is returned as given, not localized.
        switch (provinceCode) {
            case QUEBEC_CODE:
                return localizedStringSource.get(LocalizedString.PROVINCE_NAME_QC);
            case NEW_BRUNSWICK_CODE:
                return localizedStringSource.get(LocalizedString.PROVINCE_NAME_NB);
            default:
                return provinceCode;
        }
    }

    @Nonnull
    public static String countryAndProvinceCodeToProvince(@Nullable String countryAndProvinceCode, @Nonnull LocalizedStringSource localizedStringSource) {
        // A null or blank code yields Quebec's localized name.
        if (SCRATCHStringUtils.isBlank(countryAndProvinceCode)) {
            return provinceCodeToProvince(QUEBEC_CODE, localizedStringSource);
        }

        String[] arr = countryAndProvinceCode.split(SEPARATOR);
        // Only a value with exactly one dash is mapped. "CA-QC" gives Quebec's localized name and
        // "CA-ON" gives "ON", while "QC" and "CA-QC-X" come back unchanged.
        if (arr.length != 2) {
            return countryAndProvinceCode;
        }

        return provinceCodeToProvince(arr[1], localizedStringSource);
    }
}
