/*
 * Supplies a new OnlineOrderTimeSlotViewModelImpl on each get(), resolving its string source, date
 * formatter and application context from the injection scope with empty qualifiers.
 */
package com.pelranex.viewmodel.product.cells.onlineordertimeslot;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;

public final class OnlineOrderTimeSlotViewModelImpl_ItchProvider extends ItchNewInstanceProvider<OnlineOrderTimeSlotViewModelImpl> {

    @Override
    public OnlineOrderTimeSlotViewModelImpl get() {
        // Each call constructs a fresh instance, so two callers of get() never receive the same
        // object that build() mutates.
        return new OnlineOrderTimeSlotViewModelImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())
        );
    }

}
