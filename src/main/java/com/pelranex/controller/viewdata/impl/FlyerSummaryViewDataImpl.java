/*
 * Holds a flyer's title, price-validity data and default flag as set at construction. Equality and
 * hashing cover all three, so equal summaries can be used as map keys or removed as duplicates.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.FlyerSummaryViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;

public class FlyerSummaryViewDataImpl implements FlyerSummaryViewData {

    private String title;
    private PriceValidityViewData priceValidityViewData;
    private boolean isDefault;

    public FlyerSummaryViewDataImpl(String title, PriceValidityViewData priceValidityViewData, boolean isDefault) {
        this.title = title;
        this.priceValidityViewData = priceValidityViewData;
        this.isDefault = isDefault;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public PriceValidityViewData getPriceValidityViewData() {
        return priceValidityViewData;
    }

    @Override
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * A null title or validity object equals only another null. Subclasses never equal this class,
     * because the classes are compared exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FlyerSummaryViewDataImpl that = (FlyerSummaryViewDataImpl) o;

        if (isDefault != that.isDefault) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return priceValidityViewData != null ? priceValidityViewData.equals(that.priceValidityViewData) : that.priceValidityViewData == null;
    }

    /**
     * Uses the same three fields as equals, with 0 standing for a null field. Example: a null
     * title, null validity and isDefault true give 31 * (31 * 0 + 0) + 1 = 1.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (priceValidityViewData != null ? priceValidityViewData.hashCode() : 0);
        result = 31 * result + (isDefault ? 1 : 0);
        return result;
    }
}
