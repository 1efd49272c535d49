/*
 * Builds a new empty cart in memory from the given name and display name. It assigns a newly
 * generated id and a last-modified value taken from DateFormatter for the current time, then
 * dispatches the cart as success within start(). Nothing is persisted here.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.DateFormatter;
import com.pelranex.util.CartUtil;

import java.util.Date;

public class CreateLocalCartOperation extends SCRATCHShallowOperation<Cart> {
  private static final String TAG = CreateLocalCartOperation.class.getName();

  private String name;
  private String displayName;
  private DateFormatter dateFormatter;

  public CreateLocalCartOperation(String name, String displayName, DateFormatter dateFormatter) {
    this.name = name;
    this.displayName = displayName;
    this.dateFormatter = dateFormatter;
  }

  @Override
  public void start() {
    SCRATCHLogger.d(TAG, "Creating cart " + name + " with display name " + displayName + " locally.");
    CartImpl cart = CartUtil.createEmptyCart(name, displayName);
    cart.setId(CartUtil.generateNewCartId());
    // The stored last-modified value is whatever formatDate returns for the moment start() runs,
    // so its format is decided by the formatter.
    cart.setLastModified(dateFormatter.formatDate(new Date()));

    dispatchSuccess(cart);
  }
}
