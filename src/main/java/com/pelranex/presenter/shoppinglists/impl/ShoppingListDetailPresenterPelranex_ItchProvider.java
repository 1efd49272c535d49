package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;

/**
 * Builds the Pelranex presenter, which needs only the dispatch queue resolved with the UiComponent
 * qualifier.
 */
public final class ShoppingListDetailPresenterPelranex_ItchProvider extends ItchNewInstanceProvider<ShoppingListDetailPresenterPelranex> {
  @Override
  public ShoppingListDetailPresenterPelranex get() {
    return new ShoppingListDetailPresenterPelranex(scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
  }
}
