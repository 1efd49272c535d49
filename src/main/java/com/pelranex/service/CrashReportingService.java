/*
 * Crash-reporting contract that takes a plain non-null log message or a non-fatal failure, given
 * either as a Java exception or as a SCRATCH operation error.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import javax.annotation.Nonnull;

public interface CrashReportingService {
    void log(@Nonnull String log);

    void logNonFatal(@Nonnull Exception exception);

    void logNonFatal(@Nonnull SCRATCHOperationError error);
}
