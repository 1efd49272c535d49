/*
 * Creates a new PersonalizedFlyerHeaderCellImpl on each get call. It resolves the
 * ViewModelsFactory and the LocalizedStringSource from the provider's scope by type with empty
 * qualifiers, so the unqualified bindings of those two types are used.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

public final class PersonalizedFlyerHeaderCellImpl_ItchProvider extends ItchNewInstanceProvider<PersonalizedFlyerHeaderCellImpl> {

    @Override
    public PersonalizedFlyerHeaderCellImpl get() {
        // Argument order must match the constructor: the factory first, then the string source.
        return new PersonalizedFlyerHeaderCellImpl(
                scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
