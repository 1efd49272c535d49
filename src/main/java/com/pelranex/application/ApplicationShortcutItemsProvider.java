/*
 * Exposes the app shortcut items as an observable list, so subscribers receive each new list the
 * provider emits.
 */
package com.pelranex.application;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import javax.annotation.Nonnull;

public interface ApplicationShortcutItemsProvider {
    @ObjectiveCName("applicationShortcutItems")
    @Nonnull
    SCRATCHObservable<List<ApplicationShortcutItem>> getApplicationShortcutItems();
}
