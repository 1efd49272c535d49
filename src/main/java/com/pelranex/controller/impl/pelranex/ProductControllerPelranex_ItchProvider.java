/*
 * Creates a new ProductControllerPelranex on each call to get; nothing is resolved from the scope
 * because the controller takes no dependencies.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ProductControllerPelranex_ItchProvider extends ItchNewInstanceProvider<ProductControllerPelranex> {
  @Override
  public ProductControllerPelranex get() {
    return new ProductControllerPelranex();
  }
}
