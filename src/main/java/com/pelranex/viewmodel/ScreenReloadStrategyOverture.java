/*
 * Reload strategy whose reload observable is a ShouldReloadScreenObservableOverture built once in
 * the constructor from the connectivity service, application context, alarm clock and a validity
 * period service.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ValidityPeriodService;

@FieldsAndParametersAreNonnullByDefault
public class ScreenReloadStrategyOverture extends ScreenReloadStrategyBase {

    private final ShouldReloadScreenObservableOverture shouldReloadObservable;

    /**
     * Package-private and created by its Itch provider; the parameters come in a different order
     * from the observable's constructor, which takes the application context first.
     */
    ScreenReloadStrategyOverture(SCRATCHConnectivityService connectivityService,
                                 ApplicationContext applicationContext,
                                 SCRATCHAlarmClock alarmClock,
                                 ValidityPeriodService validityPeriodService) {
        this.shouldReloadObservable =
                new ShouldReloadScreenObservableOverture(applicationContext, connectivityService, alarmClock, validityPeriodService);
    }

    @Override
    protected AbstractShouldReloadScreenObservable getConcreteReloadObservable() {
        return shouldReloadObservable;
    }
}
