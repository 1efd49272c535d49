package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Builds a fresh ShoppingCartReloadStrategyPelranex on each get, with no dependencies to resolve.
 */
public final class ShoppingCartReloadStrategyPelranex_ItchProvider extends ItchNewInstanceProvider<ShoppingCartReloadStrategyPelranex> {
  public ShoppingCartReloadStrategyPelranex_ItchProvider() {
  }

  @Override
  public ShoppingCartReloadStrategyPelranex get() {
    return new ShoppingCartReloadStrategyPelranex();
  }
}
