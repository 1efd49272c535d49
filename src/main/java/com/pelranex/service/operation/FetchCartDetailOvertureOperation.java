/*
 * Fetches one cart's details once the configuration is ready. internalRun waits for the first
 * ready Configuration and then picks one of two paths. If CartUtil.isCartDefault judges the cart
 * to be the default, it runs a shopping-cart fetch for the configured default cart name, with or
 * without inventory validation. Otherwise it runs a complete-cart HTTP request and unwraps the
 * shopping list from the response. Both paths register the inner operation with this operation's
 * subscriptionManager and subscribe to its finish before starting it, and the outcome becomes this
 * operation's own result.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Cart;
import com.pelranex.model.GetCartCompleteResponse;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;

public class FetchCartDetailOvertureOperation extends Operation<Cart> {
  private static final String TAG = FetchCartDetailOvertureOperation.class.getName();

  private final String cartName;
  private final boolean withInventoryWorkflow;
  private final ConfigurationService configurationService;
  private final CartOperationFactoryIGA cartOperationFactory;

  public FetchCartDetailOvertureOperation(String cartName, boolean withInventoryWorkflow, ConfigurationService configurationService, CartOperationFactoryIGA cartOperationFactory) {
    this.cartName = cartName;
    this.withInventoryWorkflow = withInventoryWorkflow;
    this.configurationService = configurationService;
    this.cartOperationFactory = cartOperationFactory;
  }

  @Override
  protected void internalRun() {
    // Only the first configuration emitted leads to a fetch; the callback reaches this operation
    // through a weak parent reference.
    configurationService.getConfigurationReadyObservable()
        .first()
        .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<Configuration, FetchCartDetailOvertureOperation>(subscriptionManager, this) {
          @Override
          protected void onNonNullEvent(@Nonnull Configuration configuration, @Nonnull FetchCartDetailOvertureOperation cartDetailOvertureOperation) {
            if (CartUtil.isCartDefault(cartDetailOvertureOperation.cartName, configuration)) {
              cartDetailOvertureOperation.fetchDefaultCart(configuration);
            } else {
              cartDetailOvertureOperation.fetchCart();
            }
          }
        });
  }

  private void fetchDefaultCart(@Nonnull Configuration configuration) {
    // The request uses the name from the configuration, not cartName, even though cartName is what
    // decided this path.
    String defaultCartName = configuration.getDefaultCartName();

    SCRATCHLogger.d(TAG, "Fetching default cart...");

    SCRATCHOperation<Cart> operation;
    // The flag fixed at construction chooses between the inventory-validation workflow and the
    // plain shopping-cart fetch.
    if (withInventoryWorkflow) {
      SCRATCHLogger.d(TAG, "...with inventory workflow...");
      operation = cartOperationFactory.fetchShoppingCartWithInventoryValidationWorkflowOperation(defaultCartName);
    } else {
      operation = cartOperationFactory.fetchShoppingCartOperation(defaultCartName);
    }

    subscriptionManager.add(operation);
    operation.didFinishEvent().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<Cart>, FetchCartDetailOvertureOperation>(subscriptionManager, this) {
      @Override
      protected void onEvent(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, @Nonnull FetchCartDetailOvertureOperation operation) {
        // Both result types are Cart, so the inner result, success or errors, is passed on whole.
        operation.dispatchResult(cartSCRATCHOperationResult);
      }
    });
    operation.start();
  }

  private void fetchCart() {
    // getCartComplete returns an HTTP operation whose result the callback below reads as a
    // GetCartCompleteResponse.
    SCRATCHHttpOperation operation = cartOperationFactory.getCartComplete(cartName);

    subscriptionManager.add(operation);
    operation.didFinishEvent().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<GetCartCompleteResponse>, FetchCartDetailOvertureOperation>(subscriptionManager, this) {
      @Override
      protected void onEvent(SCRATCHOperationResult<GetCartCompleteResponse> getCartCompleteResponseSCRATCHOperationResult, @Nonnull FetchCartDetailOvertureOperation operation) {
        // On success only the response's shoppingList() is dispatched, which turns a
        // GetCartCompleteResponse result into a Cart result.
        if (getCartCompleteResponseSCRATCHOperationResult.isSuccess()) {
          operation.dispatchSuccess(getCartCompleteResponseSCRATCHOperationResult.getSuccessValue().shoppingList());
        } else {
          // The errors are copied into a new result because the inner result is typed for the
          // response, not for Cart.
          operation.dispatchOperationResultWithErrors(getCartCompleteResponseSCRATCHOperationResult.getErrors());
        }
      }
    });
    operation.start();
  }
}
