package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;

/**
 * Builds a new ConnectivityControllerImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class ConnectivityControllerImpl_ItchProvider extends ItchNewInstanceProvider<ConnectivityControllerImpl> {
    @Override
    public ConnectivityControllerImpl get() {
        return new ConnectivityControllerImpl(
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty())
        );
    }
}
