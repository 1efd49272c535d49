package com.pelranex;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A device starts the Application once per process, and its bootstrap registers its services once
 * in the process-wide scopes. Robolectric keeps those static scopes from test to test in one JVM,
 * so a test that builds the app ({@code @LazyApplication(ON)}) first clears them, as a new
 * process would find them.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    /** Clears the static scopes; the next Application builds them anew. */
    public static void reset() {
        clear(CoreScope.class);
        clear(AndroidScope.class);
    }

    private static void clear(Class<?> scope) {
        try {
            Field instance = scope.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field barrier = scope.getDeclaredField("reentryBarrier");
            barrier.setAccessible(true);
            barrier.set(null, new AtomicBoolean(false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
