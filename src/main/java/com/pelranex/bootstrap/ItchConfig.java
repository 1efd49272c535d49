/*
 * Stateless factory methods, one per service type, each returning a new default implementation;
 * ItchConfig_ItchProviders keeps one shared instance and calls these from its providers.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.clock.SCRATCHClockImpl;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHSystemDateProvider;
import com.dralanor.scratch.core.http.errormapping.SCRATCHDefaultHttpErrorMappingStrategy;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactoryImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactoryImpl;
import com.pelranex.movetoscratch.util.SCRATCHRandomUUIDFactory;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;

/**
 * Package-private, so only the providers in this package reach these methods.
 */
@SuppressWarnings({"unused", "InstantiationOfUtilityClass"})
class ItchConfig {

    SCRATCHHttpErrorMappingStrategy httpErrorMappingStrategy() {
        return new SCRATCHDefaultHttpErrorMappingStrategy();
    }

    // Both view-model factories receive the scope passed in by the calling provider.
    ViewModelsFactory viewModelsFactory(ItchScope scope) {
        return new ViewModelsFactoryImpl(scope);
    }

    ViewModelComponentFactory viewModelComponentFactory(ItchScope scope) {
        return new ViewModelComponentFactoryImpl(scope);
    }

    SCRATCHDateProvider dateProvider() {
        return new SCRATCHSystemDateProvider();
    }

    // Returns a new factory per call; this random implementation is what every SCRATCHUUIDFactory
    // lookup served by UuidFactory gets.
    SCRATCHUUIDFactory uuidFactory() {
        return new SCRATCHRandomUUIDFactory();
    }

    SCRATCHAlarmClock alarmClock() {
        return new SCRATCHClockImpl();
    }
}
