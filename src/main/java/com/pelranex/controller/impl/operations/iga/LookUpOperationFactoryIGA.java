/*
 * Builds a new substitution-options fetch operation on each call, handing the constructor's HTTP
 * operation factory and application context to the shared fetch operation;
 * LookUpOperationFactoryThrifty inherits this unchanged.
 */
package com.pelranex.controller.impl.operations.iga;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;
import com.pelranex.controller.impl.operations.overture.FetchAvailableSubstitutionOptionsOperationOverture;
import com.pelranex.model.SubstitutionOption;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The substitution options this banner offers among those the server lists: accepting a
 * substitute or not, the two preferences a customer profile holds ("YES", "NO").
 */
public class LookUpOperationFactoryIGA implements LookUpOperationFactory {

    /**
     * Unmodifiable, so the one shared list returned to every operation can't be altered through
     * any of them.
     */
    private static final List<String> SUBSTITUTION_OPTIONS = Collections.unmodifiableList(Arrays.asList("YES", "NO"));

    private final LookUpHttpOperationFactory httpOperationFactory;
    private final ApplicationContext applicationContext;

    public LookUpOperationFactoryIGA(LookUpHttpOperationFactory httpOperationFactory, ApplicationContext applicationContext) {
        this.httpOperationFactory = httpOperationFactory;
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHOperation<List<SubstitutionOption>> makeFetchAvailableSubstitutionOptionsOperation() {
        // An anonymous subclass overrides only substitutionOptionsToKeep, so the fetch itself
        // stays in the shared operation and this factory supplies just its option list.
        return new FetchAvailableSubstitutionOptionsOperationOverture(httpOperationFactory, applicationContext) {
            @Override
            public List<String> substitutionOptionsToKeep() {
                return SUBSTITUTION_OPTIONS;
            }
        };
    }
}
