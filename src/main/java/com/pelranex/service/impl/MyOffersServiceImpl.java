/*
 * Fetches a member's offers, keeps only those the app may show, and publishes the result through
 * an observable together with a loading flag. A fetch checks connectivity once, reads the user's
 * air miles number and requests all offers for that number. It then either publishes the lists as
 * they are, or first reports the pending offers to the server as loaded and moves them to the
 * active list. Pending offers are loaded at most once per member between background events,
 * tracked in a shared list that a background event clears. Between startRefreshingMyOffers and
 * stopRefreshingMyOffers, each connectivity change and each return to the foreground starts a new
 * fetch.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.Banner;
import com.pelranex.api.pelranex.MyOffersHttpOperationFactoryPelranex;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.model.pelranex.MyOffer;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse;
import com.pelranex.model.pelranex.MyOfferResponse;
import com.pelranex.model.pelranex.MyOfferResponseImpl;
import com.pelranex.model.pelranex.MyOfferToLoad;
import com.pelranex.model.pelranex.MyOfferToLoadImpl;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.MyOffersService;
import com.pelranex.util.offers.MyOffersFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

public class MyOffersServiceImpl implements MyOffersService {

    private static final String TAG = MyOffersServiceImpl.class.getName();
    /**
     * When the load request fails with this code, the failure is logged and treated as success:
     * the offers are returned with offersWereLoaded false.
     */
    private static final int LOAD_OFFERS_SILENT_ERROR_CODE = 412;
    private static final String[] CANNOT_BE_FEATURED_OFFER_TYPE_ARRAY = {"19", "20", "21", "27"};
    /**
     * Banner and channel ids sent with each offer to load; getBannerId and getChannelId choose
     * among them.
     */
    private static final int SAFEWAY_BANNER = 61;
    private static final int PELRANEX_BANNER = 5;
    private static final int ANDROID_CHANNEL = 2;
    private static final int IOS_CHANNEL = 3;
    /**
     * Owns the subscription for the load request in flight; loadOffers cancels and replaces it, so
     * only the latest load's result is handled.
     */
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private MyOffersHttpOperationFactoryPelranex httpFactory;
    private SCRATCHApplicationState applicationState;
    private SCRATCHConnectivityService connectivityService;
    private UserService userService;
    private ItchPropertyResolver itchPropertyResolver;
    private AnalyticsService analyticsService;
    private SCRATCHObservable.Token connectivityRegistrationToken;
    private SCRATCHObservableImpl<SCRATCHOperationResult<MyOfferResponse>> offerObservable;
    private SCRATCHObservableImpl<Boolean> loadingOffersObservable;
    /**
     * Set once a fetch passes the connectivity check and cleared only by notifyNewOffersResponse;
     * while it is set, fetchMyOffers returns at once.
     */
    private boolean isFetchingOffers = false;
    /**
     * Set by startRefreshingMyOffers and cleared by stopRefreshingMyOffers; it gates the fetch on
     * a foreground event.
     */
    private boolean fetchOffersOnNextForeground = false;
    /**
     * Air miles numbers whose pending offers have been sent in a load request since the last
     * background event; a number already in this list skips the load.
     */
    private List<String> loadedAirMilesNumbers = new ArrayList<>();

    public MyOffersServiceImpl(MyOffersHttpOperationFactoryPelranex httpFactory,
                               SCRATCHApplicationState applicationState,
                               SCRATCHConnectivityService connectivityService,
                               UserService userService,
                               ItchPropertyResolver itchPropertyResolver,
                               AnalyticsService analyticsService) {

        this.httpFactory = httpFactory;
        this.applicationState = applicationState;
        this.connectivityService = connectivityService;
        this.userService = userService;
        this.itchPropertyResolver = itchPropertyResolver;
        this.analyticsService = analyticsService;
        offerObservable = new SCRATCHObservableImpl<>(false);
        loadingOffersObservable = new SCRATCHObservableImpl<>(true);

        // Subscribes for the life of the service, so foreground and background handling is active
        // from construction, before any refresh is started.
        registerToApplicationState();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        // Must call cancel on the subscription manager because our subscribers use references to a weak parent
        // which we don't want referenced in the subscription anymore.
        subscriptionManager.cancel();
    }

    @Override
    public SCRATCHObservable<Boolean> isLoadingOffers() {
        return loadingOffersObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<MyOfferResponse>> getMyOffersObservable() {
        return offerObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<MyOfferMemberInformationResponse>> getMemberInformation(String airMilesNumber) {
        // Passes straight through to the HTTP factory and touches none of the fetch state, so it
        // neither checks connectivity nor changes the loading flag.
        return httpFactory.getOffersMemberInformation(airMilesNumber).didFinishEvent();
    }

    @Override
    public void fetchMyOffers() {
        // Drops the call while an earlier fetch has not yet published; that fetch's result reaches
        // the same observable.
        if (isFetchingOffers) {
            return;
        }

        // first() takes a single connection type and ends the subscription, so a later change does
        // not re-run this fetch.
        connectivityService.getConnectionTypeObservable().first().subscribe((token, connectionType) -> {
            if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                SCRATCHLogger.i(TAG, "Cannot fetch all offers, no Internet.");
                // Goes through notifyNewOffersResponse, so subscribers receive error -1 and the
                // loading flag is set to false even though it was never set to true on this path.
                notifyNoInternet();
            } else {
                isFetchingOffers = true;
                loadingOffersObservable.notifyEvent(true);

                getUserAirMilesNumber().first().subscribe((applicationToken, userAirMilesNumber) -> {
                    httpFactory.getAllOffersForMemberId(userAirMilesNumber).didFinishEvent().first().subscribe((observableToken, result) -> {
                        // A null, failed or empty result is forwarded unchanged, so subscribers
                        // see the same result object the HTTP operation produced.
                        if (result == null || !result.isSuccess() || result.getSuccessValue() == null) {
                            SCRATCHLogger.e(TAG, "Cannot fetch all offers, error while getting the offers for member id.");
                            notifyNewOffersResponse(result);
                        } else {
                            extractAndSortOffersAndNotify(result, userAirMilesNumber);
                        }
                    });
                });
            }
        });
    }

    private void extractAndSortOffersAndNotify(SCRATCHOperationResult<MyOfferResponse> result, String memberId) {
        // Pending and active offers are first cut to those whose display date has passed, and then
        // all four lists go through the banner filter; redeemed and expired offers skip the date
        // check.
        List<String> offerFiltersStrings = MyOffersFilterUtil.getFilterStringsForBanner();

        List<MyOffer> pendingOffers = MyOffersFilterUtil.filterOffersForApp(offerFiltersStrings, getDisplayableOffers(result.getSuccessValue().pendingOffers()));
        List<MyOffer> activeOffers = MyOffersFilterUtil.filterOffersForApp(offerFiltersStrings, new ArrayList<>(getDisplayableOffers(result.getSuccessValue().activeOffers())));
        List<MyOffer> redeemedOffers = MyOffersFilterUtil.filterOffersForApp(offerFiltersStrings, result.getSuccessValue().redeemedOffers());
        List<MyOffer> expiredOffers = MyOffersFilterUtil.filterOffersForApp(offerFiltersStrings, result.getSuccessValue().expiredOffers());

        // With nothing pending there is nothing to report to the server, so the lists are
        // published at once with an empty pending list and offersWereLoaded false.
        if (SCRATCHCollectionUtils.isNullOrEmpty(pendingOffers)) {
            SCRATCHLogger.i(TAG, "No offers to load. Returning current offers response.");

            notifyNewOffersResponse(new SCRATCHOperationResultResponse<>(createMyOfferResponse(new ArrayList<>(),
                    activeOffers, redeemedOffers, expiredOffers, false)));
        } else {
            // Only load offers when the app has restarted (when all air miles numbers have been cleared) or app goes in the foreground (see
            // registerToApplicationState)
            if (!loadedAirMilesNumbers.contains(memberId)) {
                loadedAirMilesNumbers.add(memberId);

                // If load offers fails, we remove the air miles number so that if the user goes out of the app,
                // we force an offers load at next foreground (see registerToApplicationState).
                loadOffers(pendingOffers, activeOffers, redeemedOffers, expiredOffers, memberId);
            } else {
                SCRATCHLogger.i(TAG, "Offers already loaded in this session for AM# " + memberId + ". Returning current offers response.");

                // Pending offers already loaded earlier in this session are shown as active.
                activeOffers.addAll(pendingOffers);

                notifyNewOffersResponse(new SCRATCHOperationResultResponse<>(createMyOfferResponse(new ArrayList<>(),
                        activeOffers, redeemedOffers, expiredOffers, false)));
            }
        }

        // Runs right after the branch above, so the active count includes pending offers only
        // where they were already appended. With 3 active and 2 pending, an already loaded member
        // reports 5, while a first load reports 3 unless the load callback has already run.
        analyticsService.trackOffersFetched(activeOffers.size(), redeemedOffers.size(), expiredOffers.size());
    }

    @Override
    public void startRefreshingMyOffers() {
        // The connectivity subscription calls fetchMyOffers on each connection event; the flag
        // also lets the next foreground event fetch.
        registerToConnectivityService();
        fetchOffersOnNextForeground = true;
    }

    @Override
    public void stopRefreshingMyOffers() {
        // Both refresh triggers stop, but a fetch already in progress still publishes its result.
        unregisterFromConnectivityService();
        fetchOffersOnNextForeground = false;
    }

    private MyOffer getFeaturedOffer(List<MyOffer> offers) {
        for (MyOffer offer : offers) {
            if (offer.offerType() != null
                    && !Arrays.asList(CANNOT_BE_FEATURED_OFFER_TYPE_ARRAY).contains(offer.offerType())) {
                return offer;
            }
        }

        return null;
    }

    private void loadOffers(List<MyOffer> pendingOffers, List<MyOffer> activeOffers, List<MyOffer> redeemedOffers, List<MyOffer> expiredOffers, String airMilesNumber) {
        // Cancelling drops the callback of any earlier load still pending, so its result can no
        // longer overwrite this one.
        cancelAndRecreateSubscriptionManager();

        // Built before the request, so the same list is both sent and counted by analytics on
        // success.
        final List<MyOfferToLoad> offersToLoad = getMyOffersToLoad(pendingOffers);
        // The callback reaches the service only through the weak parent given here, receiving it
        // as its second argument, and is tied to the fresh subscription manager.
        httpFactory.loadOffers(offersToLoad, airMilesNumber).didFinishEvent().first().subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<Void>, MyOffersServiceImpl>(subscriptionManager, this) {
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<Void> result, @Nonnull MyOffersServiceImpl myOffersServiceImpl) {
                // Either branch ends in notifyNewOffersResponse, which clears the fetching flag.
                if (result.isSuccess()) {
                    myOffersServiceImpl.handleSuccessLoadingOffers(offersToLoad, activeOffers, pendingOffers, redeemedOffers, expiredOffers);
                } else {
                    myOffersServiceImpl.handleFailedLoadingOffers(result, activeOffers, pendingOffers, redeemedOffers, expiredOffers, airMilesNumber);
                }
            }
        });
    }

    private void handleSuccessLoadingOffers(List<MyOfferToLoad> offersToLoad, List<MyOffer> activeOffers, List<MyOffer> pendingOffers, List<MyOffer> redeemedOffers, List<MyOffer> expiredOffers) {
        analyticsService.trackLoadedOffers(offersToLoad.size());
        SCRATCHLogger.i(TAG, "Offers loaded successfully");
        SCRATCHLogger.v(TAG, "Moving pending offers to active list");

        // Mutates the lists passed in: pending offers are appended to the active list, and the
        // published pending list is empty with offersWereLoaded true.
        activeOffers.addAll(pendingOffers);
        MyOfferResponse response = createMyOfferResponse(new ArrayList<>(), activeOffers, redeemedOffers, expiredOffers, true);
        notifyNewOffersResponse(new SCRATCHOperationResultResponse<>(response));
    }

    private void handleFailedLoadingOffers(@Nonnull SCRATCHOperationResult<Void> result, List<MyOffer> activeOffers, List<MyOffer> pendingOffers, List<MyOffer> redeemedOffers, List<MyOffer> expiredOffers, String airMilesNumber) {
        SCRATCHLogger.e(TAG, "Error loading offers");

        boolean errorIsSilent = false;

        // A single error with code 412 makes the whole failure silent, whatever other errors come
        // with it.
        for (SCRATCHOperationError error : result.getErrors()) {
            if (error.getCode() == LOAD_OFFERS_SILENT_ERROR_CODE) {
                errorIsSilent = true;
                break;
            }
        }

        if (errorIsSilent) {
            // Handled like an earlier load: pending offers become active, but offersWereLoaded
            // stays false.
            activeOffers.addAll(pendingOffers);
            SCRATCHLogger.w(TAG, "Load offers returned silent error " + LOAD_OFFERS_SILENT_ERROR_CODE + ". Ignoring the error and returning offers");
            notifyNewOffersResponse(new SCRATCHOperationResultResponse<>(createMyOfferResponse(new ArrayList<>(), activeOffers, redeemedOffers, expiredOffers, false)));
        } else {
            // Removing the number lets the next fetch for this member try the load again;
            // subscribers receive only the errors, with no offer lists.
            loadedAirMilesNumbers.remove(airMilesNumber);
            notifyNewOffersResponse(new SCRATCHOperationResultResponse<>(result.getErrors()));
        }
    }

    private void extractFeaturedOfferAndNotify(SCRATCHOperationResult<MyOfferResponse> result, SCRATCHObservableImpl<SCRATCHOperationResult<MyOffer>> offerObservable) {
        MyOfferResponse response = result.getSuccessValue();

        List<String> offerFilterStrings = MyOffersFilterUtil.getFilterStringsForBanner();
        MyOfferResponse offerResponse = createMyOfferResponse(MyOffersFilterUtil.filterOffersForApp(offerFilterStrings, getDisplayableOffers(response.pendingOffers())),
                MyOffersFilterUtil.filterOffersForApp(offerFilterStrings, getDisplayableOffers(response.activeOffers())),
                MyOffersFilterUtil.filterOffersForApp(offerFilterStrings, response.redeemedOffers()),
                MyOffersFilterUtil.filterOffersForApp(offerFilterStrings, response.expiredOffers()),
                false);

        MyOffer featuredOffer = null;

        if (!SCRATCHCollectionUtils.isNullOrEmpty(offerResponse.pendingOffers())) {
            featuredOffer = getFeaturedOffer(offerResponse.pendingOffers());
        }

        if (featuredOffer == null && !SCRATCHCollectionUtils.isNullOrEmpty(offerResponse.activeOffers())) {
            featuredOffer = getFeaturedOffer(offerResponse.activeOffers());
        }

        if (featuredOffer != null) {
            offerObservable.notifyEvent(new SCRATCHOperationResultResponse<>(featuredOffer));
        } else {
            offerObservable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(-2, "No featured offers found")));
        }
    }

    private int getChannelId() {
        // Any platform value other than "Android" yields the iOS channel, 3.
        return itchPropertyResolver.get("platform").equals("Android") ? ANDROID_CHANNEL : IOS_CHANNEL;
    }

    /**
     * A banner other than PELRANEX or SAFEWAY yields 0.
     */
    private int getBannerId() {
        if (Banner.getCurrent().equals("PELRANEX")) {
            return PELRANEX_BANNER;
        } else if (Banner.getCurrent().equals("SAFEWAY")) {
            return SAFEWAY_BANNER;
        }

        return 0;
    }

    private void registerToConnectivityService() {
        // Dropping any earlier subscription first keeps repeated startRefreshingMyOffers calls
        // from stacking callbacks that would each fetch.
        unregisterFromConnectivityService();

        connectivityRegistrationToken = connectivityService.getConnectionTypeObservable().subscribe(new SCRATCHObservable.Callback<SCRATCHConnectivityService.ConnectionType>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHConnectivityService.ConnectionType connectionType) {
                // Each connection event either publishes the offline error or starts a fetch,
                // which the isFetchingOffers guard drops while another fetch is running.
                if (connectionType == SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                    notifyNoInternet();
                } else {
                    fetchMyOffers();
                }
            }
        });
    }

    private void notifyNoInternet() {
        notifyNewOffersResponse(new SCRATCHOperationResultResponse<>(new SCRATCHError(-1, "Offers can't be fetched while offline")));
    }

    private void unregisterFromConnectivityService() {
        if (connectivityRegistrationToken != null) {
            connectivityRegistrationToken.cancel();
            connectivityRegistrationToken = null;
        }
    }

    private void registerToApplicationState() {
        applicationState.getStateChangedObservable().subscribe(new SCRATCHObservable.Callback<SCRATCHApplicationState.State>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHApplicationState.State state) {
                // A foreground event fetches only while refreshing is on. A background event
                // clears the loaded numbers whether refreshing is on or not, so the next fetch
                // sends the pending offers again.
                if (state == SCRATCHApplicationState.State.FOREGROUND && fetchOffersOnNextForeground) {
                    fetchMyOffers();
                } else if (state == SCRATCHApplicationState.State.BACKGROUND) {
                    loadedAirMilesNumbers.clear();
                }
            }
        });
    }

    /**
     * offersWereLoaded is true only on the successful load path; every other caller passes false.
     */
    private MyOfferResponseImpl createMyOfferResponse(List<MyOffer> pendingOffer, List<MyOffer> activeOffers, List<MyOffer> redeemedOffer,
                                                      List<MyOffer> expiredOffer, boolean offersWereLoaded) {
        MyOfferResponseImpl offerResponse = new MyOfferResponseImpl();
        offerResponse.setPendingOffers(pendingOffer);
        offerResponse.setActiveOffers(activeOffers);
        offerResponse.setRedeemedOffers(redeemedOffer);
        offerResponse.setExpiredOffers(expiredOffer);
        offerResponse.setOffersWereLoaded(offersWereLoaded);

        return offerResponse;
    }

    /**
     * Every path that ends a fetch comes here: the result goes out first, then the loading flag
     * turns false, and only then can a new fetch start.
     */
    private void notifyNewOffersResponse(SCRATCHOperationResult<MyOfferResponse> offersResponse) {
        offerObservable.notifyEvent(offersResponse);
        loadingOffersObservable.notifyEvent(false);
        isFetchingOffers = false;
    }

    private SCRATCHObservable<String> getUserAirMilesNumber() {
        // Read from the user when the caller subscribes. A value notified before that is replayed
        // only when it is not null, so a user without a number left the fetch pending for good.
        return userService.user().map(UserPelranex::airMilesNumber);
    }

    /**
     * One entry per pending offer, each carrying the offer id and the current channel and banner
     * ids, which are looked up again for every offer.
     */
    private List<MyOfferToLoad> getMyOffersToLoad(List<MyOffer> myOffers) {
        List<MyOfferToLoad> myOffersToLoad = new ArrayList<>();

        for (MyOffer offer : myOffers) {
            MyOfferToLoadImpl myOfferToLoad = new MyOfferToLoadImpl();
            myOfferToLoad.setId(offer.id());
            myOfferToLoad.setChannel(getChannelId());
            myOfferToLoad.setBanner(getBannerId());
            myOffersToLoad.add(myOfferToLoad);
        }

        return myOffersToLoad;
    }

    /**
     * Keeps input order; an empty list yields an empty list.
     */
    private List<MyOffer> getDisplayableOffers(List<MyOffer> inputOffers) {
        List<MyOffer> displayableOffers = new ArrayList<>();

        for (MyOffer offer : inputOffers) {
            if (canDisplayOffer(offer)) {
                displayableOffers.add(offer);
            }
        }

        return displayableOffers;
    }

    private boolean canDisplayOffer(MyOffer offer) {
        // displayDate is compared with the current time in epoch milliseconds. An offer dated 1000
        // ms from now stays hidden until then, and one dated exactly now is shown.
        return new Date().getTime() >= offer.displayDate();
    }

    private void cancelAndRecreateSubscriptionManager() {
        // The old manager is cancelled before it is replaced, so its subscriptions end rather than
        // linger.
        subscriptionManager.cancel();
        subscriptionManager = new SCRATCHSubscriptionManager();
    }
}
