/*
 * Creates a new DeepLinkHandlerProviderIGA on each get() call, resolving its two constructor
 * arguments from the inherited scope by type with empty qualifier values.
 */
package com.pelranex.controller.deeplinking.providers;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.environment.Environment;
import com.pelranex.util.stamps.StampsActionFactory;

public final class DeepLinkHandlerProviderIGA_ItchProvider extends ItchNewInstanceProvider<DeepLinkHandlerProviderIGA> {
  @Override
  public DeepLinkHandlerProviderIGA get() {
    // Argument order matches the constructor: stamps action factory first, then environment, which
    // the constructor then casts.
    return new DeepLinkHandlerProviderIGA(scope.get(ItchType.of(StampsActionFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(Environment.class), ItchQualifierValues.empty()));
  }
}
