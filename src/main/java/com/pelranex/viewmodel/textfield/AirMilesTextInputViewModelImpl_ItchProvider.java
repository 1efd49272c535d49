/*
 * Itch provider that creates a new AirMilesTextInputViewModelImpl on each get(), resolving its
 * LocalizedStringSource from the provider's scope with empty qualifiers.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AirMilesTextInputViewModelImpl_ItchProvider extends ItchNewInstanceProvider<AirMilesTextInputViewModelImpl> {

    @Override
    public AirMilesTextInputViewModelImpl get() {
        return new AirMilesTextInputViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
