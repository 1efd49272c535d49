/*
 * Creates a new SortViewModelImpl on each get call, resolving its four constructor dependencies
 * from the scope by type with empty qualifiers, in the constructor's argument order.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class SortViewModelImpl_ItchProvider extends ItchNewInstanceProvider<SortViewModelImpl> {
    @Override
    public SortViewModelImpl get() {
        return new SortViewModelImpl(
        scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(com.dralanor.scratch.viewmodel.factory.ViewModelsFactory.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(com.pelranex.controller.AnalyticsController.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(com.pelranex.viewmodel.grocery.filtering.ProductSortOptionFactory.class), ItchQualifierValues.empty())
        );
    }
}
