/*
 * Itch provider that creates RemoteConfigMetadataImpl through its package-private constructor,
 * which it can reach because both are in this package.
 */
package com.pelranex.service.FeatureSet.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class RemoteConfigMetadataImpl_ItchProvider extends ItchNewInstanceProvider<RemoteConfigMetadataImpl> {
  @Override
  @SuppressWarnings({"unchecked", "RedundantCast"})
  public RemoteConfigMetadataImpl get() {
    return new RemoteConfigMetadataImpl();
  }
}
