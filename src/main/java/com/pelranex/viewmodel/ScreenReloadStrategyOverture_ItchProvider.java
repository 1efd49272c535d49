/*
 * Dependency provider that builds a new ScreenReloadStrategyOverture on each get, so callers never
 * share reload state through it. It resolves the four dependencies from the scope by type with
 * empty qualifiers. The lookups are listed in the constructor's parameter order, connectivity
 * service first, and must stay aligned with that constructor.
 */
package com.pelranex.viewmodel;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ValidityPeriodService;

public final class ScreenReloadStrategyOverture_ItchProvider extends ItchNewInstanceProvider<ScreenReloadStrategyOverture> {
    @Override
    public ScreenReloadStrategyOverture get() {
        return new ScreenReloadStrategyOverture(
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHAlarmClock.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty())
        );
    }
}
