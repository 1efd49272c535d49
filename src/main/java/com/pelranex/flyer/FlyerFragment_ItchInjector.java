package com.pelranex.flyer;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;
import com.pelranex.controller.ShoppingListController;

/**
 * Sets the fields of FlyerFragment from the scope, unqualified, then runs the injector of
 * BaseViewModelFragment for the inherited ones.
 */
public final class FlyerFragment_ItchInjector extends ItchInjector<FlyerFragment> {
    public FlyerFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FlyerFragment target) {
        target.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseViewModelFragment.class).inject(target);
    }
}
