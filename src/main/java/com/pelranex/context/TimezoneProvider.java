/*
 * Exposes the active timezone both as an id string and as a TimeZone, each as an observable.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.TimeZone;

import javax.annotation.Nonnull;

public interface TimezoneProvider {
    @Nonnull
    SCRATCHObservable<TimeZone> timezone();

    @Nonnull
    SCRATCHObservable<String> timezoneId();
}
