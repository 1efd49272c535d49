/*
 * Fills in the two controller fields of a MoreFragment from the scope, and then runs the
 * GridViewModelFragment injector to fill in the fields it inherits.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.GridViewModelFragment;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;

public final class MoreFragment_ItchInjector extends ItchInjector<MoreFragment> {
    public MoreFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MoreFragment target) {
        ItchInjector<GridViewModelFragment> itchInjector;
        // Each controller is looked up by its class with an empty qualifier, and the subclass
        // fields are set before the parent injector runs.
        target.accountController = scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty());
        target.analyticsControllerForStamps = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        itchInjector = scope.getInjector(GridViewModelFragment.class);
        itchInjector.inject(target);
    }
}
