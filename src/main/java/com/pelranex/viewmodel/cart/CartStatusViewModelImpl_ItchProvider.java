/*
 * Dependency provider for the cart status view model. On each get it resolves ShoppingCartService
 * from the scope with empty qualifiers and constructs a new instance around it.
 */
package com.pelranex.viewmodel.cart;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CartStatusViewModelImpl_ItchProvider extends ItchNewInstanceProvider<CartStatusViewModelImpl> {
  @Override()
  @SuppressWarnings("all")
  public CartStatusViewModelImpl get() {
    return new CartStatusViewModelImpl(scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()));
  }
}
