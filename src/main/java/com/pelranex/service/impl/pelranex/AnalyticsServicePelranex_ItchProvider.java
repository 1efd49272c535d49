/*
 * Builds AnalyticsServicePelranex for the Itch container. Each call to get creates a new instance,
 * fetching all six constructor dependencies from the provider's scope by type with empty qualifier
 * values. The lookups follow the constructor's parameter order, so adding or reordering a
 * constructor parameter needs the matching change here.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;

public final class AnalyticsServicePelranex_ItchProvider extends ItchNewInstanceProvider<AnalyticsServicePelranex> {

    @Override
    public AnalyticsServicePelranex get() {
        // Every dependency must already be resolvable in scope under its unqualified type.
        return new AnalyticsServicePelranex(scope.get(ItchType.of(SCRATCHFirebaseTracker.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHBranchIOTracker.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHTimer.Factory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHOperationQueue.class), ItchQualifierValues.empty()));
    }

}
