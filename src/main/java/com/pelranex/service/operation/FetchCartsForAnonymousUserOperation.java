/*
 * Loads carts for an anonymous user from local storage by running a FetchCartsFromDiskOperation
 * and relaying its first finish. A success passes the loaded list on, after
 * SCRATCHCollectionUtils.nullSafe. Any failure is replaced by one generic SCRATCHError, so the
 * inner errors never reach callers. Both the disk operation and the subscription are held by this
 * operation's subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Cart;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.PersistenceService;

import java.util.List;

import javax.annotation.Nonnull;

public class FetchCartsForAnonymousUserOperation extends SCRATCHShallowOperation<List<Cart>> {
  private static final String TAG = FetchCartsForAnonymousUserOperation.class.getName();

  private ConfigurationService configurationService;
  private DateFormatter dateFormatter;
  private PersistenceService persistenceService;

  public FetchCartsForAnonymousUserOperation(ConfigurationService configurationService, DateFormatter dateFormatter, PersistenceService persistenceService) {
    this.configurationService = configurationService;
    this.dateFormatter = dateFormatter;
    this.persistenceService = persistenceService;
  }

  @Override
  public void start() {
    SCRATCHLogger.d(TAG, "Fetching carts for anonymous user...");
    FetchCartsFromDiskOperation fetchCartsFromDiskOperation = new FetchCartsFromDiskOperation(persistenceService);

    subscriptionManager.add(fetchCartsFromDiskOperation);
    SCRATCHObservable<SCRATCHOperationResult<List<Cart>>> didFinishEvent = fetchCartsFromDiskOperation.didFinishEvent();

    // first() relays a single finish only, and the callback reaches this operation through a weak
    // parent reference.
    subscriptionManager.add(didFinishEvent.first()
        .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Cart>>, FetchCartsForAnonymousUserOperation>(this) {
          @Override
          protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<Cart>> listSCRATCHOperationResult, @Nonnull FetchCartsForAnonymousUserOperation fetchCartsForAnonymousUserOperation) {
            if (listSCRATCHOperationResult.isSuccess()) {
              List<Cart> carts = SCRATCHCollectionUtils.nullSafe(listSCRATCHOperationResult.getSuccessValue());
              fetchCartsForAnonymousUserOperation.dispatchSuccess(carts);
            } else {
              // The inner errors are discarded and a fixed SCRATCHError with code 0 is sent
              // instead, so callers cannot tell why loading failed.
              fetchCartsForAnonymousUserOperation.dispatchError(new SCRATCHError(0, ""));
            }
          }
        }));

    // The subscription above is in place before start(), which matters because the disk operation
    // dispatches its result from inside its own start().
    fetchCartsFromDiskOperation.start();
  }
}
