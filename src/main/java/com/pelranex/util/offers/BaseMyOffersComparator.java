/*
 * Shared base for the offer-card comparators. It holds the sort direction and supplies the
 * tie-breakers that subclasses chain after their primary key.
 */
package com.pelranex.util.offers;

import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;

import java.io.Serializable;
import java.util.Comparator;

abstract class BaseMyOffersComparator implements Comparator<MyOfferCardViewData>, Serializable {
    final boolean sortOrderIncreasing;

    BaseMyOffersComparator(boolean sortOrderIncreasing) {
        this.sortOrderIncreasing = sortOrderIncreasing;
    }

    /**
     * Returns -1 when sortOrderIncreasing is set and 1 otherwise. Subclasses multiply a raw
     * comparison by this value.
     */
    int orderDirection() {
        return sortOrderIncreasing ? -1 : 1;
    }

    int compareGoodwill(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // The arguments are swapped, so higher goodwill sorts first: 5 comes before 2.
        return Integer.compare(right.getGoodwill(), left.getGoodwill());
    }

    int compareFeatured(MyOfferCardViewDataImpl left, MyOfferCardViewDataImpl right) {
        // These arguments are swapped as well, so featured (true) cards come before non-featured
        // ones.
        return Boolean.compare(right.isFeatured(), left.isFeatured());
    }

}
