/*
 * Static logging front over one replaceable SCRATCHLoggerService. Each level helper calls the
 * private log method. log reads the current service once and forwards the message only when a
 * service is set. setLoggerService can be called at any time from any thread; passing null stops
 * all output.
 */
package com.dralanor.scratch.core.logging;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Static logging front. Messages go to the service set with setLoggerService; until one is set
 * they are dropped.
 */
@ParametersAreNonnullByDefault
public final class SCRATCHLogger {
    /**
     * Passed to the service as is; nothing here filters messages by level.
     */
    public enum Level {
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }

    @Nullable
    private static volatile SCRATCHLoggerService loggerService;

    private SCRATCHLogger() {
    }

    public static void setLoggerService(@Nullable SCRATCHLoggerService service) {
        loggerService = service;
    }

    /**
     * The helpers without a throwable pass null for it.
     */
    public static void v(String tag, String message) {
        log(Level.VERBOSE, tag, message, null);
    }

    public static void d(String tag, String message) {
        log(Level.DEBUG, tag, message, null);
    }

    public static void i(String tag, String message) {
        log(Level.INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(Level.WARN, tag, message, null);
    }

    public static void w(String tag, String message, @Nullable Throwable throwable) {
        log(Level.WARN, tag, message, throwable);
    }

    /**
     * An error without a tag of its own; it is logged under "SCRATCH".
     */
    public static void e(String message) {
        log(Level.ERROR, "SCRATCH", message, null);
    }

    public static void e(String tag, String message) {
        log(Level.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, @Nullable Throwable throwable) {
        log(Level.ERROR, tag, message, throwable);
    }

    private static void log(Level level, String tag, String message, @Nullable Throwable throwable) {
        // Read once into a local, so a concurrent setLoggerService(null) between the check and the
        // call can't cause a NullPointerException.
        SCRATCHLoggerService service = loggerService;
        if (service != null) {
            service.log(level, tag, message, throwable);
        }
    }
}
