package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.CartKeywordImpl;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class AddKeywordsToCartOperation extends SCRATCHShallowOperation<Cart> {
  private static final String TAG = AddKeywordsToCartOperation.class.getName();

  private final List<String> keywords;
  private final String cartName;

  private final CartOperationFactory operationFactory;

  public AddKeywordsToCartOperation(List<String> keywords, String cartName, CartOperationFactory operationFactory) {
    this.keywords = keywords;
    this.cartName = cartName;
    this.operationFactory = operationFactory;
  }

  @Override
  public void start() {
    SCRATCHLogger.d(TAG, "Adding keywords " + keywords + " to cart " + cartName);

    // The operation ends with whatever this promise chain yields, so a rejection from the fetch or
    // from addKeywordsToCart reaches listeners as an error.
    SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(operationFactory
        .makeFetchCartIfNeededOperation(cartName, subscriptionManager)
        .onSuccessReturn(cart -> addKeywordsToCart(cart)), this, subscriptionManager);
  }

  private SCRATCHPromise<Cart> addKeywordsToCart(Cart cart) {
    List<CartKeyword> newKeywords = new ArrayList<>();
    List<CartKeyword> currentKeywords = SCRATCHCollectionUtils.nullSafe(cart.propertyBag().keywords());

    SCRATCHLogger.d(TAG, "Cart current keywords: " + currentKeywords.toString());

    // Filters a copy so the caller's list is not changed while it is iterated. Matching uses
    // equals on the display name, so case counts. A duplicate request is removed once per
    // occurrence when matched.
    List<String> newKeywordList = new ArrayList<>(keywords);
    if (cart.propertyBag() != null && SCRATCHCollectionUtils.isNotEmpty(cart.propertyBag().keywords())) {
      for (String newKeyword : keywords) {
        for (CartKeyword currentKeyword : cart.propertyBag().keywords()) {
          if (currentKeyword.displayName().equals(newKeyword)) {
            newKeywordList.remove(newKeyword);
            break;
          }
        }
      }

      // Rejects with code 1 when nothing is left to add. An empty request also lands here if the
      // cart already has keywords.
      if (newKeywordList.isEmpty()) {
        SCRATCHLogger.e(TAG, "All keywords already in cart: " + keywords);
        return SCRATCHPromise.rejected(new SCRATCHError(1, "All keywords already in cart"));
      }

      // Existing keywords come first and new ones are appended in request order.
      newKeywords.addAll(cart.propertyBag().keywords());
    }

    for (String keywordName : newKeywordList) {
      CartKeywordImpl keywordImpl = new CartKeywordImpl();
      keywordImpl.setDisplayName(keywordName);
      newKeywords.add(keywordImpl);
    }

    CartImpl cartImpl = new CartImpl(cart);

    CartImpl.CartPropertyBagImpl propertyBagImpl = new CartImpl.CartPropertyBagImpl(cartImpl.propertyBag());
    propertyBagImpl.setKeywords(newKeywords);

    cartImpl.setPropertyBag(propertyBagImpl);
    cartImpl.setPrices(null);

    return SCRATCHPromise.resolved(cartImpl);
  }
}
