/*
 * Itch provider that builds RemoteConfigServiceImpl by resolving each of its five constructor
 * dependencies from the scope, by type and with an empty qualifier. Each get call creates a new
 * service. Because the constructor subscribes to application state, each instance runs its own
 * fetches.
 */
package com.pelranex.service.FeatureSet.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.service.FeatureSet.RemoteConfigDefaultValueProvider;
import com.pelranex.service.FeatureSet.RemoteConfigOperationFactory;

public final class RemoteConfigServiceImpl_ItchProvider extends ItchNewInstanceProvider<RemoteConfigServiceImpl> {
  @Override
  public RemoteConfigServiceImpl get() {
    // The arguments follow the constructor's parameter order, so changing that order means
    // changing this call as well.
    return new RemoteConfigServiceImpl(
        scope.get(ItchType.of(RemoteConfigOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(RemoteConfigDefaultValueProvider.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHTimer.Factory.class), ItchQualifierValues.empty())
    );
  }
}
