/*
 * Orders offer cards by offer type, then puts featured cards first, then the latest start date,
 * then the highest goodwill. sortOrderIncreasing is passed to OfferTypeComparator as its
 * airMilesFirst flag, so it only affects the offer-type key. The later keys always sort in the
 * same direction.
 */
package com.pelranex.util.offers;

import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;

public class MyOffersActiveOfferTypeComparator extends BaseMyOffersComparator {

    public MyOffersActiveOfferTypeComparator(boolean sortOrderIncreasing) {
        super(sortOrderIncreasing);
    }

    @Override
    public int compare(MyOfferCardViewData o1, MyOfferCardViewData o2) {
        return compare((MyOfferCardViewDataImpl) o1, (MyOfferCardViewDataImpl) o2);
    }

    private int compare(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        int compareResult = compareOfferType(left, right);
        if (compareResult == 0) {
            compareResult = compareFeatured(left, right);
            if (compareResult == 0) {
                compareResult = compareStartDates(left, right);
                if (compareResult == 0) {
                    compareResult = compareGoodwill(left, right);
                }
            }
        }

        return compareResult;
    }

    private int compareOfferType(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // A new OfferTypeComparator is built for each comparison. It holds only the flag, so the
        // result is the same as reusing a single instance.
        return new OfferTypeComparator(sortOrderIncreasing).compare(left.getOfferType(), right.getOfferType());
    }

    private int compareStartDates(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // This ignores orderDirection: later start dates always come first here, so 200 comes
        // before 100.
        return Long.compare(right.getRawStartDate(), left.getRawStartDate());
    }

}
