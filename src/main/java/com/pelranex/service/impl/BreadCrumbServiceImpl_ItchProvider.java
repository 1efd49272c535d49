/*
 * Builds a new BreadCrumbServiceImpl on each get(), resolving the CrashReportingService from the
 * scope with no qualifier values.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.CrashReportingService;

public final class BreadCrumbServiceImpl_ItchProvider extends ItchNewInstanceProvider<BreadCrumbServiceImpl> {

    @Override
    public BreadCrumbServiceImpl get() {
        return new BreadCrumbServiceImpl(
                scope.get(
                        ItchType.of(CrashReportingService.class),
                        ItchQualifierValues.empty()));
    }

}
