/*
 * Orders offer cards by days left, then puts featured cards first, then higher goodwill first.
 * Both arguments are cast to MyOfferCardViewDataImpl, so any other MyOfferCardViewData
 * implementation throws ClassCastException.
 */
package com.pelranex.util.offers;

import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;

public class MyOffersActiveDaysLeftComparator extends BaseMyOffersComparator {

    public MyOffersActiveDaysLeftComparator(boolean sortOrderIncreasing) {
        super(sortOrderIncreasing);
    }

    @Override
    public int compare(MyOfferCardViewData o1, MyOfferCardViewData o2) {
        return compare((MyOfferCardViewDataImpl) o1, (MyOfferCardViewDataImpl) o2);
    }

    private int compare(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // Each later key is consulted only when every earlier key ties.
        int compareResult = compareDaysLeft(left, right);
        if (compareResult == 0) {
            compareResult = compareFeatured(left, right);
            if (compareResult == 0) {
                compareResult = compareGoodwill(left, right);
            }
        }

        return compareResult;
    }

    private int compareDaysLeft(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // The extra -1 cancels the sign from orderDirection. With sortOrderIncreasing, 3 vs 7 days
        // gives -1 * -1 * -1 = -1, so fewer days left comes first. Without it, more days left
        // comes first.
        return Integer.compare(left.getDaysLeft(), right.getDaysLeft()) * -1 * orderDirection();
    }

}
