/*
 * Calls deleteAll on the persistence service and then reports success with true, finishing within
 * start() itself.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.service.PersistenceService;

public class CleanUpCartsOperation extends SCRATCHShallowOperation<Boolean> {
  private static final String TAG = "CartDebug";
  private final PersistenceService persistenceService;

  public CleanUpCartsOperation(PersistenceService persistenceService) {
    this.persistenceService = persistenceService;
  }

  @Override
  public void start() {
    SCRATCHLogger.d(TAG, "Cleaning up carts...");
    persistenceService.deleteAll();
    // True is dispatched unconditionally; an exception from deleteAll leaves start() before this
    // line and produces no result.
    dispatchSuccess(true);
  }
}
