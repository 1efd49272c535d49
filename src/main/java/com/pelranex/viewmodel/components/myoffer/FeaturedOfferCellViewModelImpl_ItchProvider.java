/*
 * Creates a new FeaturedOfferCellViewModelImpl on each get call, taking its LocalizedStringSource
 * from the provider's scope with an empty qualifier.
 */
package com.pelranex.viewmodel.components.myoffer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class FeaturedOfferCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<FeaturedOfferCellViewModelImpl> {

    @Override
    public FeaturedOfferCellViewModelImpl get() {
        return new FeaturedOfferCellViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
