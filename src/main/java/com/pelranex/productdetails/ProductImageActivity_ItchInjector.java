package com.pelranex.productdetails;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

/**
 * ProductImageActivity adds no injected fields; the injector of BaseActivity fills the inherited
 * ones.
 */
public final class ProductImageActivity_ItchInjector extends ItchInjector<ProductImageActivity> {
    public ProductImageActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProductImageActivity target) {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
