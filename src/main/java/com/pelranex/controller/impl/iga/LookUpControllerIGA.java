/*
 * Serves lookup lists and substitution options to callers as observables of callback results, each
 * carrying either data or a localized error message. Each of the five lookup getters gets an
 * operation from the HTTP factory, derives a result stream from that operation's finish event
 * through createLookUpResultObservable, and then starts it. The substitution options path works
 * differently: it takes its operation from the lookup operation factory, publishes to its own
 * observable on the first finish event, and starts the operation from a background task on the
 * shared operation queue. Lookup values are built with the application's current language.
 */
package com.pelranex.controller.impl.iga;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.LookUpResponse;
import com.pelranex.model.SubstitutionOption;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.viewdata.profile.Impl.SubstitutionOptionViewDataImpl;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

public class LookUpControllerIGA implements LookUpController {
    private static final String TAG = LookUpControllerIGA.class.getName();

    private final LookUpOperationFactory operationFactory;
    private final SCRATCHOperationQueue operationQueue;

    private LookUpHttpOperationFactory httpOperationFactory;
    private ApplicationContext applicationContext;
    private LocalizedStringSource localizedStringSource;


    /**
     * Owns the subscription made by getAvailableSubstitutionOptions; that callback is registered
     * with this manager and holds this controller only as its weak parent.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    public LookUpControllerIGA(LookUpHttpOperationFactory lookUpHttpOperationFactory, ApplicationContext applicationContext, LocalizedStringSource localizedStringSource, LookUpOperationFactory operationFactory, SCRATCHOperationQueue operationQueue) {
        this.httpOperationFactory = lookUpHttpOperationFactory;
        this.applicationContext = applicationContext;
        this.localizedStringSource = localizedStringSource;
        this.operationFactory = operationFactory;
        this.operationQueue = operationQueue;
    }


    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getGenders() {
        SCRATCHHttpOperation<LookUpResponse> operation = httpOperationFactory.lookUpGenders();
        // The result stream is derived from the finish event before start is called, so the
        // returned observable is bound to this operation before it can finish; the four other
        // lookup getters keep the same order.
        SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> resultObservable = createLookUpResultObservable(operation, LocalizedString.CALLBACK_ERROR_LOOKUP_GENDER);
        operation.start();

        return resultObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getAccountTypes() {
        SCRATCHHttpOperation<LookUpResponse> operation = httpOperationFactory.lookUpAccountTypes();
        SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> resultObservable = createLookUpResultObservable(operation, LocalizedString.CALLBACK_ERROR_LOOKUP_ACCOUNT_TYPES);
        operation.start();

        return resultObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getPersonsAtHome() {
        SCRATCHHttpOperation<LookUpResponse> operation = httpOperationFactory.lookUpPersonsAtHome();
        SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> resultObservable = createLookUpResultObservable(operation, LocalizedString.CALLBACK_ERROR_LOOKUP_PERSONS_AT_HOME);
        operation.start();

        return resultObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getCountries() {
        SCRATCHHttpOperation<LookUpResponse> operation = httpOperationFactory.lookUpCountries();
        SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> resultObservable = createLookUpResultObservable(operation, LocalizedString.CALLBACK_ERROR_LOOKUP_COUNTRIES);
        operation.start();

        return resultObservable;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> getProvinces() {
        SCRATCHHttpOperation<LookUpResponse> operation = httpOperationFactory.lookUpProvinces();
        SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> resultObservable = createLookUpResultObservable(operation, LocalizedString.CALLBACK_ERROR_LOOKUP_PROVINCES);
        operation.start();

        return resultObservable;
    }


    @SuppressWarnings("unchecked")
    @Override
    public SCRATCHObservable<CallbackResultViewData<List<SubstitutionOptionViewData>>> getAvailableSubstitutionOptions() {
        // Separate observable that the callback below feeds once, with either the mapped list or
        // the error message.
        final SCRATCHObservableImpl<CallbackResultViewData<List<SubstitutionOptionViewData>>> observable = new SCRATCHObservableImpl<>(true);

        final SCRATCHOperation<List<SubstitutionOption>> fetchSubstitutionOptionsOperation = operationFactory.makeFetchAvailableSubstitutionOptionsOperation();
        // Wraps the operation and is released through operationDone at the end of the callback,
        // after whichever branch has published.
        final OperationKeepAlive keepAlive = new OperationKeepAlive(fetchSubstitutionOptionsOperation);

        // Only the first finish event is handled. The callback receives the controller as a
        // parameter and reads the string source through it rather than through this.
        fetchSubstitutionOptionsOperation
                .didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<List<SubstitutionOption>>, LookUpControllerIGA>(subscriptionManager, this) {
                    @Override
                    protected void onEvent(SCRATCHOperationResult<List<SubstitutionOption>> result, LookUpControllerIGA lookUpControllerIGA) {
                        if (result.isSuccess()) {
                            // Maps each option to view data holding its value and display name,
                            // keeping the same order; an empty success list is published as an
                            // empty success result.
                            List<SubstitutionOptionViewData> dataList = Stream.of(result.getSuccessValue())
                                    .map(new Function<SubstitutionOption, SubstitutionOptionViewData>() {
                                        @Override
                                        public SubstitutionOptionViewData apply(SubstitutionOption substitutionOption) {
                                            return new SubstitutionOptionViewDataImpl(substitutionOption.value(), substitutionOption.displayName());
                                        }
                                    })
                                    .toList();
                            observable.notifyEvent(new CallbackResultViewDataImpl<>(dataList));
                        } else {
                            // Any unsuccessful result publishes the substitution options error
                            // message instead of a list.
                            observable.notifyEvent(new CallbackResultViewDataImpl<>(lookUpControllerIGA.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_LOOKUP_SUBSTITUTION_OPTIONS)));
                        }
                        keepAlive.operationDone();
                    }
                });

        // The operation is started from a background-priority task on the queue, only after the
        // subscription above is in place, so the finish event already has a listener when it
        // fires.
        operationQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.BACKGROUND) {
            @Override
            public void run() {
                fetchSubstitutionOptionsOperation.start();
            }
        });

        return observable;
    }

    /**
     * Maps every finish event of the given operation to a callback result; errorMessage is the
     * localized key used when the lookup does not succeed.
     */
    private SCRATCHObservable<CallbackResultViewData<LookUpValueListViewData>> createLookUpResultObservable(SCRATCHOperation<LookUpResponse> scratchHttpOperation, final LocalizedString errorMessage) {
        return scratchHttpOperation.didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<LookUpResponse>, CallbackResultViewData<LookUpValueListViewData>>() {
            @Override
            public CallbackResultViewData<LookUpValueListViewData> apply(SCRATCHOperationResult<LookUpResponse> lookUpResponseSCRATCHOperationResult) {
                // A null result is treated as a failure, the same as an unsuccessful one. On
                // success the language is read when the result arrives, not when the request was
                // made, so the view data uses whatever language is current at that point.
                if (lookUpResponseSCRATCHOperationResult != null && lookUpResponseSCRATCHOperationResult.isSuccess()) {
                    String language = applicationContext.getLanguage();
                    return new CallbackResultViewDataImpl<LookUpValueListViewData>(new LookUpValueListViewDataIGA(lookUpResponseSCRATCHOperationResult.getSuccessValue(), language));
                } else {
                    // Errors are logged under this class name before the localized message is
                    // returned; the null case also lands here.
                    HttpHelper.printErrors(TAG, lookUpResponseSCRATCHOperationResult);
                    return new CallbackResultViewDataImpl<LookUpValueListViewData>(localizedStringSource.get(errorMessage));
                }
            }
        });
    }

}
