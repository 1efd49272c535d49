/*
 * Supplies a new EmptyFlyersCellViewModelImpl on each get() call, resolving its
 * LocalizedStringSource from the inherited scope by type with empty qualifier values.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class EmptyFlyersCellViewModelImpl_ItchProvider
        extends ItchNewInstanceProvider<EmptyFlyersCellViewModelImpl> {

    public EmptyFlyersCellViewModelImpl_ItchProvider() {
    }

    @Override
    public EmptyFlyersCellViewModelImpl get() {
        return new EmptyFlyersCellViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
