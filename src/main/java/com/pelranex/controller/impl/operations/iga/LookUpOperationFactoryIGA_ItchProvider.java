package com.pelranex.controller.impl.operations.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;

/**
 * Builds a new LookUpOperationFactoryIGA on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class LookUpOperationFactoryIGA_ItchProvider extends ItchNewInstanceProvider<LookUpOperationFactoryIGA> {
    @Override
    public LookUpOperationFactoryIGA get() {
        return new LookUpOperationFactoryIGA(
                scope.get(ItchType.of(LookUpHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
        );
    }
}
