/*
 * Creates a new PrivacyInviteViewModelImpl on every get call, looking up the privacy settings and
 * the localized string source in the injection scope by type with no qualifier values.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;

public final class PrivacyInviteViewModelImpl_ItchProvider extends ItchNewInstanceProvider<PrivacyInviteViewModelImpl> {
    @Override
    public PrivacyInviteViewModelImpl get() {
        return new PrivacyInviteViewModelImpl(scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty()),
		scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
