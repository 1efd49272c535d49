package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CrashReportingService;

/**
 * Builds a new ErrorReportingServiceImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class ErrorReportingServiceImpl_ItchProvider extends ItchNewInstanceProvider<ErrorReportingServiceImpl> {
    @Override
    public ErrorReportingServiceImpl get() {
        return new ErrorReportingServiceImpl(
                scope.get(ItchType.of(CrashReportingService.class), ItchQualifierValues.empty())
        );
    }
}
