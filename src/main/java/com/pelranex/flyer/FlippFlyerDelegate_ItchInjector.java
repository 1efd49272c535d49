/*
 * Fills the three controller fields of a FlippFlyerDelegate from the given scope, each looked up
 * by its class with an empty qualifier set. The fields are assigned directly, so they must stay
 * visible to this package.
 */
package com.pelranex.flyer;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.FlippController;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.ShoppingListController;

public final class FlippFlyerDelegate_ItchInjector extends ItchInjector<FlippFlyerDelegate> {
    /**
     * Every inject call on this instance reads from the scope passed here.
     */
    public FlippFlyerDelegate_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(FlippFlyerDelegate target) {
        target.flyerController = scope.get(ItchType.of(FlyerController.class), ItchQualifierValues.empty());
        target.flippController = scope.get(ItchType.of(FlippController.class), ItchQualifierValues.empty());
        target.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
    }
}
