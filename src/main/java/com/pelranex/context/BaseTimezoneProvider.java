/*
 * Emits a single timezone id taken from the subclass, and derives TimeZone values by mapping
 * whatever timezoneId emits, so a subclass that overrides timezoneId also changes timezone.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;

import java.util.TimeZone;

import javax.annotation.Nonnull;

public abstract class BaseTimezoneProvider implements TimezoneProvider{
    @Override
    @Nonnull
    public SCRATCHObservable<String> timezoneId() {
        return SCRATCHObservables.just(getDefaultTimezoneId());
    }

    @Override
    @Nonnull
    public SCRATCHObservable<TimeZone> timezone() {
        return timezoneId().map(new SCRATCHFunction<String, TimeZone>() {
            @Override
            public TimeZone apply(String input) {
                // TimeZone.getTimeZone returns GMT for an id it does not recognize.
                return TimeZone.getTimeZone(input);
            }
        });
    }

    protected  abstract String getDefaultTimezoneId();
}
