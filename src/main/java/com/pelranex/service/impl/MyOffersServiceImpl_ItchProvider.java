/*
 * Builds a new MyOffersServiceImpl on each get call, taking each of its six dependencies from the
 * provider's scope by type with no qualifier.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.api.pelranex.MyOffersHttpOperationFactoryPelranex;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.service.AnalyticsService;

public final class MyOffersServiceImpl_ItchProvider extends ItchNewInstanceProvider<MyOffersServiceImpl> {

    @Override
    public MyOffersServiceImpl get() {
        // Arguments are resolved in the constructor's parameter order; each service built here
        // subscribes to application state at once, so every instance adds its own subscription.
        return new MyOffersServiceImpl(
            scope.get(ItchType.of(MyOffersHttpOperationFactoryPelranex.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(UserService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
        );
    }
}
