// Stand-in for Crashlytics (com.crashlytics.android), served only from Fabric's own repository.
// With no report server, a report goes to the log: the keys and recent log lines with the
// exception, for logged exceptions and for uncaught ones.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsCore {

    private static final String TAG = "CrashlyticsCore";
    private static final int MAX_LOG_LINES = 64;

    private final Map<String, String> keys = new LinkedHashMap<>();
    private final Deque<String> logLines = new ArrayDeque<>();

    CrashlyticsCore() {
    }

    /** Reports every uncaught exception before the previous handler ends the process. */
    public void start() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            report("Fatal", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void log(String message) {
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(String.valueOf(message));
        Log.i(TAG, String.valueOf(message));
    }

    public void logException(Throwable throwable) {
        report("Non-fatal", throwable);
    }

    private synchronized void report(String kind, Throwable throwable) {
        Log.e(TAG, kind + " exception; keys " + keys + "; log " + logLines, throwable);
    }

    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
