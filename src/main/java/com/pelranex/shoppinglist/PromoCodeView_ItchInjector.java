/*
 * Fills two fields of a PromoCodeView, its ShoppingListController and its AnalyticsController,
 * each looked up by type in the scope passed to the constructor.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ShoppingListController;

/**
 * Sets the fields of PromoCodeView from the scope, unqualified.
 */
public final class PromoCodeView_ItchInjector extends ItchInjector<PromoCodeView> {
    /**
     * The scope is handed to the base class, whose scope field every inject call reads.
     */
    public PromoCodeView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PromoCodeView target) {
        target.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    }
}
