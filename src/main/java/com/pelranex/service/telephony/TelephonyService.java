/*
 * Declares placing a phone call, an observable check of whether a number is callable, and an older
 * synchronous boolean check.
 */
package com.pelranex.service.telephony;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface TelephonyService {

    @ObjectiveCName("call:")
    void call(@Nonnull String phoneNumber);

    @Nonnull
    SCRATCHObservable<Boolean> canCall(@Nonnull String phoneNumber);

    @Deprecated
    boolean canCallLegacy(@Nonnull String phoneNumber);
}
