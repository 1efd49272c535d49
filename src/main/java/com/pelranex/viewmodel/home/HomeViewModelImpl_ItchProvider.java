/*
 * Builds a new HomeViewModelImpl on each get() call, resolving the analytics controller, string
 * source and home content provider from the scope with empty qualifiers, in constructor-argument
 * order.
 */
package com.pelranex.viewmodel.home;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

public final class HomeViewModelImpl_ItchProvider extends ItchNewInstanceProvider<HomeViewModelImpl> {
    @Override
    public HomeViewModelImpl get() {
        return new HomeViewModelImpl(scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(HomeContentProvider.class), ItchQualifierValues.empty()));
    }
}
