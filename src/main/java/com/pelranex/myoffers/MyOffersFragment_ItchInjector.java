/*
 * Each inject call overwrites all four controller fields with what the scope holds at that moment,
 * resolving each by its type alone.
 */
package com.pelranex.myoffers;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseFragment;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.MyOffersController;
import com.pelranex.controller.UserController;

/**
 * Sets the fields of MyOffersFragment from the scope, unqualified, then runs the injector of
 * BaseFragment for the inherited ones.
 */
public final class MyOffersFragment_ItchInjector extends ItchInjector<MyOffersFragment> {
    public MyOffersFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MyOffersFragment target) {
        target.myOffersController = scope.get(ItchType.of(MyOffersController.class), ItchQualifierValues.empty());
        target.connectivityController = scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty());
        target.userController = scope.get(ItchType.of(UserController.class), ItchQualifierValues.empty());
        target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        // The base injector is looked up from the scope by class on every call and runs only after
        // the four fields here are set.
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
