/*
 * Fills a HomeFragment's dependencies from an Itch scope. It sets the shopping list controller,
 * looked up by type with no qualifier, and then runs the BaseViewModelFragment injector on the
 * same target so inherited fields are filled as well.
 */
package com.pelranex.home;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;
import com.pelranex.controller.ShoppingListController;

public final class HomeFragment_ItchInjector extends ItchInjector<HomeFragment> {

    public HomeFragment_ItchInjector(ItchScope itchScope) {
        super(itchScope);
    }

    @Override
    public void inject(HomeFragment target) {
        target.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseViewModelFragment.class).inject(target);
    }
}
