/*
 * Supplies CartOperationFactoryIGA to the Itch dependency container by constructing a new instance
 * on each get call. Each of the fifteen constructor arguments is looked up in scope by its type,
 * with no qualifier, in the same order as the constructor's parameters. The shopping list service
 * is not among them, so it has to be supplied afterwards through registerShoppingListService.
 */
package com.pelranex.service.operation.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.UpdateCartOperationFactory;

public final class CartOperationFactoryIGA_ItchProvider extends ItchNewInstanceProvider<CartOperationFactoryIGA> {
  @Override
  public CartOperationFactoryIGA get() {
    // The lookups are positional, so adding or reordering a constructor parameter in
    // CartOperationFactoryIGA requires the same change in this list.
    return new CartOperationFactoryIGA(
        scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LanguageProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CartHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingCartHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(PersistenceService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CategoryService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(QueryBuilder.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CartScopeProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(CouponService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(UpdateCartOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty())
    );
  }
}
