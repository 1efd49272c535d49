/*
 * Creates AllFlyersViewModelImpl by fetching each of its six dependencies from the Itch scope.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FlyerController;
import com.pelranex.service.ValidityPeriodService;

/**
 * Factory for {@link AllFlyersViewModelImpl}.
 */
public final class AllFlyersViewModelImpl_ItchProvider extends ItchNewInstanceProvider<AllFlyersViewModelImpl> {

    @Override
    public AllFlyersViewModelImpl get() {
        // Every dependency is looked up by type with an empty qualifier, in the order of the
        // constructor's parameters. A new view model is built on each get() call.
        return new AllFlyersViewModelImpl(
            scope.get(ItchType.of(FlyerController.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty())
        );
    }
}
