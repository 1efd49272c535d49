/*
 * Assigns a BaseShoppingListDetailContentView's shoppingListDetailPresenter by fetching a
 * ShoppingListDetailPresenter, with empty qualifier values, from the ItchScope passed at
 * construction; inject writes that one field directly.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;

public final class BaseShoppingListDetailContentView_ItchInjector extends ItchInjector<BaseShoppingListDetailContentView> {

    public BaseShoppingListDetailContentView_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseShoppingListDetailContentView shoppingListDetailContentView) {
        shoppingListDetailContentView.shoppingListDetailPresenter = scope.get(ItchType.of(ShoppingListDetailPresenter.class), ItchQualifierValues.empty());
    }

}
