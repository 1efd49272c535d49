/*
 * Orders offer types in two steps. First it groups by whether each type is a discount, with the
 * direction set by airMilesFirst. Within the same group, it then sorts by ascending getOrder().
 */
package com.pelranex.util.offers;

import com.pelranex.model.pelranex.OfferType;

import java.io.Serializable;
import java.util.Comparator;

public class OfferTypeComparator implements Comparator<OfferType>, Serializable {
    private final boolean airMilesFirst;

    public OfferTypeComparator(boolean airMilesFirst) {
        this.airMilesFirst = airMilesFirst;
    }

    @Override
    public int compare(OfferType o1, OfferType o2) {
        int compareResult = compareIsDiscount(o1, o2) * orderDirection();
        // The getOrder() tie-break is never flipped by the flag.
        compareResult = compareResult == 0 ? Integer.compare(o1.getOrder(), o2.getOrder()) : compareResult;

        return compareResult;
    }

    private int compareIsDiscount(OfferType o1, OfferType o2) {
        // In this raw result, non-discount types sort before discount types. It gives -1 when only
        // o1 is not a discount and 1 when only o1 is.
        if (o1.isDiscount() == o2.isDiscount()) {
            return 0;

        } else if (!o1.isDiscount()) {
            return -1;

        } else {
            return 1;
        }
    }

    private int orderDirection() {
        // true keeps non-discount types first, while false reverses that so discount types lead.
        return airMilesFirst ? 1 : -1;
    }
}
