/*
 * Filters offers down to those meant for the current app banner. getFilterStringsForBanner picks
 * the codes for Banner.getCurrent(), and filterOffersForApp keeps each offer whose banner
 * indicator contains any of those codes.
 */
package com.pelranex.util.offers;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.Banner;
import com.pelranex.model.pelranex.MyOffer;

import java.util.ArrayList;
import java.util.List;

public class MyOffersFilterUtil {

    public static List<MyOffer> filterOffersForApp(List<String> bannerList, List<MyOffer> rawOffers) {
        // Input order is kept. The break stops the inner loop at the first matching code, so each
        // offer is added at most once.
        List<MyOffer> bannerOffers = new ArrayList<>();

        // Filter the offers that match any item in the banner list provided
        for (MyOffer offer : rawOffers) {
            for (String banner : bannerList) {
                // The indicator is upper-cased but the codes are not, so codes must already be
                // upper case. For example, indicator "ab" with code "B" matches. Offers with a
                // null or empty indicator are dropped.
                if (SCRATCHStringUtils.isNotEmpty(offer.bannerInd()) && offer.bannerInd().toUpperCase().contains(banner)) {
                    bannerOffers.add(offer);
                    break;
                }
            }
        }

        return bannerOffers;
    }

    public static List<String> getFilterStringsForBanner() {

        // Pelranex banners: A, B, D
        // Safeway banners: C

        if (Banner.getCurrent().equals("PELRANEX")) {
            List<String> bannerList = new ArrayList<>();
            bannerList.add("A");
            bannerList.add("B");
            bannerList.add("D");

            return bannerList;

        } else if (Banner.getCurrent().equals("SAFEWAY")) {
            List<String> bannerList = new ArrayList<>();
            bannerList.add("C");

            return bannerList;
        }

        // Any other banner gets an empty list, so filterOffersForApp then returns no offers.
        return new ArrayList<>();
    }
}
