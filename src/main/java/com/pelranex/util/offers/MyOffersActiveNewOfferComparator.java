/*
 * Orders offer cards by raw start date, then puts featured cards first, then higher goodwill
 * first. Both arguments are cast to MyOfferCardViewDataImpl, so any other implementation throws
 * ClassCastException.
 */
package com.pelranex.util.offers;

import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;

public class MyOffersActiveNewOfferComparator extends BaseMyOffersComparator {

    public MyOffersActiveNewOfferComparator(boolean sortOrderIncreasing) {
        super(sortOrderIncreasing);
    }

    @Override
    public int compare(MyOfferCardViewData o1, MyOfferCardViewData o2) {
        return compare((MyOfferCardViewDataImpl) o1, (MyOfferCardViewDataImpl) o2);
    }

    private int compare(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        int compareResult = compareStartDates(left, right);
        if (compareResult == 0) {
            compareResult = compareFeatured(left, right);
            if (compareResult == 0) {
                compareResult = compareGoodwill(left, right);
            }
        }

        return compareResult;
    }

    private int compareStartDates(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // There is no extra negation here, so sortOrderIncreasing puts later start dates first.
        // For starts of 100 vs 200, -1 * -1 = 1, so 200 sorts ahead. When the flag is false,
        // earlier dates come first.
        return Long.compare(left.getRawStartDate(), right.getRawStartDate()) * orderDirection();
    }

}
