/*
 * Fetches the available substitution options through a lookup HTTP operation and reports them as
 * this operation's success value. start creates the inner operation, subscribes to its first
 * finish event and only then starts it. On success, handleResult sorts the lookup values with
 * LookUpSortOrderComparator and turns each into a SubstitutionOption with a display name in the
 * application's current language. It then keeps only the options whose value is in the list a
 * subclass returns from substitutionOptionsToKeep. On failure, the first error of the inner result
 * is dispatched instead.
 */
package com.pelranex.controller.impl.operations.overture;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.LookUpSortOrderComparator;
import com.pelranex.model.LookUpResponse;
import com.pelranex.model.SubstitutionOption;
import com.pelranex.model.SubstitutionOptionImpl;

import java.util.List;

abstract public class FetchAvailableSubstitutionOptionsOperationOverture extends SCRATCHShallowOperation<List<SubstitutionOption>> {

    private final LookUpHttpOperationFactory httpOperationFactory;
    private final ApplicationContext applicationContext;
    /**
     * Assigned on every call to start and never cleared, so it refers to the most recently created
     * inner lookup operation.
     */
    private SCRATCHOperation<LookUpResponse> operation;

    public FetchAvailableSubstitutionOptionsOperationOverture(LookUpHttpOperationFactory httpOperationFactory, ApplicationContext applicationContext) {
        this.httpOperationFactory = httpOperationFactory;
        this.applicationContext = applicationContext;
    }

    @Override
    public void start() {
        operation = httpOperationFactory.lookUpAvailableSubstitutionOptions();
        // The callback reaches this operation only through the parent argument, and first() limits
        // it to a single finish event. It is registered before the inner operation is started, so
        // a finish raised during start is still handled.
        operation.didFinishEvent().first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<LookUpResponse>, FetchAvailableSubstitutionOptionsOperationOverture>(subscriptionManager, this) {
            @Override
            protected void onEvent(SCRATCHOperationResult<LookUpResponse> result, FetchAvailableSubstitutionOptionsOperationOverture parent) {
                if (result.isSuccess()) {
                    parent.handleResult(result);

                } else {
                    // Only the first error is forwarded and any others are dropped; a failed
                    // result with an empty error list would make get(0) throw.
                    parent.dispatchError(result.getErrors().get(0));
                }
            }
        });
        operation.start();
    }

    /**
     * Sorting happens before filtering, so the kept options follow the comparator's order rather
     * than the order of the keep list; a value repeated in the response stays repeated.
     */
    private void handleResult(SCRATCHOperationResult<LookUpResponse> result) {
        List<SubstitutionOption> substitutionOptions = Stream.of(result.getSuccessValue().values())
                                                             .sorted(new LookUpSortOrderComparator())
                                                             .map(new Function<LookUpResponse.LookUpValue, SubstitutionOption>() {
                                                                 @Override
                                                                 public SubstitutionOption apply(LookUpResponse.LookUpValue lookupValue) {
                                                                     // The language is read when the result arrives, not
                                                                     // when the operation was created.
                                                                     String displayName = CultureHelper.localizedValue(lookupValue.displayName(), applicationContext.getLanguage());
                                                                     return SubstitutionOptionImpl.builder()
                                                                                                  .value(lookupValue.value())
                                                                                                  .displayName(displayName).build();
                                                                 }
                                                             }).toList();

        // Read once rather than per option. Example: sorted values A, B, C with a keep list of C
        // and A give A, C; an empty keep list yields a successful empty list.
        final List<String> substitutionOptionsToKeep = substitutionOptionsToKeep();
        List<SubstitutionOption> filteredSubstitutionOptions = Stream.of(substitutionOptions).filter(new Predicate<SubstitutionOption>() {
            @Override
            public boolean test(SubstitutionOption substitutionOption) {
                return substitutionOptionsToKeep.contains(substitutionOption.value());
            }
        }).toList();

        dispatchSuccess(filteredSubstitutionOptions);
    }

    /**
     * Matching uses List.contains, so an option is kept only when its value equals an entry
     * exactly, case included.
     */
    abstract public List<String> substitutionOptionsToKeep();
}
