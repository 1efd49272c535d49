package com.pelranex.movetoscratch.privacy;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

/**
 * Builds a new SCRATCHPrivacySettingsImpl on every get(), with its constructor arguments resolved
 * from the scope in their order, unqualified.
 */
public final class SCRATCHPrivacySettingsImpl_ItchProvider extends ItchNewInstanceProvider<SCRATCHPrivacySettingsImpl> {
    @Override
    public SCRATCHPrivacySettingsImpl get() {
        return new SCRATCHPrivacySettingsImpl(
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty())
        );
    }
}
