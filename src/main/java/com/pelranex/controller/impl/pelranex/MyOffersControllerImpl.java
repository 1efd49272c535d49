/*
 * Turns each result from the offers service into three card sections: active, redeemed and expired
 * offers. Redeemed and expired offers are sorted with fixed comparators. Active offers are sorted
 * by a sort option and a direction, both kept in fields that the setters change. Those fields are
 * read each time a result is mapped, not when the observable is created, and changing them calls
 * fetchMyOffers so the offers are requested again. Fetching, refreshing and the loading flag pass
 * straight to the service. A failed or empty result becomes an error view data with a localized
 * message and a numeric code.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.MyOffersController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CardViewData;
import com.pelranex.controller.viewdata.MyOfferCardViewData;
import com.pelranex.controller.viewdata.MyOffersSectionViewData;
import com.pelranex.controller.viewdata.MyOffersSortOption;
import com.pelranex.controller.viewdata.MyOffersSortOptionViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferCardViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.MyOfferTermsAndConditionsCardViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.MyOffersSectionViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.MyOffersSortOptionViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.MyOffer;
import com.pelranex.model.pelranex.MyOfferResponse;
import com.pelranex.service.MyOffersService;
import com.pelranex.util.offers.MyOffersActiveDaysLeftComparator;
import com.pelranex.util.offers.MyOffersActiveNewOfferComparator;
import com.pelranex.util.offers.MyOffersActiveOfferTypeComparator;
import com.pelranex.util.offers.MyOffersExpiredComparator;
import com.pelranex.util.offers.MyOffersRedeemedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOffersControllerImpl implements MyOffersController {
    private static final String TAG = MyOffersControllerImpl.class.getName();

    /**
     * Holds the three selectable sort options in a fixed order. getSortOptionViewDataList hands
     * out this same list instance rather than a copy, so every caller shares it.
     */
    private final List<MyOffersSortOptionViewData> myOffersSortOptionViewDataList = new ArrayList<>();
    /**
     * Sort direction passed to whichever active-offer comparator is chosen; it starts as
     * increasing and changes only through setSortOrderIncreasing.
     */
    private boolean isSortOrderIncreasing = true;
    private final MyOffersService myOffersService;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHKeyValueStorage keyValueStorage;
    /**
     * The sort option applied to active offers; it starts as NEW_OFFERS and changes only through
     * setPreferredSortOption.
     */
    private MyOffersSortOption preferredSortOption;

    public MyOffersControllerImpl(LocalizedStringSource localizedStringSource,
                                  MyOffersService myOffersService,
                                  SCRATCHKeyValueStorage keyValueStorage) {
        this.myOffersService = myOffersService;
        this.localizedStringSource = localizedStringSource;
        this.keyValueStorage = keyValueStorage;

        preferredSortOption = MyOffersSortOption.NEW_OFFERS;

        buildMyOffersSortOptionViewDataList();
    }

    private void buildMyOffersSortOptionViewDataList() {
        // Clearing first means a repeated call still leaves exactly three entries instead of
        // appending duplicates.
        myOffersSortOptionViewDataList.clear();
        myOffersSortOptionViewDataList.add(new MyOffersSortOptionViewDataImpl(MyOffersSortOption.NEW_OFFERS));
        myOffersSortOptionViewDataList.add(new MyOffersSortOptionViewDataImpl(MyOffersSortOption.OFFER_TYPE));
        myOffersSortOptionViewDataList.add(new MyOffersSortOptionViewDataImpl(MyOffersSortOption.DAYS_LEFT));
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<MyOffersSectionViewData>> getMyOffersSectionViewData() {
        // The mapping runs on every emission of the service observable, so the current sort fields
        // are read again for each result.
        return myOffersService.getMyOffersObservable().map(new SCRATCHFunction<SCRATCHOperationResult<MyOfferResponse>, CallbackResultViewData<MyOffersSectionViewData>>() {
            @Override
            public CallbackResultViewData<MyOffersSectionViewData> apply(@Nonnull SCRATCHOperationResult<MyOfferResponse> scratchOperationResult) {
                // A success whose value is null is treated like a failure and falls through to the
                // error branch.
                if (scratchOperationResult.isSuccess() && scratchOperationResult.getSuccessValue() != null) {
                    // Active offers are read as they come, because sorting happens later on a
                    // separate list of cards. Redeemed and expired offers are copied first so that
                    // sorting them does not reorder the response's own lists.
                    List<MyOffer> activeOffers = scratchOperationResult.getSuccessValue().activeOffers();
                    List<MyOffer> redeemedOffers = new ArrayList<>(scratchOperationResult.getSuccessValue().redeemedOffers());
                    List<MyOffer> expiredOffers = new ArrayList<>(scratchOperationResult.getSuccessValue().expiredOffers());
                    Collections.sort(redeemedOffers, new MyOffersRedeemedComparator());
                    Collections.sort(expiredOffers, new MyOffersExpiredComparator());
                    return new CallbackResultViewDataImpl<>(getMyOffersSectionViewDataFromResponse(activeOffers,
                            redeemedOffers,
                            expiredOffers,
                            scratchOperationResult.getSuccessValue().offersWereLoaded()));
                }

                SCRATCHLogger.e(TAG, "Cannot get MyOffersSectionViewData, error while getting offers.");
                // The code is the first error's code only when that code is positive, otherwise 0.
                // For example, errors [-1] give code 0 with the offline message, errors [404, -1]
                // give 404 with the offline message, and an empty error list gives 0 with the
                // no-results message.
                return new CallbackResultViewDataImpl<>(getOffersLoadingFailedErrorMessage(scratchOperationResult),
                        scratchOperationResult.getErrors() != null &&
                                scratchOperationResult.getErrors().size() > 0 &&
                                scratchOperationResult.getErrors().get(0).getCode() > 0
                                ? scratchOperationResult.getErrors().get(0).getCode() : 0);
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Boolean> isLoadingMyOffers() {
        return myOffersService.isLoadingOffers();
    }

    @Override
    public void fetchMyOffers() {
        myOffersService.fetchMyOffers();
    }

    @Override
    public void startRefreshingMyOffers() {
        myOffersService.startRefreshingMyOffers();
    }

    @Override
    public void stopRefreshingMyOffers() {
        myOffersService.stopRefreshingMyOffers();
    }

    @Override
    public void setPreferredSortOption(@Nonnull MyOffersSortOptionViewData myOffersSortOptionViewData) {
        // The cast requires a MyOffersSortOptionViewDataImpl, such as the entries from
        // getSortOptionViewDataList or from getPreferredSortOrderViewData; any other
        // implementation throws ClassCastException.
        MyOffersSortOption myOffersSortOption = ((MyOffersSortOptionViewDataImpl)myOffersSortOptionViewData).getSortOption();
        // Picking the option that is already active does nothing, so it does not trigger a
        // redundant fetch.
        if(myOffersSortOption != preferredSortOption) {
            preferredSortOption = myOffersSortOption;
            fetchMyOffers();
        }

    }

    @Override
    public void setSortOrderIncreasing(boolean isSortOrderIncreasing) {
        this.isSortOrderIncreasing = isSortOrderIncreasing;
        // Unlike the sort option setter, this fetches on every call, even when the direction has
        // not changed.
        fetchMyOffers();
    }

    @Nonnull
    @Override
    public List<MyOffersSortOptionViewData> getSortOptionViewDataList() {
        return myOffersSortOptionViewDataList;
    }

    @Nonnull
    @Override
    public MyOffersSortOptionViewData getPreferredSortOrderViewData() {
        // A new instance is built on each call, so it is not the same object as the matching entry
        // in the sort option list.
        return new MyOffersSortOptionViewDataImpl(preferredSortOption);
    }

    /**
     * The message starts as the generic no-results text and is replaced by the offline text as
     * soon as any error carries code -1. The loop stops at that first match.
     */
    private String getOffersLoadingFailedErrorMessage(SCRATCHOperationResult<MyOfferResponse> scratchOperationResult) {
        String result = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_MY_OFFERS_NO_RESULTS);
        for(SCRATCHOperationError scratchOperationError : scratchOperationResult.getErrors()) {
            // Error code -1 means the device is offline
            if(scratchOperationError.getCode() == -1) {
                result = localizedStringSource.get(LocalizedString.CALLBACK_ERROR_MY_OFFERS_OFFLINE);
                break;
            }
        }
        return result;
    }

    /**
     * Each section is filled independently from its own list, so one section being empty has no
     * effect on the others.
     */
    private MyOffersSectionViewData getMyOffersSectionViewDataFromResponse(List<MyOffer> activeOffers,
                                                                           List<MyOffer> redeemedOffers,
                                                                           List<MyOffer> expiredOffers,
                                                                           boolean offersWereLoaded) {
        List<CardViewData> activeOffersList = new ArrayList<>();
        List<CardViewData> redeemedOffersList = new ArrayList<>();
        List<CardViewData> expiredOffersList = new ArrayList<>();


        addMyOfferModelListToViewDataList(activeOffers, activeOffersList, MyOfferCardViewData.OfferState.ACTIVE);
        addMyOfferModelListToViewDataList(redeemedOffers, redeemedOffersList, MyOfferCardViewData.OfferState.REDEEMED);
        addMyOfferModelListToViewDataList(expiredOffers, expiredOffersList, MyOfferCardViewData.OfferState.EXPIRED);

        return new MyOffersSectionViewDataImpl(activeOffersList,
                redeemedOffersList,
                expiredOffersList,
                offersWereLoaded);

    }

    /**
     * Builds a card for each offer and drops the cards that have no icon view data. Only active
     * cards are sorted. The remaining cards are appended to the target list, followed by a
     * terms-and-conditions card if that list is non-empty. For example, three offers where one
     * lacks an icon give two offer cards plus the terms card, while a section whose offers all
     * lack an icon gets no terms card at all.
     */
    private void addMyOfferModelListToViewDataList(List<MyOffer> offerList, List<CardViewData> offerViewDataList, MyOfferCardViewData.OfferState offerState) {
        List<MyOfferCardViewData> myOfferCardViewDataList = new ArrayList<>();
        for (MyOffer offer : offerList) {
            MyOfferCardViewData cardViewData = new MyOfferCardViewDataImpl(offer, offerState);

            // Offers whose card has no icon view data are not shown
            if (cardViewData.getMyOfferCardIconViewData() != null) {
                myOfferCardViewDataList.add(cardViewData);
            }
        }
        if (offerState == MyOfferCardViewData.OfferState.ACTIVE) {
            sortActiveOffers(myOfferCardViewDataList);
        }
        offerViewDataList.addAll(myOfferCardViewDataList);
        // The size is checked after the cards are appended, and each target starts out as a fresh
        // empty list, so the terms card appears only when at least one offer card survived the
        // icon filter.
        if (offerViewDataList.size() > 0) {
            offerViewDataList.add(new MyOfferTermsAndConditionsCardViewDataImpl());
        }
    }

    private void sortActiveOffers(List<MyOfferCardViewData> list) {
        Collections.sort(list, selectComparator());
    }

    /**
     * A new comparator is built for the current option and direction each time active offers are
     * sorted.
     */
    private Comparator<MyOfferCardViewData> selectComparator() {
        Comparator<MyOfferCardViewData> comparator = null;
        switch(preferredSortOption) {
            case NEW_OFFERS:
                comparator = new MyOffersActiveNewOfferComparator(isSortOrderIncreasing);
                break;
            case OFFER_TYPE:
                comparator = new MyOffersActiveOfferTypeComparator(isSortOrderIncreasing);
                break;
            case DAYS_LEFT:
                comparator = new MyOffersActiveDaysLeftComparator(isSortOrderIncreasing);
                break;
            // Any option not listed above throws here instead of leaving the active offers
            // unsorted.
            default:
                throw new IllegalStateException("Sort option not implemented");
        }
        return comparator;
    }
}
