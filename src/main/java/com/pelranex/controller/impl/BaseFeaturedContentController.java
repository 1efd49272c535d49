/*
 * Loads featured carousel content for the user's favourite store and publishes it as view data.
 * The constructor subscribes to the user stream and caches the web GUID and favourite store; when
 * either changes, updateNeededObservable emits true so callers know to refetch. Calling
 * getFeaturedContent starts an HTTP operation with the cached values and returns a shared
 * observable. That observable later receives either up to ten items, with webGUID appended to URLs
 * that ask for it, or a localized error. A successful fetch also emits false on the update
 * trigger.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.http.SCRATCHUri;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.FeaturedContentHttpOperationFactory;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.controller.FeaturedContentController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.FeaturedContentViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.FeaturedContent;
import com.pelranex.model.pelranex.FeaturedContentResponse;
import com.pelranex.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFeaturedContentController implements FeaturedContentController {

    /**
     * The cap on items turned into view data per fetch; any further items in the response are
     * dropped.
     */
    private static final int MAX_ITEM_COUNT = 10;
    private static final String TAG = BaseFeaturedContentController.class.getName();
    /**
     * The accepted values of an item's webGuid flag, compared in lower case, so "Yes" or "TRUE"
     * also match.
     */
    private static final List<String> WEBGUID_POSSIBLE_VALUES;

    static {
        WEBGUID_POSSIBLE_VALUES = new ArrayList<>();
        WEBGUID_POSSIBLE_VALUES.add("y");
        WEBGUID_POSSIBLE_VALUES.add("yes");
        WEBGUID_POSSIBLE_VALUES.add("true");
    }

    /**
     * Written by the user callback and read when a fetch starts; null until a non-null user
     * arrives, and reset to null by a null user.
     */
    private String userFavoriteStore;
    private String userWebGuid;

    /**
     * One observable shared by every getFeaturedContent call; each fetch pushes its result here
     * instead of returning a new stream.
     */
    private final SCRATCHObservableImpl<CallbackResultViewData<List<CarouselViewData>>> observable = new SCRATCHObservableImpl<>(true);
    private final SCRATCHObservableImpl<Boolean> updateNeededObservable = new SCRATCHObservableImpl<>(true);
    private FeaturedContentHttpOperationFactory featuredContentHttpOperationFactory;
    private LocalizedStringSource localizedStringSource;

    public BaseFeaturedContentController(FeaturedContentHttpOperationFactory featuredContentHttpOperationFactory,
                                         UserService userService,
                                         LocalizedStringSource localizedStringSource) {
        this.featuredContentHttpOperationFactory = featuredContentHttpOperationFactory;
        this.localizedStringSource = localizedStringSource;

        userService.user().subscribe(new SCRATCHObservable.Callback<UserPelranex>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, UserPelranex userPelranex) {
                if (userPelranex != null) {
                    // Signals a refetch when the web GUID or favourite store differs from the
                    // cached value; the cache below is updated whether or not anything changed.
                    if (!SCRATCHStringUtils.defaultString(userPelranex.webGui()).equals(SCRATCHStringUtils.defaultString(userWebGuid)) ||
                         !SCRATCHStringUtils.defaultString(userPelranex.favoriteStoreNumber()).equals(SCRATCHStringUtils.defaultString(userFavoriteStore))) {
                        updateNeededObservable.notifyEvent(true);
                    }

                    userWebGuid = userPelranex.webGui();
                    userFavoriteStore = userPelranex.favoriteStoreNumber();
                } else {
                    userWebGuid = null;
                    userFavoriteStore = null;
                }
            }
        });
    }

    @Override
    public SCRATCHObservableImpl<CallbackResultViewData<List<CarouselViewData>>> getFeaturedContent() {
        return getFeaturedContent(MAX_ITEM_COUNT);
    }

    @Override
    public SCRATCHObservable<Boolean> getFeaturedContentUpdateTrigger(){
        return updateNeededObservable;
    }

    private SCRATCHObservableImpl<CallbackResultViewData<List<CarouselViewData>>> getFeaturedContent(int maxItemCount) {
        getFeaturedContentForStoreNumber(userFavoriteStore, maxItemCount, userWebGuid);
        return observable;
    }

    private void getFeaturedContentForStoreNumber(String storeNumber, final int maxItemCount, final String webGuid) {
        // A null or empty store number becomes an empty id; any other value goes through
        // getNonLeftZeroPaddedString before the request.
        String usedStoreId = !SCRATCHStringUtils.isNullOrEmpty(storeNumber) ?
                StringUtils.getNonLeftZeroPaddedString(storeNumber) : "";

        SCRATCHOperation<FeaturedContentResponse> FeaturedContentOperation = featuredContentHttpOperationFactory.getFeaturedContentForStoreId(usedStoreId);
        // Subscribing to the first finish event before start() is called means the callback runs
        // once and still sees a result that arrives during start.
        FeaturedContentOperation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<FeaturedContentResponse>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<FeaturedContentResponse> featuredContentResponseSCRATCHOperationResult) {
                        if (featuredContentResponseSCRATCHOperationResult != null && featuredContentResponseSCRATCHOperationResult.isSuccess() && featuredContentResponseSCRATCHOperationResult.getSuccessValue() != null) {
                            // Any successful response, even one with no items, clears the update
                            // trigger and publishes a list that may be empty.
                            updateNeededObservable.notifyEvent(false);
                            List<CarouselViewData> results = new ArrayList<>();
                            if (featuredContentResponseSCRATCHOperationResult.getSuccessValue().items() != null) {
                                List<FeaturedContent> fetchedResult = featuredContentResponseSCRATCHOperationResult.getSuccessValue().items();
                                // The loop stops at the smaller of the response size and
                                // maxItemCount; for example, 14 items with a cap of 10 yields 10
                                // entries.
                                for (int i = 0; i < Math.min(fetchedResult.size(), maxItemCount); i++) {
                                    FeaturedContent data = fetchedResult.get(i);
                                    String uriString = data.contentUrl();
                                    if(!SCRATCHStringUtils.isNullOrEmpty(webGuid) && needsWebGuid(data)) {
                                        SCRATCHUri scratchUri = SCRATCHUri.createFromString(uriString);
                                        // Uses "?" when the URL has no query and "&" otherwise;
                                        // for example, /promo becomes /promo?webGUID=abc, and
                                        // /promo?id=1 becomes /promo?id=1&webGUID=abc.
                                        uriString += (SCRATCHStringUtils.isNullOrEmpty(scratchUri.query()) ? "?" : "&") +  "webGUID=" + webGuid;
                                    }
                                    results.add(new FeaturedContentViewDataImpl(data, uriString));
                                }
                            }

                            observable.notifyEvent(new CallbackResultViewDataImpl<>(results));
                        } else {
                            SCRATCHLogger.e(TAG, "Cannot get FeaturedContentViewData response, an error occured while fetching featured content.");
                            HttpHelper.printErrors(TAG, featuredContentResponseSCRATCHOperationResult);
                            observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_FEATURED_CONTENT_NO_RESULTS)));
                        }
                    }
                });

        FeaturedContentOperation.start();
    }

    /**
     * True when the item's webGuid flag, defaulted and lower-cased, is y, yes or true; any other
     * value, such as "no", leaves the URL untouched.
     */
    private boolean needsWebGuid(FeaturedContent foundData) {
        return WEBGUID_POSSIBLE_VALUES.contains(SCRATCHStringUtils.defaultString(foundData.webGuid()).toLowerCase());
    }
}
