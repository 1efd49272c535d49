package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * Returns a new instance on every get(), taking the LocalizedStringSource from the scope with no
 * qualifier.
 */
public final class PrivacySettingsCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<PrivacySettingsCellViewModelImpl> {
    @Override
    public PrivacySettingsCellViewModelImpl get() {
        return new PrivacySettingsCellViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
