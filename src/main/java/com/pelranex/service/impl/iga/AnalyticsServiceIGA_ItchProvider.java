/*
 * Builds a new AnalyticsServiceIGA on every get() call, taking all ten constructor dependencies
 * from the inherited scope by type, each with an empty qualifier. The lookups follow the
 * constructor's parameter order.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;
import com.pelranex.service.DateFormatter;

/**
 * The scope read in get() is a field inherited from ItchNewInstanceProvider.
 */
public final class AnalyticsServiceIGA_ItchProvider extends ItchNewInstanceProvider<AnalyticsServiceIGA> {
    @Override
    public AnalyticsServiceIGA get() {
        // The argument order must match the AnalyticsServiceIGA constructor, so adding or
        // reordering a constructor parameter needs the same change here.
        return new AnalyticsServiceIGA(
                scope.get(ItchType.of(SCRATCHFirebaseTracker.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHBranchIOTracker.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHTimer.Factory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHOperationQueue.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHUUIDFactory.class), ItchQualifierValues.empty()));
    }
}
