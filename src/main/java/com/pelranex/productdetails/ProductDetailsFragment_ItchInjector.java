/*
 * Injects a ProductDetailsFragment in two steps. It first takes the ShoppingListController
 * registered without a qualifier from the scope and assigns it. It then passes the instance to the
 * scope's injector for BaseViewModelFragment, so the base class fields are filled as well.
 */
package com.pelranex.productdetails;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;
import com.pelranex.controller.ShoppingListController;

public final class ProductDetailsFragment_ItchInjector extends ItchInjector<ProductDetailsFragment> {
    public ProductDetailsFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final com.pelranex.productdetails.ProductDetailsFragment instance) {
        instance.shoppingListController = scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty());
        scope.getInjector(BaseViewModelFragment.class).inject(instance);
    }
}
