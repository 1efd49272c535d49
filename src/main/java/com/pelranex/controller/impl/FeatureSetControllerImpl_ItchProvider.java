/*
 * Builds a new FeatureSetControllerImpl on each get() call, resolving its FeatureSetService from
 * the scope by type with empty qualifiers.
 */
package com.pelranex.controller.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.FeatureSetService;

public final class FeatureSetControllerImpl_ItchProvider extends ItchNewInstanceProvider<FeatureSetControllerImpl> {
    @Override
    public FeatureSetControllerImpl get() {
        return new FeatureSetControllerImpl(this.scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()));
    }
}
