/*
 * Wraps a Store that may be null and turns its fields into display values for a store summary.
 * Each store-backed getter returns null, false or -180.0 when there is no store. The address and
 * postal-code lines are built from optional parts, and Canadian region codes become province
 * labels, with Quebec and New Brunswick looked up through localizedStringSource. Equality and hash
 * code depend only on the concrete class and the wrapped store. Subclasses supply the sanitized
 * display name.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.config.ConfigurationService;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Store;
import com.pelranex.util.PhoneNumberUtil;

import javax.annotation.Nullable;

public abstract class StoreSummaryViewDataImpl extends InjectableViewData implements StoreSummaryViewData {
    private static final String NEW_BRUNSWICK_CODE = "NB";
    private static final String QUEBEC_CODE = "QC";
    /**
     * A region starting with this prefix carries a province code after it; that code is read from
     * index 3, which is the prefix length.
     */
    private static final String CANADA_REGION_PREFIX = "CA-";

    public transient ConfigurationService configurationService;
    public transient LocalizedStringSource localizedStringSource;
    protected Store store;

    protected boolean isDefaultStore = false;

    public StoreSummaryViewDataImpl(Store store) {
        super();

        this.store = store;
    }

    @Override
    public String getStoreId() {
        if (store!=null) {
            return store.id();
        }

        return null;
    }

    @Override
    public String getStoreNumber() {
        if (store!=null) {
            return store.number();
        }

        return null;
    }

    public Store getStore() {
        return store;
    }

    @Override
    public String getEmail() {

        // Unlike the other getters, this does not depend on store, so it still reads the localized
        // string when store is null and needs localizedStringSource to be set.
        return localizedStringSource.get(LocalizedString.STORE_EMAIL);
    }

    @Override
    @Nullable
    public String getDisplayName() {
        if (store!=null) {
            return getSanitizedStoreName();
        }

        return null;
    }

    @Override
    @Nullable
    public String getName() {
        return store != null ? store.name() : null;
    }

    @Override
    @Nullable
    public String getAddress() {
        if(store!=null){
            String address = "";
            if(store.addressLine1() != null){
                address = address + store.addressLine1();
                if(store.addressLine2() != null){
                    address = address + " " + store.addressLine2();
                }
            }

            return  address;
        }

        return null;
    }

    @Override
    public String getPostalCodeAndProvince() {
        if(store != null){
            // Each part is preceded by ", " only when something was already appended, so missing
            // parts leave no stray separators. Example: postal code "H2X 1Y4", city "Montreal" and
            // region "CA-QC" give "H2X 1Y4, Montreal, " followed by the localized Quebec name.
            StringBuilder postalCodeAndProvince = new StringBuilder();
            if(store.postalCode() != null){
                postalCodeAndProvince.append(store.postalCode());
            }

            if(store.city() != null) {
                if(postalCodeAndProvince.length() > 0) {
                    postalCodeAndProvince.append(", ");
                }
                postalCodeAndProvince.append(store.city());
            }

            if(store.region() != null && store.region().startsWith(CANADA_REGION_PREFIX)){
                // Any other Canadian code, such as "CA-ON", is appended as the raw "ON"; regions
                // without the prefix add nothing.
                String province = store.region().substring(3, store.region().length());
                if(province.equals(QUEBEC_CODE)){
                    province = localizedStringSource.get(LocalizedString.PROVINCE_NAME_QC);
                } else if(province.equals(NEW_BRUNSWICK_CODE)){
                    province = localizedStringSource.get(LocalizedString.PROVINCE_NAME_NB);
                }
                // A null result from the localized lookup is skipped, and no separator is added
                // for it.
                if(province != null) {
                    if (postalCodeAndProvince.length() > 0) {
                        postalCodeAndProvince.append(", ");
                    }
                    postalCodeAndProvince.append(province);
                }
            }
            return postalCodeAndProvince.toString();
        }
        return null;
    }

    @Override
    public String getPhoneNumber() {
        if (store!=null) {
            return PhoneNumberUtil.formatPhoneNumber(store.phoneNumber());
        }

        return null;
    }

    @Override
    public double getLatitude() {
        if (store!=null) {
            return store.latitude();
        }

        return -180.00d;
    }

    @Override
    public double getLongitude() {
        if (store!=null) {
            return store.longitude();
        }

        return -180.00d;
    }

    @Override
    public boolean isVLocker() {
        if (store!=null) {
            return store.isVLocker();
        }

        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, two different subclasses wrapping the same store are not
        // equal. Two instances of one class with null stores are equal, and both hash to 0, which
        // keeps hashCode consistent.
        if (o == null || getClass() != o.getClass()) return false;

        StoreSummaryViewDataImpl that = (StoreSummaryViewDataImpl) o;

        return (store != null ? store.equals(that.store) : that.store == null);
    }

    @Override
    public int hashCode() {
        return store != null ? store.hashCode() : 0;
    }

    /**
     * getDisplayName calls this only when store is non-null.
     */
    protected abstract String getSanitizedStoreName();
}
