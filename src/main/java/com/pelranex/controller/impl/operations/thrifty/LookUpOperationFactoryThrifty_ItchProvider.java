package com.pelranex.controller.impl.operations.thrifty;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.LookUpHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;

/**
 * Builds a new LookUpOperationFactoryThrifty on every get(), with its constructor arguments resolved from the scope in
 * their order, unqualified.
 */
public final class LookUpOperationFactoryThrifty_ItchProvider extends ItchNewInstanceProvider<LookUpOperationFactoryThrifty> {
    @Override
    public LookUpOperationFactoryThrifty get() {
        return new LookUpOperationFactoryThrifty(
                scope.get(ItchType.of(LookUpHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
        );
    }
}
