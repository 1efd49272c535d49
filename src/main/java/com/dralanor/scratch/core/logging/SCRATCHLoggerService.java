/*
 * Output target that SCRATCHLogger calls once per message while it is installed; the throwable may
 * be null.
 */
package com.dralanor.scratch.core.logging;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Writes the messages of SCRATCHLogger somewhere.
 */
@ParametersAreNonnullByDefault
public interface SCRATCHLoggerService {
    void log(SCRATCHLogger.Level level, String tag, String message, @Nullable Throwable throwable);
}
