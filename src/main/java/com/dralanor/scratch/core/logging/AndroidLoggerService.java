/*
 * Forwards each SCRATCHLogger message to android.util.Log at the matching priority. The tag,
 * message and throwable, which may be null, pass through unchanged.
 */
package com.dralanor.scratch.core.logging;

import android.util.Log;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Sends SCRATCHLogger messages to android.util.Log.
 */
@ParametersAreNonnullByDefault
public class AndroidLoggerService implements SCRATCHLoggerService {
    @Override
    public void log(SCRATCHLogger.Level level, String tag, String message, @Nullable Throwable throwable) {
        switch (level) {
            case VERBOSE:
                Log.v(tag, message, throwable);
                break;
            case DEBUG:
                Log.d(tag, message, throwable);
                break;
            case INFO:
                Log.i(tag, message, throwable);
                break;
            case WARN:
                Log.w(tag, message, throwable);
                break;
            // ERROR, and any level not listed above, goes to Log.e.
            default:
                Log.e(tag, message, throwable);
                break;
        }
    }
}
