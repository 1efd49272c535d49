/*
 * Wires a LookUpControllerIGA from five dependencies held in the scope: the lookup HTTP operation
 * factory, the application context, localized strings, a lookup operation factory and an operation
 * queue. LookUpOperationFactory is an interface, so the implementation that arrives is whichever
 * the scope binds to it, such as LookUpOperationFactoryIGA or LookUpOperationFactoryThrifty.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.impl.operations.LookUpOperationFactory;

/**
 * Builds a new LookUpControllerIGA on every get(), with its constructor arguments resolved from
 * the scope in their order, unqualified.
 */
public final class LookUpControllerIGA_ItchProvider extends ItchNewInstanceProvider<LookUpControllerIGA> {
    @Override
    public LookUpControllerIGA get() {
        // Every lookup is unqualified, so one binding per type serves each controller built here.
        return new LookUpControllerIGA(
                scope.get(ItchType.of(LookUpHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LookUpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHOperationQueue.class), ItchQualifierValues.empty())
        );
    }
}
