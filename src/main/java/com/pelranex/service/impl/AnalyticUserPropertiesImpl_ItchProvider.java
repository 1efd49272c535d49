/*
 * Tells the Itch container how to build AnalyticUserPropertiesImpl. Being in the same package, it
 * can call the package-private constructor. Each get() creates a new instance and looks up the
 * Firebase tracker, key-value storage, UUID factory and Branch tracker in the scope by type, with
 * no qualifiers.
 */
package com.pelranex.service.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;

public final class AnalyticUserPropertiesImpl_ItchProvider extends ItchNewInstanceProvider<AnalyticUserPropertiesImpl> {
    @Override
    public AnalyticUserPropertiesImpl get() {
        // The lookups follow the constructor's parameter order. Swapping two of them would pass a
        // dependency of the wrong type, so both must change together.
        return new AnalyticUserPropertiesImpl(
                scope.get(ItchType.of(SCRATCHFirebaseTracker.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHUUIDFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHBranchIOTracker.class), ItchQualifierValues.empty()));
    }
}
