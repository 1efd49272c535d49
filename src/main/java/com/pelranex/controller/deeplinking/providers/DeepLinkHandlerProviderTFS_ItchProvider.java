/*
 * Creates a new DeepLinkHandlerProviderTFS on each get() call with no lookups in the scope.
 */
package com.pelranex.controller.deeplinking.providers;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class DeepLinkHandlerProviderTFS_ItchProvider extends ItchNewInstanceProvider<DeepLinkHandlerProviderTFS> {
  @Override
  public DeepLinkHandlerProviderTFS get() {
    return new DeepLinkHandlerProviderTFS();
  }
}
