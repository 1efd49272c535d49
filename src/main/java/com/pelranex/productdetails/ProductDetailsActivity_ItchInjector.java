/*
 * Fills in a ProductDetailsActivity's dependencies by passing it to the injector the scope holds
 * for BaseActivity, so the activity receives only its base class's injections.
 */
package com.pelranex.productdetails;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class ProductDetailsActivity_ItchInjector extends ItchInjector<ProductDetailsActivity> {
    public ProductDetailsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final com.pelranex.productdetails.ProductDetailsActivity instance) {
            scope.getInjector(BaseActivity.class).inject(instance);
    }
}
