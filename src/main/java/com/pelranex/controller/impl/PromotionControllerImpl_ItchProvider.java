/*
 * Wires a PromotionControllerImpl from three dependencies held in the Itch scope: the product HTTP
 * operation factory, the validity period service and the localized string source.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.service.ValidityPeriodService;

/**
 * Builds a new PromotionControllerImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class PromotionControllerImpl_ItchProvider extends ItchNewInstanceProvider<PromotionControllerImpl> {
    @Override
    public PromotionControllerImpl get() {
        // The arguments follow the constructor's parameter order; since the three types differ,
        // swapping two of these lines would no longer compile.
        return new PromotionControllerImpl(
                scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
