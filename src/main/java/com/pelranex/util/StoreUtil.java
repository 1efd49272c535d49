/*
 * Handles store data: trims store numbers off display names, looks up localized job titles, and
 * turns a StoreDetailOverture into a Store. The name helper splits on the first dash. The
 * job-title lookup gives an empty string whenever no usable translation exists. The store builder
 * copies the identity fields, then adds the locker type and the first address only when they are
 * present.
 */
package com.pelranex.util;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.Store;
import com.pelranex.model.StoreImpl;
import com.pelranex.model.overture.StoreDetailOverture;

public class StoreUtil {
    public enum StoreNumberPosition {
        BEFORE, AFTER
    }

    /**
     * Splits at the first dash. BEFORE means the number precedes the name, so the text after the
     * dash is kept: "123 - Main St" gives "Main St". AFTER keeps the text before the dash. A name
     * with no dash comes back untrimmed.
     */
    public static String sanitizeStoreName(String storeFullName, StoreNumberPosition storeNumberPosition) {
        if (storeFullName == null) {
            return null;
        }

        int indexSeparator = storeFullName.indexOf('-');
        if (indexSeparator != -1) {
            if (storeNumberPosition == StoreNumberPosition.BEFORE) {
                return storeFullName.substring(indexSeparator+1).trim();
            } else {
                return storeFullName.substring(0, indexSeparator).trim();
            }
        } else {
            return storeFullName;
        }
    }

    public static String getJobTitleLocalizedName(String jobTitle, LocalizedStringSource localizedStringSource) {
        if (jobTitle == null || localizedStringSource == null)
            return "";

        // The key is the fixed prefix plus the raw job title; a title with no matching
        // LocalizedString gives an empty string.
        String jobTitleLocalizedKey = "store_detail_job_title_" + jobTitle;
        LocalizedString localizedString = LocalizedStringUtil.valueOf(jobTitleLocalizedKey);
        if (localizedString == null)
            return "";

        String result = localizedStringSource.get(localizedString);
        // Empty text, or text equal to the key itself, counts as a missing translation and yields
        // an empty string.
        return (SCRATCHStringUtils.isNullOrEmpty(result) || result.equals(jobTitleLocalizedKey)) ? "" : result;
    }

    public static Store makeStoreFromDetail(StoreDetailOverture storeDetail){
        // Only the first address is used. A missing location or an empty address list leaves
        // storeAddress null, which skips the address setters below.
        Address storeAddress = storeDetail.location() != null && SCRATCHCollectionUtils.isNotEmpty(storeDetail.location().addresses()) ?
                storeDetail.location().addresses().get(0) : null;

        StoreImpl.Builder builder = StoreImpl.builder()
                .id(storeDetail.id())
                .number(storeDetail.number())
                .name(storeDetail.name())
                .phoneNumber(storeDetail.phoneNumber())
                .isOnlineCommerceEnabled(true);

        StoreImpl store = builder.build();

        // The locker type is set only when a property bag exists; otherwise this method leaves it
        // unset.
        if (storeDetail.propertyBag() != null)
            store.setLockerType(storeDetail.propertyBag().lockerType());
        if (storeAddress != null) {
            store.setAddressLine1(storeAddress.line1());
            store.setAddressLine2(storeAddress.line2());
            store.setPostalCode(storeAddress.postalCode());
            store.setCity(storeAddress.city());
            store.setRegion(storeAddress.regionCode());
            store.setLatitude(storeAddress.latitude());
            store.setLongitude(storeAddress.longitude());
        }

        return store;
    }
}
