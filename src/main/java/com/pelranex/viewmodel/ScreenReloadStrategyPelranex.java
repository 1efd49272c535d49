/*
 * Reload strategy whose reload observable is a ShouldReloadScreenObservablePelranex built once per
 * instance from the application context, connectivity service, alarm clock and user controller.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.UserController;

@FieldsAndParametersAreNonnullByDefault
public class ScreenReloadStrategyPelranex extends ScreenReloadStrategyBase {

    /**
     * The single observable that both shouldReload and setReceivedDataState reach through
     * getConcreteReloadObservable, so screens subscribe to and mark data on the same instance.
     */
    private final ShouldReloadScreenObservablePelranex shouldReloadObservable;

    /**
     * Package-private; instances come from ScreenReloadStrategyPelranex_ItchProvider. The argument
     * order matches the observable's constructor.
     */
    ScreenReloadStrategyPelranex(ApplicationContext applicationContext,
                               SCRATCHConnectivityService connectivityService,
                               SCRATCHAlarmClock alarmClock,
                               UserController userController) {
        // Built eagerly, so each strategy owns its own expiration timestamp and data state.
        this.shouldReloadObservable =
                new ShouldReloadScreenObservablePelranex(applicationContext, connectivityService, alarmClock, userController);
    }

    @Override
    protected AbstractShouldReloadScreenObservable getConcreteReloadObservable() {
        return shouldReloadObservable;
    }
}
