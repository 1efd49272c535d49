/*
 * Gives MyOffersFragmentPage its analytics controller, resolved by type with no qualifier. The
 * page's init asks for injection before it builds any view, and no base-class injector runs.
 */
package com.pelranex.myoffers;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

public final class MyOffersFragmentPage_ItchInjector extends ItchInjector<MyOffersFragmentPage> {
    public MyOffersFragmentPage_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final MyOffersFragmentPage target) {
        target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    }
}
