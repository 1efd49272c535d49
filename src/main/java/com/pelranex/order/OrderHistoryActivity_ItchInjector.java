package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

/**
 * OrderHistoryActivity adds no injected fields; the injector of BaseActivity fills the inherited
 * ones.
 */
public final class OrderHistoryActivity_ItchInjector extends ItchInjector<OrderHistoryActivity> {
    public OrderHistoryActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderHistoryActivity target) {
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
