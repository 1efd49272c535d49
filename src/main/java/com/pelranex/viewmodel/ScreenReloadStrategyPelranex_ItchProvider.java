/*
 * Dependency provider that creates a new ScreenReloadStrategyPelranex on every get. It pulls the
 * application context, connectivity service, alarm clock and user controller from the scope by
 * type with empty qualifiers, in the order the constructor takes them. Each get builds a fresh
 * strategy, so callers never share reload state through it.
 */
package com.pelranex.viewmodel;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.UserController;

public final class ScreenReloadStrategyPelranex_ItchProvider extends ItchNewInstanceProvider<ScreenReloadStrategyPelranex> {
    @Override
    public ScreenReloadStrategyPelranex get() {
        return new ScreenReloadStrategyPelranex(
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHAlarmClock.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty())
        );
    }
}
