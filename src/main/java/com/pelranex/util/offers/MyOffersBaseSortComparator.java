/*
 * Default card order: featured cards first, then later start dates, then higher goodwill. Each key
 * is compared by swapping the arguments to the standard compare. There is no direction flag, and
 * both arguments must be MyOfferCardViewDataImpl or the casts throw.
 */
package com.pelranex.util.offers;

import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;

import java.util.Comparator;

public abstract class MyOffersBaseSortComparator implements Comparator<MyOfferCardViewData> {

    @Override
    public int compare(MyOfferCardViewData o1, MyOfferCardViewData o2) {
        MyOfferCardViewDataImpl left = (MyOfferCardViewDataImpl) o1;
        MyOfferCardViewDataImpl right = (MyOfferCardViewDataImpl) o2;

        // isFeatured is read through the interface, while start date and goodwill need the Impl
        // casts.
        int compareResult = Boolean.compare(o2.isFeatured(), o1.isFeatured());
        if (compareResult == 0) {
            compareResult = Long.compare(right.getRawStartDate(), left.getRawStartDate());
            if (compareResult == 0) {
                compareResult = Integer.compare(((MyOfferCardViewDataImpl) o2).getGoodwill(), ((MyOfferCardViewDataImpl) o1).getGoodwill());
            }
        }

        return compareResult;
    }

}
