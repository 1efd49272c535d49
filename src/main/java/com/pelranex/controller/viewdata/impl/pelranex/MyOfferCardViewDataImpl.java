/*
 * Turns one MyOffer and its OfferState into what an offer card shows: image, description, start
 * and end dates, availability text, reward icon, transaction progress and up to three store
 * banners. The constructor derives the availability view data, icon data, transaction view data
 * and banner list once, while dates and descriptions are formatted on each getter call. Labels and
 * short dates come from localizedStringSource and dateFormatter, which
 * MyOfferCardViewDataImpl_ItchInjector assigns. The constructor reads both while building the
 * availability text, so they must be in place by then. One static SimpleDateFormat is shared by
 * all instances and used only inside a lock on itself.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.CardViewData;
import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.MyOfferTransactionViewData;
import com.pelranex.controller.viewdata.OfferAvailabilityViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.controller.viewdata.impl.OfferAvailabilityViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon.MyOfferCardIconViewDataFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.MyOffer;
import com.pelranex.model.pelranex.OfferType;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.DateService;
import com.pelranex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MyOfferCardViewDataImpl extends InjectableViewData implements MyOfferCardViewData
{
    /**
     * Compared exactly and case-sensitively with myOffer.regionalFlag(). On a match, a Foodland
     * indicator yields FOODLAND_COOP instead.
     */
    private static final String ATLANTIC_REGIONAL_FLAG = "Atlantic";

    /**
     * Filled once by the constructor. getBannerList hands out this same list, so changes a caller
     * makes show up on the card.
     */
    private final List<Banner> bannerList = new ArrayList<>();
    private static final int MAXIMUM_NUMBER_OF_BANNERS = 3;
    /**
     * Package-private so the injector in this package can assign it. It stays null until assigned,
     * and getStartDate, getEndDate and getAvailabilityText read it.
     */
    transient LocalizedStringSource localizedStringSource;

    private final MyOffer myOffer;
    private final OfferState offerState;

    private final OfferType offerType;

    private final MyOfferTransactionViewData myOfferTransactionViewData;
    private final OfferAvailabilityViewData offerAvailabilityViewData;

    @Nullable
    private final MyOfferCardIconViewData myOfferCardIconViewData;

    /**
     * One formatter serves every instance. SimpleDateFormat keeps mutable state, so each use sets
     * the time zone and formats inside a lock on this object.
     */
    private static final SimpleDateFormat availabilityDateFormatter = new SimpleDateFormat("dd/MM/yyyy");

    transient DateFormatter dateFormatter;

    transient DateService dateService;

    /**
     * myOffer must be non-null because the constructor dereferences it at once. offerState must be
     * non-null because getAvailabilityText and getAvailabilityTextAlignment switch on it.
     */
    public MyOfferCardViewDataImpl(MyOffer myOffer, OfferState offerState)
    {
        this.myOffer = myOffer;
        this.offerState = offerState;
        this.offerType = OfferType.from(myOffer.offerType());

        this.myOfferTransactionViewData = new MyOfferTransactionViewDataImpl(myOffer);

        // Built eagerly from offerState, so the availability text is fixed at construction. For
        // ACTIVE it embeds daysLeft as it was at this moment.
        this.offerAvailabilityViewData = new OfferAvailabilityViewDataImpl(getAvailabilityText(),
                                                                           getAvailabilityTextAlignment(),
                                                                           isOfferAvailabilityTextRed());

        this.myOfferCardIconViewData = MyOfferCardIconViewDataFactory.getMyOfferCardIconViewData(myOffer);

        // Runs after myOffer is assigned because the Foodland check reads myOffer.regionalFlag().
        initializeBannerList(myOffer.bannerInd());
    }

    private static final Map<Character, Banner> BANNER_INDICATOR_MAP;

    static
    {
        Map<Character, Banner> bannerIndicatorMap = new HashMap<>();

        bannerIndicatorMap.put('A', Banner.PELRANEX);
        bannerIndicatorMap.put('B', Banner.FOODLAND);
        bannerIndicatorMap.put('C', Banner.SAFEWAY);
        bannerIndicatorMap.put('D', Banner.IGA);
        bannerIndicatorMap.put('E', Banner.THRIFTY_FOODS);
        bannerIndicatorMap.put('F', Banner.PELRANEX_LIQUOR);
        bannerIndicatorMap.put('G', Banner.SAFEWAY_LIQUOR);
        bannerIndicatorMap.put('H', Banner.FRESH_CO);
        bannerIndicatorMap.put('I', Banner.LAWSONS);

        BANNER_INDICATOR_MAP = Collections.unmodifiableMap(bannerIndicatorMap);
    }

    /**
     * Maps each indicator character to a banner. Unknown characters are skipped and do not count
     * toward the cap of three, so "AXBCD" gives Pelranex, Foodland, Safeway. Duplicates are kept,
     * and a null string leaves the list empty.
     */
    private void initializeBannerList(String bankerInds)
    {
        bannerList.clear();
        if (bankerInds != null)
        {
            int numberOfBanners = 0;
            for (int i = 0; i < bankerInds.length(); i++)
            {
                Character bannerInd = bankerInds.charAt(i);
                if (BANNER_INDICATOR_MAP.containsKey(bannerInd))
                {
                    Banner banner = BANNER_INDICATOR_MAP.get(bannerInd);

                    // With regionalFlag "Atlantic", the indicator string "BA" yields FOODLAND_COOP
                    // then PELRANEX, before the current-banner sort.
                    if (banner == Banner.FOODLAND && myOffer.regionalFlag() != null && myOffer.regionalFlag().equals(ATLANTIC_REGIONAL_FLAG))
                    {
                        bannerList.add(Banner.FOODLAND_COOP);
                    }
                    else
                    {
                        bannerList.add(banner);
                    }

                    if (++numberOfBanners == MAXIMUM_NUMBER_OF_BANNERS)
                    {
                        break;
                    }
                }
            }

            // Moves the banner whose name matches com.pelranex.Banner.getCurrent() to the front.
            // Collections.sort is stable, so the rest keep indicator order.
            Collections.sort(bannerList, new Comparator<Banner>()
            {
                @Override
                public int compare(Banner banner0, Banner banner1)
                {
                    if (com.pelranex.Banner.getCurrent().equals(banner0.name()))
                    {
                        return -1;
                    }
                    else if (com.pelranex.Banner.getCurrent().equals(banner1.name()))
                    {
                        return 1;
                    }
                    else
                    {
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public boolean isFeatured()
    {
        return myOffer.featuredReward();
    }

    @Nonnull
    @Override
    public String getImageUrl()
    {
        return "https://images.example/offers/images/450/" + myOffer.imageName();
    }

    @Nonnull
    @Override
    public OfferAvailabilityViewData getAvailabilityViewData()
    {
        return offerAvailabilityViewData;
    }

    @Nonnull
    @Override
    public String getDescription()
    {
        // Strips HTML tags, then turns each caret into a line break, so "Buy 2^Get 1" reads as two
        // lines.
        return StringUtils.stripHtmlTags(myOffer.description()).replace("^", "\n");
    }

    @Nonnull
    @Override
    public String getTermsAndConditions()
    {
        return myOffer.termsAndConditions();
    }

    @Nullable
    @Override
    public MyOfferCardIconViewData getMyOfferCardIconViewData()
    {
        return myOfferCardIconViewData;
    }

    @Override
    public CardType getCardType()
    {
        return CardType.MY_OFFERS;
    }

    @Nonnull
    @Override
    public List<Banner> getBannerList()
    {
        return bannerList;
    }

    @Nonnull
    @Override
    public String getStartDate()
    {
        // A start date of zero or less counts as missing and returns the localized NOT_AVAILABLE
        // text. Otherwise the value is read as epoch milliseconds and printed as day/month/year in
        // the America/Toronto zone.
        if (myOffer != null && (myOffer.startDate() > 0))
        {
            synchronized (availabilityDateFormatter)
            {
                availabilityDateFormatter.setTimeZone(TimeZone.getTimeZone("America/Toronto"));
                return availabilityDateFormatter.format(new Date(myOffer.startDate()));
            }
        }

        return localizedStringSource.get(LocalizedString.NOT_AVAILABLE);
    }

    @Nonnull
    @Override
    public String getEndDate()
    {
        // Follows the same rules as getStartDate, but a missing end date falls back to the
        // MYOFFERS_EXPIRED_ON label.
        if (myOffer != null && (myOffer.endDate() > 0))
        {
            synchronized (availabilityDateFormatter)
            {
                availabilityDateFormatter.setTimeZone(TimeZone.getTimeZone("America/Toronto"));
                return availabilityDateFormatter.format(new Date(myOffer.endDate()));
            }
        }

        return localizedStringSource.get(LocalizedString.MYOFFERS_EXPIRED_ON);
    }

    /**
     * Returns "" when there is no icon data or its reward text is null or empty. Otherwise only
     * the first character is upper case, so "SAVE 20%" becomes "Save 20%".
     */
    private String getRewardText()
    {
        if (myOfferCardIconViewData != null)
        {
            String rewardString = myOfferCardIconViewData.getRewardText();
            if (rewardString != null && rewardString.length() > 0)
            {
                rewardString = rewardString.toLowerCase();

                return rewardString.substring(0, 1).toUpperCase() + rewardString.substring(1, rewardString.length());
            }
        }

        return "";
    }

    @Nonnull
    @Override
    public String getId()
    {
        return myOffer.id();
    }

    public long getRawStartDate()
    {
        return myOffer.startDate();
    }

    public long getRawEndDate()
    {
        return myOffer.endDate();
    }

    public int getDaysLeft()
    {
        return myOffer.daysLeft();
    }

    public int getGoodwill()
    {
        return myOffer.goodwill();
    }

    @Nonnull
    @Override
    public MyOfferTransactionViewData getMyOfferTransactionViewData()
    {
        return myOfferTransactionViewData;
    }

    @Override
    public boolean isNew()
    {
        Date currentDate = new Date();

        // TimeUnit.convert truncates, so 47 hours after the start gives 1 day and counts as new,
        // while 48 hours gives 2 and does not. A start in the future gives a zero or negative
        // count and also counts as new.
        long timeDifferenceInDays = TimeUnit.DAYS.convert(currentDate.getTime() - myOffer.startDate(), TimeUnit.MILLISECONDS);
        return timeDifferenceInDays <= 1;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        MyOfferCardViewDataImpl that = (MyOfferCardViewDataImpl) o;

        if (isNew() != that.isNew())
        {
            return false;
        }

        return myOffer.equals(that.myOffer);
    }

    @Override
    public int hashCode()
    {
        // Uses myOffer alone. Equal cards always have equal myOffer values, so equal objects share
        // a hash code.
        return myOffer != null ? myOffer.hashCode() : 0;
    }

    @Nonnull
    @Override
    public String getDetailedDescriptionText()
    {
        // Lower-cases the first character of the description and puts the reward text and a space
        // in front: reward "Save 20%" and description "On apples" give "Save 20% on apples". With
        // no reward text the result begins with a single space.
        String descriptionString = getDescription();

        if (descriptionString.length() > 0)
        {
            descriptionString = descriptionString.substring(0, 1).toLowerCase() + descriptionString.substring(1, descriptionString.length());
        }
        else
        {
            descriptionString = "";
        }
        return getRewardText() + " " + descriptionString;
    }

    /**
     * Red for every EXPIRED offer, and for an ACTIVE one only while myOffer.isExpiring() is true.
     * Never red for REDEEMED or any other state.
     */
    private boolean isOfferAvailabilityTextRed()
    {
        if (offerState == OfferState.ACTIVE)
        {
            return myOffer.isExpiring();
        }
        else if (offerState == OfferState.EXPIRED)
        {
            return true;
        }
        return false;
    }

    private OfferAvailabilityViewData.TextAlignment getAvailabilityTextAlignment()
    {
        // ACTIVE text is centred; EXPIRED, REDEEMED and any other state align right.
        switch (offerState)
        {
            case ACTIVE:
                return OfferAvailabilityViewData.TextAlignment.center;

            case EXPIRED:
            case REDEEMED:
            default:
                return OfferAvailabilityViewData.TextAlignment.right;
        }
    }

    /**
     * Each text is a label and a value on two lines. ACTIVE gives daysLeft above the
     * MYOFFERS_DAYS_LEFT label. EXPIRED and REDEEMED give their label above the end or redemption
     * date, in short format for the America/Toronto zone. Any other state returns null.
     */
    private String getAvailabilityText()
    {
        TimeZone timeZone = TimeZone.getTimeZone("America/Toronto");

        switch (offerState)
        {
            case ACTIVE:
                return myOffer.daysLeft() + "\n" + localizedStringSource.get(LocalizedString.MYOFFERS_DAYS_LEFT);

            case EXPIRED:
                return localizedStringSource.get(LocalizedString.MYOFFERS_EXPIRED_ON) + "\n" + dateFormatter.formatShortDateWithDefaultLocale(new Date(myOffer.endDate()), timeZone);

            case REDEEMED:
                return localizedStringSource.get(LocalizedString.MYOFFERS_REDEEMED_ON) + "\n" + dateFormatter.formatShortDateWithDefaultLocale(new Date(myOffer.redemptionDate()), timeZone);
        }

        return null;
    }

    public OfferState getOfferState()
    {
        return offerState;
    }

    public OfferType getOfferType()
    {
        return offerType;
    }
}
