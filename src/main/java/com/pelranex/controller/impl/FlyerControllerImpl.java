/*
 * Loads weekly flyers for the user's preferred store into one shared state, and loads the product
 * annotations for a single flyer on request. getFlyers marks that state pending and cancels the
 * previous load. It then waits for the first timezone id and the first preferred store, and
 * switch-maps the store to a publications HTTP operation. That operation's result goes through a
 * weak-parent callback into either a success list or a localized error on allFlyers. Publications
 * are kept only while the current time is inside their availability window. Each kept publication
 * becomes view data built from its parsed validity dates, and any date that fails to parse is
 * reported and drops that publication. The shared fields are allFlyers, which every caller
 * observes, and flyersSubscriptionManager, which is replaced on every load and owns the in-flight
 * operation and result callback.
 */
package com.pelranex.controller.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableStateImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.FlippHttpOperationFactory;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.FlyerPreferredStoreProvider;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlippAnnotationViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.FlyerViewDataFactory;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.PriceValidityViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.FlippProduct;
import com.pelranex.model.FlippPublication;
import com.pelranex.model.FlyerPreferredStoreData;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FlyerControllerImpl implements FlyerController {

    private static final String TAG = FlyerControllerImpl.class.getName();
    /**
     * Date text is first passed through DateUtil.getDateWithParsableTimeZone and then parsed with
     * this pattern, whose Z part takes a numeric offset such as -0500. One formatter instance is
     * reused for every parse in this class.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    private final FlippHttpOperationFactory flippHttpOperationFactory;
    private final SCRATCHDateProvider dateProvider;
    private final FlyerViewDataFactory viewDataFactory;
    private final FlyerPreferredStoreProvider preferredStoreProvider;
    private final ErrorReportingService errorReportingService;
    private final LocalizedStringSource localizedStringSource;
    private final ValidityPeriodService validityPeriodService;
    private final TimezoneProvider timezoneProvider;

    /**
     * The same state object is returned by every getFlyers call, so observers keep receiving
     * results across reloads without resubscribing.
     */
    @Nonnull
    private final SCRATCHObservableStateImpl<List<FlyerViewData>> allFlyers = new SCRATCHObservableStateImpl<>();

    /**
     * This field is replaced on each getFlyers call. The publications operation and the result
     * mapper of the current load are registered here, so cancelling it stops that load.
     */
    @Nonnull
    private SCRATCHSubscriptionManager flyersSubscriptionManager = new SCRATCHSubscriptionManager();

    public FlyerControllerImpl(FlippHttpOperationFactory flippHttpOperationFactory,
                               SCRATCHDateProvider dateProvider,
                               FlyerViewDataFactory viewDataFactory,
                               FlyerPreferredStoreProvider preferredStoreProvider,
                               ErrorReportingService errorReportingService,
                               LocalizedStringSource localizedStringSource,
                               ValidityPeriodService validityPeriodService,
                               TimezoneProvider timezoneProvider) {
        this.flippHttpOperationFactory = flippHttpOperationFactory;
        this.dateProvider = dateProvider;
        this.viewDataFactory = viewDataFactory;
        this.preferredStoreProvider = preferredStoreProvider;
        this.errorReportingService = errorReportingService;
        this.localizedStringSource = localizedStringSource;
        this.validityPeriodService = validityPeriodService;
        this.timezoneProvider = timezoneProvider;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> getFlyers() {
        // Observers see pending first. The previous load's manager is then cancelled so its
        // operation and callback cannot overwrite this load. The new manager is captured locally
        // for the staleness check below.
        allFlyers.notifyPending();
        SCRATCHCancelableUtil.safeCancel(flyersSubscriptionManager);
        flyersSubscriptionManager = new SCRATCHSubscriptionManager();
        final SCRATCHSubscriptionManager subscriptionManager = flyersSubscriptionManager;

        // Only the first timezone id is used, and the rest of the load starts only after it
        // arrives.
        SCRATCHPromise.fromSingle(timezoneProvider.timezoneId().first())
                .onSuccess(new SCRATCHConsumer<String>() {
                    @Override
                    public void accept(final String timezoneId) {
                        // If getFlyers was called again before this timezone arrived, the field
                        // now holds a newer manager. This older load stops here so it never
                        // subscribes or emits over the newer one.
                        if (subscriptionManager != flyersSubscriptionManager) {
                            return;
                        }
                        // Only the first preferred store value is used. switchMap turns it into
                        // the publications result observable, and the mapper then writes that
                        // result to allFlyers.
                        preferredStoreProvider
                                .getPreferredStore()
                                .first()
                                .switchMap(preferedStoreToFLippPublications())
                                .subscribe(handleFlyerResults(timezoneId));
                    }
                });

        return allFlyers;
    }

    private SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<List<FlippPublication>>, FlyerControllerImpl> handleFlyerResults(String timezone) {
        // The mapper is created after the staleness check, so the field read here is the same
        // manager captured for this load.
        return new PreferedStoreToFlyerDataMapper(timezone, flyersSubscriptionManager, this);
    }

    private SCRATCHFunctionWithWeakParent<FlyerPreferredStoreData, SCRATCHObservable<SCRATCHOperationResult<List<FlippPublication>>>, FlyerControllerImpl> preferedStoreToFLippPublications() {
        return new HandleFlyersCallback(this);
    }

    /**
     * Maps a preferred store to the observable result of a publications request for that store id.
     * It holds the controller as a weak parent. defaultValue supplies a one-value observable
     * carrying an empty successful list.
     */
    private static class HandleFlyersCallback extends SCRATCHFunctionWithWeakParent<FlyerPreferredStoreData, SCRATCHObservable<SCRATCHOperationResult<List<FlippPublication>>>, FlyerControllerImpl> {

        public HandleFlyersCallback(@Nullable FlyerControllerImpl parent) {
            super(parent);
        }

        @Override
        protected SCRATCHObservable<SCRATCHOperationResult<List<FlippPublication>>> apply(@Nullable FlyerPreferredStoreData preferredStoreData, @Nonnull FlyerControllerImpl parent) {
            if (preferredStoreData != null) {
                SCRATCHOperation<List<FlippPublication>> getPublications = parent.flippHttpOperationFactory.getPublications(preferredStoreData.storeId());
                // Registering the operation with the current manager lets the next getFlyers call
                // cancel an unfinished request.
                parent.flyersSubscriptionManager.add(getPublications);
                return getPublications.didFinishEvent();
            } else {
                // A null store produces an erred result with this message instead of a request,
                // and the mapper turns it into the localized error on allFlyers.
                return SCRATCHObservables.just(SCRATCHOperationResultResponse.<List<FlippPublication>>createErred(500, "Cannot get preferred Store"));
            }
        }

        @Nonnull
        @Override
        protected SCRATCHObservable<SCRATCHOperationResult<List<FlippPublication>>> defaultValue() {
            return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<>(Collections.<FlippPublication>emptyList()));
        }
    }

    /**
     * Registered with the load's subscription manager, so cancelling that manager stops results
     * from reaching allFlyers.
     */
    private static class PreferedStoreToFlyerDataMapper extends SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<List<FlippPublication>>, FlyerControllerImpl> {

        private final String timezone;

        public PreferedStoreToFlyerDataMapper(String timezone, SCRATCHSubscriptionManager subscriptionManager, FlyerControllerImpl parent) {
            super(subscriptionManager, parent);
            this.timezone = timezone;
        }

        @Override
        protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<List<FlippPublication>> result, @Nonnull FlyerControllerImpl parent) {
            if (result.isSuccess()) {
                // On success the list is filtered and mapped, and it can end up empty if no
                // publication is currently available or parsable.
                parent.allFlyers.notifySuccess(parent.buildFlyerViewData(result.getSuccessValue(), timezone));
            } else {
                // Every failure, including the missing-store case, becomes a single error with
                // code 0 and the localized fetch message. The underlying error details are not
                // passed on.
                parent.allFlyers.notifyErrors(Collections.singletonList(new SCRATCHError(0, parent.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_FETCHING_WEEKLY_FLYER_PAGES))));
            }
        }
    }

    @Nonnull
    @SuppressWarnings("CodeBlock2Expr")
    @Override
    public SCRATCHObservable<CallbackResultViewData<List<FlippAnnotationViewData>>> getAnnotations(FlyerViewData flyer) {
        // Each call starts a new products request for the flyer id. That request is not added to
        // flyersSubscriptionManager, so a new getFlyers call does not cancel it.
        return flippHttpOperationFactory
                .getProducts(flyer.getFlyerId())
                .didFinishEvent()
                .map(new SCRATCHFunction<SCRATCHOperationResult<List<FlippProduct>>, CallbackResultViewData<List<FlippAnnotationViewData>>>() {
                    @Override
                    public CallbackResultViewData<List<FlippAnnotationViewData>> apply(SCRATCHOperationResult<List<FlippProduct>> result) {
                        if (result != null && result.isSuccess()) {
                            List<FlippAnnotationViewData> annotations = new ArrayList<>();
                            // Annotations keep the order in which the products arrive, one view
                            // data per product.
                            for (FlippProduct product : result.getSuccessValue()) {
                                annotations.add(viewDataFactory.createFlyerAnnotationViewData(product));
                            }
                            return new CallbackResultViewDataImpl<>(annotations);
                        } else {
                            // A null or failed result is logged through HttpHelper and answered
                            // with a view data that carries only the localized error message.
                            HttpHelper.printErrors(TAG, result);
                            return new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_FETCHING_WEEKLY_FLYER_PAGES));
                        }
                    }
                });
    }

    @Override
    public SCRATCHObservable<Boolean> showPostalCodePrompt() {
        return preferredStoreProvider.showPostalCodePrompt();
    }

    /**
     * Publications keep their input order. First they are filtered by availability, then each one
     * is mapped to view data, and any publication the mapper returns null for is removed.
     */
    private List<FlyerViewData> buildFlyerViewData(List<FlippPublication> allModelPublications, final String timezone) {
        return Stream
                .of(allModelPublications)
                .filter(new Predicate<FlippPublication>() {
                    @Override
                    public boolean test(FlippPublication publication) {
                        return isPublicationAvailable(publication);
                    }
                })
                .map(new Function<FlippPublication, FlyerViewData>() {
                    @Override
                    public FlyerViewData apply(FlippPublication publication) {
                        Date validFrom = parsedDate(publication.validFrom());
                        Date validTo = parsedDate(publication.validTo());

                        // Either validity date failing to parse makes this publication null, so
                        // withoutNulls drops it. The parse failure has already been reported by
                        // parsedDate.
                        if (validFrom == null || validTo == null) {
                            return null;
                        }

                        PriceValidityViewDataImpl priceValidity = new PriceValidityViewDataImpl(validFrom, validTo, "", timezone);
                        // The matching validity period is found from the start date alone, using
                        // the same timezone as the price validity.
                        ValidityPeriod matchingPeriod = validityPeriodService.validityPeriodMatchingDate(validFrom, timezone);
                        return viewDataFactory.createFlyerViewData(publication, priceValidity, matchingPeriod);
                    }
                })
                .withoutNulls()
                .toList();
    }

    /**
     * Both bounds are inclusive. A current time exactly equal to availableFrom or availableTo
     * counts as available. If either availability date fails to parse, the publication is
     * excluded.
     */
    private boolean isPublicationAvailable(FlippPublication publication) {
        Date now = dateProvider.now();
        Date availableFrom = parsedDate(publication.availableFrom());
        Date availableTo = parsedDate(publication.availableTo());

        return availableFrom != null
                && availableTo != null
                && now.compareTo(availableFrom) >= 0
                && now.compareTo(availableTo) <= 0;
    }

    @Nullable
    private Date parsedDate(String dateText) {
        Date result;
        try {
            String currentTimeZoneDateText = DateUtil.getDateWithParsableTimeZone(dateText);
            result = simpleDateFormat.parse(currentTimeZoneDateText);
        } catch (ParseException e) {
            logParsingError(dateText);
            result = null;
        }

        return result;
    }

    /**
     * Sends the failure to the error reporting service and also writes it to the log under this
     * class's tag.
     */
    private void logParsingError(@Nonnull String publicationDate) {
        String errorMessage = "Error parsing publication date " + publicationDate;
        SCRATCHError scratchError = new SCRATCHError("Flyer", 23001, errorMessage, null);
        errorReportingService.reportInvalidFlyerPublicationDate(scratchError);
        SCRATCHLogger.e(TAG, errorMessage);
    }
}
