/*
 * Fills a ShoppingListDetailHeaderView's shopping list controller, product controller and detail
 * presenter by fetching each type from the scope with an empty qualifier. It assigns the fields
 * directly, so they must stay visible within the package.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

public final class ShoppingListDetailHeaderView_ItchInjector extends ItchInjector<ShoppingListDetailHeaderView> {
    public ShoppingListDetailHeaderView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShoppingListDetailHeaderView object) {
        object.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        object.productController = scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty());
        object.shoppingListDetailPresenter = scope.get(ItchType.of(ShoppingListDetailPresenter.class), ItchQualifierValues.empty());
    }
}
