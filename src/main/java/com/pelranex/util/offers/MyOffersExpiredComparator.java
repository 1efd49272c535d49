/*
 * Sorts MyOffer entries by end date with the latest first, so an end of 500 comes before 300. It
 * does this by negating the natural comparison.
 */
package com.pelranex.util.offers;

import com.pelranex.model.pelranex.MyOffer;

import java.io.Serializable;
import java.util.Comparator;

public class MyOffersExpiredComparator implements Serializable, Comparator<MyOffer> {

    @Override
    public int compare(MyOffer o1, MyOffer o2) {
        return Long.compare(o1.endDate(), o2.endDate()) * -1;
    }

}
