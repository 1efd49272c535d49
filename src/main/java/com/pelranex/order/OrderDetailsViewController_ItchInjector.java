/*
 * Fills the four injected controller fields of an OrderDetailsViewController from the given
 * ItchScope. OrderDetailsViewController's constructor calls AndroidScope.get().inject(this), and
 * the fields are package-private so this class in the same package can set them.
 */
package com.pelranex.order;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.ProductController;

public final class OrderDetailsViewController_ItchInjector extends ItchInjector<OrderDetailsViewController> {
    public OrderDetailsViewController_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(OrderDetailsViewController instance) {
        // Each dependency is looked up by class alone, with no qualifier values.
        instance.appInitializationController = scope.get(ItchType.of(AppInitializationController.class), ItchQualifierValues.empty());
        instance.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        instance.orderController = scope.get(ItchType.of(OrderController.class), ItchQualifierValues.empty());
        instance.productController = scope.get(ItchType.of(ProductController.class), ItchQualifierValues.empty());
    }
}
