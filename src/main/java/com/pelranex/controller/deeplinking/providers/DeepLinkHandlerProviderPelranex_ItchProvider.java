/*
 * Creates a new DeepLinkHandlerProviderPelranex on each get() call; it needs nothing from the
 * scope.
 */
package com.pelranex.controller.deeplinking.providers;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class DeepLinkHandlerProviderPelranex_ItchProvider extends ItchNewInstanceProvider<DeepLinkHandlerProviderPelranex> {
  @Override
  public DeepLinkHandlerProviderPelranex get() {
    return new DeepLinkHandlerProviderPelranex();
  }
}
