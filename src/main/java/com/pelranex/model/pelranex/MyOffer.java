/*
 * Abstract serializable offer model made of read-only accessors for an offer's type, text, points,
 * dates, image and terms. The only behaviour it defines is isExpiring, which compares daysLeft
 * with a fixed threshold. The nested interfaces give a limit and progress pair for customer scope
 * and for transaction scope.
 */
package com.pelranex.model.pelranex;

import java.io.Serializable;

public abstract class MyOffer implements Serializable {
    /**
     * The threshold is inclusive. An offer with exactly this many days left already counts as
     * expiring.
     */
    private static final int NUMBER_OF_DAYS_EXPIRES_SOON = 3;

    public abstract String id();
    public abstract String offerType();
    public abstract String description();
    public abstract int goodwill();
    public abstract MyOfferLimits offerLimits();
    public abstract int bonusMultiplier();
    public abstract int points();
    public abstract String offerIconText1();
    public abstract String offerIconText2();
    public abstract String offerIconText3();
    public abstract int daysLeft();
    public abstract long startDate();
    public abstract long endDate();
    public abstract long displayDate();
    public abstract long redemptionDate();
    public abstract boolean featuredReward();
    public abstract String imageName();
    public abstract String termsAndConditions();
    public abstract String regionalFlag();
    public abstract String bannerInd();

    /**
     * For example, 3 days left gives true and 4 gives false. Zero or negative values also give
     * true.
     */
    public boolean isExpiring() {
        return daysLeft() <= NUMBER_OF_DAYS_EXPIRES_SOON;
    }

    public interface MyOfferLimits {
        MyOfferLimit customer();
        MyOfferLimit transaction();

        interface MyOfferLimit {
            int limit();
            int progress();
        }
    }
}
