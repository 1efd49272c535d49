/*
 * Itch providers that each delegate to one factory method of a shared ItchConfig, so every get()
 * returns a new instance from that method.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;

@SuppressWarnings({"unused"})
public class ItchConfig_ItchProviders {
    // One ItchConfig for all providers; it holds no fields, so sharing it across threads and calls
    // adds no shared state.
    private static ItchConfig configuration = new ItchConfig();

    public static class HttpErrorMappingStrategy extends ItchNewInstanceProvider<SCRATCHHttpErrorMappingStrategy> {
        @Override
        public SCRATCHHttpErrorMappingStrategy get() {
            return configuration.httpErrorMappingStrategy();
        }
    }

    // This class shares its simple name with the factory interface, so the interface is referred
    // to by its fully qualified name.
    public static class ViewModelsFactory extends ItchNewInstanceProvider<com.dralanor.scratch.viewmodel.factory.ViewModelsFactory> {
        @Override
        public com.dralanor.scratch.viewmodel.factory.ViewModelsFactory get() {
            // scope is the field inherited from ItchNewInstanceProvider; it is handed through to
            // the new factory.
            return configuration.viewModelsFactory(scope);
        }
    }

    // Same naming clash as ViewModelsFactory, resolved the same way.
    public static class ViewModelComponentFactory extends ItchNewInstanceProvider<com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory> {
        @Override
        public com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory get() {
            return configuration.viewModelComponentFactory(scope);
        }
    }

    public static class DateProvider extends ItchNewInstanceProvider<SCRATCHDateProvider> {
        @Override
        public SCRATCHDateProvider get() {
            return configuration.dateProvider();
        }
    }

    public static class UuidFactory extends ItchNewInstanceProvider<SCRATCHUUIDFactory> {
        @Override
        public SCRATCHUUIDFactory get() {
            return configuration.uuidFactory();
        }
    }

    public static class AlarmClock extends ItchNewInstanceProvider<SCRATCHAlarmClock> {
        @Override
        public SCRATCHAlarmClock get() {
            return configuration.alarmClock();
        }
    }
}
