/*
 * Creates a ProductControllerIGA on each get, resolving all nine of its dependencies from the
 * scope by type with empty qualifiers and passing them by position.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

/**
 * The dependencies include other controllers, such as the account and shopping list controllers,
 * as well as a date provider. All of them are looked up in this same scope on every get, so each
 * new product controller receives whatever instances the scope returns for those types.
 */
final public class ProductControllerIGA_ItchProvider extends ItchNewInstanceProvider<ProductControllerIGA> {

    @Override
    public ProductControllerIGA get() {
        // Each type must match the parameter at its position. Any change to the constructor's
        // parameters must be mirrored here.
        return new ProductControllerIGA(
                scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty())
        );
    }

}
