/*
 * Declares the factory that builds every cart operation: fetching, saving, serializing, creating,
 * deleting and renaming carts, and editing their products, keywords, quantities and favourite
 * status. Each method returns a SCRATCHOperation typed by its result, usually the affected Cart, a
 * Boolean flag, or a list of carts. The exception is the fetch-if-needed method, which returns a
 * SCRATCHPromise.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;
import com.pelranex.service.ShoppingListService;

import java.util.List;

import javax.annotation.Nonnull;

public interface CartOperationFactory {
  @Nonnull
  SCRATCHOperation<Cart> fetchShoppingCartOperation(String cartName);

  /**
   * The two makeFetchCartOperation overloads fetch a cart either by its name or from an existing
   * Cart object.
   */
  @Nonnull
  SCRATCHOperation<Cart> makeFetchCartOperation(String cartName);

  @Nonnull
  SCRATCHOperation<Cart> makeFetchCartOperation(Cart cart);

  /**
   * Saving and serializing take the same list of carts and both report a Boolean rather than the
   * carts themselves.
   */
  @Nonnull
  SCRATCHOperation<Boolean> makeSaveCartsOperation(List<Cart> carts);

  @Nonnull
  SCRATCHOperation<Boolean> makeSerializeCartsOperation(List<Cart> carts);

  @Nonnull
  SCRATCHOperation<List<Cart>> makeFetchCartsOperation();

  @Nonnull
  SCRATCHOperation<Cart> makeCreateCartOperation(String cartName, String cartDisplayName);

  @Nonnull
  SCRATCHOperation<Boolean> makeDeleteCartOperation(String cartName);

  @Nonnull
  SCRATCHOperation<Cart> makeRenameCartOperation(String oldCartName, String newCartName);

  /**
   * Two ways to add a product: this one takes a full line item detail, while
   * makeAddProductIdToCartOperation takes only a product id.
   */
  @Nonnull
  SCRATCHOperation<Cart> makeAddProductToCartOperation(String cartName, Cart.Shipment.LineItemDetail lineItemDetail, int quantity);

  @Nonnull
  SCRATCHOperation<Cart> makeAddKeywordsToCartOperation(String cartName, List<String> keywords);

  @Nonnull
  SCRATCHOperation<Cart> makeUpdateKeywordListOperation(String cartName, List<CartKeyword> keywords);

  @Nonnull
  SCRATCHOperation<Cart> makeRemoveProductFromCartOperation(String cartName, String productIdToRemove);

  @Nonnull
  SCRATCHOperation<Cart> makeRemoveKeywordFromCartOperation(String cartName, String keywordIds);

  SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(String cartName, String productIdToUpdate, int newQuantity);

  @Nonnull
  SCRATCHOperation<Cart> makeAddProductIdToCartOperation(String cartName, String productId, int quantity);

  /**
   * Unlike its siblings, this returns a promise rather than an operation and needs the caller's
   * SCRATCHSubscriptionManager.
   */
  @Nonnull
  SCRATCHPromise<Cart> makeFetchCartIfNeededOperation(String cartName, SCRATCHSubscriptionManager subscriptionManager);

  /**
   * Changing the favourite cart yields the whole list of carts rather than a single cart.
   */
  @Nonnull
  SCRATCHOperation<List<Cart>> makeUpdateFavouriteCartOperation(String favouriteCartName);

  @Nonnull
  SCRATCHOperation<Boolean> makeCleanUpOperation();

  @Nonnull
  SCRATCHOperation<Cart> makeMoveKeywordAtNewPositionOperation(String cartName, CartKeyword keyword, int newPosition);

  void registerShoppingListService(@Nonnull final ShoppingListService shoppingListService);
}
