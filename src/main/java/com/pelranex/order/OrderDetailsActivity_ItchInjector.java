package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

/**
 * OrderDetailsActivity adds no injected fields; the injector of BaseActivity fills the inherited
 * ones.
 */
public final class OrderDetailsActivity_ItchInjector extends ItchInjector<OrderDetailsActivity> {
    public OrderDetailsActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderDetailsActivity target) {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
