/*
 * Resolves a cart by name, fetching full details only when the shopping list service holds just a
 * summary. start() turns the service's first emission for the cart into a promise and chains a
 * step that either starts the factory's fetch operation or resolves with the value as is. The
 * final promise's outcome becomes this operation's result.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.service.ShoppingListService;

@FieldsAndParametersAreNonnullByDefault
public class FetchCartDetailIfNeededOvertureOperation extends SCRATCHShallowOperation<Cart> {
  private final String cartName;
  private final ShoppingListService shoppingListService;
  private final CartOperationFactory cartOperationFactory;

  public FetchCartDetailIfNeededOvertureOperation(String cartName, ShoppingListService shoppingListService, CartOperationFactory cartOperationFactory) {
    this.cartName = cartName;

    this.shoppingListService = shoppingListService;
    this.cartOperationFactory = cartOperationFactory;
  }

  @Override
  public void start() {
    // first() limits this to a single emission, so later updates to the shopping list do not
    // trigger another fetch.
    SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(SCRATCHPromise.fromSingle(shoppingListService.shoppingList(cartName).first())
        .onSuccessReturn(shoppingList -> {
          if (shoppingList.isShoppingListSummary()) {
            // A summary triggers a full fetch by cart name, with its subscriptions held by this
            // operation's subscriptionManager. A detailed list is returned unchanged.
            return SCRATCHPromiseHelpers.startOperationAndGetPromise(cartOperationFactory.makeFetchCartOperation(cartName), subscriptionManager);
          }
          return SCRATCHPromise.resolved(shoppingList);
        }), this, subscriptionManager);
  }
}
