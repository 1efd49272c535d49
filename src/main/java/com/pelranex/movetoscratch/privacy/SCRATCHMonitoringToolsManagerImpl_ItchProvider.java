package com.pelranex.movetoscratch.privacy;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Builds a new SCRATCHMonitoringToolsManagerImpl on every get(), with its constructor arguments
 * resolved from the scope in their order, unqualified.
 */
public final class SCRATCHMonitoringToolsManagerImpl_ItchProvider extends ItchNewInstanceProvider<SCRATCHMonitoringToolsManagerImpl> {
    @Override
    public SCRATCHMonitoringToolsManagerImpl get() {
        return new SCRATCHMonitoringToolsManagerImpl(
                scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty())
        );
    }
}
