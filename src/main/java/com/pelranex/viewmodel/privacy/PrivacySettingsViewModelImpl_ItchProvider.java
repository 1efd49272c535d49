/*
 * Supplies the privacy screen's view model to the Itch scope. The scope lookups are passed in
 * constructor order: privacy settings, then strings, then component factory.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;

/**
 * Each get() builds a new view model from the unqualified bindings of its three dependencies.
 */
public final class PrivacySettingsViewModelImpl_ItchProvider extends ItchNewInstanceProvider<PrivacySettingsViewModelImpl> {
    @Override
    public PrivacySettingsViewModelImpl get() {
        // The three lookups run on every get(), not once per provider, so each view model gets
        // what the scope holds when it is built.
        return new PrivacySettingsViewModelImpl(scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()));
    }
}
