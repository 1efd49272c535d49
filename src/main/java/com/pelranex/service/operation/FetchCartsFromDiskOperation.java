/*
 * Reads each stored cart string from PersistenceService.loadAll, parses it as JSON and maps it to
 * a Cart with CartMapper. The resulting list, in loadAll's order, is dispatched as success from
 * inside start().
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;
import com.pelranex.service.PersistenceService;

import java.util.ArrayList;
import java.util.List;

public class FetchCartsFromDiskOperation extends SCRATCHShallowOperation<List<Cart>> {
  private static final String TAG = FetchCartsFromDiskOperation.class.getName();

  private PersistenceService persistenceService;

  public FetchCartsFromDiskOperation(PersistenceService persistenceService) {
    this.persistenceService = persistenceService;
  }

  @Override
  public void start() {
    SCRATCHLogger.d(TAG, "Loading persisted data...");
    List<String> jsonCarts = persistenceService.loadAll();
    // When loadAll returns null, start() returns without dispatching anything, neither success nor
    // error.
    if (jsonCarts != null) {
      List<Cart> carts = new ArrayList<>();

      for (String jsonCart : jsonCarts) {

        // Each stored string yields exactly one Cart, so three strings give a list of three carts.
        Cart value = CartMapper.toObject(SCRATCHConfiguration.createNewJsonParser().parse(jsonCart).getObject());
        carts.add(value);
      }
      dispatchSuccess(carts);
      // The count is logged after dispatchSuccess, so it appears after any listeners reacting to
      // the result have run.
      SCRATCHLogger.d(TAG, "Loaded " + carts.size() + " carts");
    }
  }
}
