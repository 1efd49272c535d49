/*
 * Creates a new DeepLinkTrackerProviderImpl on each get() call, looking up the analytics tracker
 * and the key-value storage in the inherited scope by type with empty qualifier values.
 */
package com.pelranex.controller.deeplinking.trackers;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;

public final class DeepLinkTrackerProviderImpl_ItchProvider extends ItchNewInstanceProvider<DeepLinkTrackerProviderImpl> {
  @Override
  public DeepLinkTrackerProviderImpl get() {
    // Argument order must match the constructor: analytics tracker first, then storage.
    return new DeepLinkTrackerProviderImpl(scope.get(ItchType.of(SCRATCHFirebaseTracker.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
  }
}
