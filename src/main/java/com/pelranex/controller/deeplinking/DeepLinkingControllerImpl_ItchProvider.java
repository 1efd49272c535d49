/*
 * Builds a fresh DeepLinkingControllerImpl on each get call, resolving the handler provider and
 * the tracker provider from the injection scope with empty qualifiers. The two lookups must stay
 * in the constructor's handler-then-tracker parameter order.
 */
package com.pelranex.controller.deeplinking;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProvider;
import com.pelranex.controller.deeplinking.trackers.DeepLinkTrackerProvider;

public final class DeepLinkingControllerImpl_ItchProvider extends ItchNewInstanceProvider<DeepLinkingControllerImpl> {

    @Override
    public DeepLinkingControllerImpl get() {
        return new DeepLinkingControllerImpl(
            this.scope.get(ItchType.of(DeepLinkHandlerProvider.class), ItchQualifierValues.empty()),
            this.scope.get(ItchType.of(DeepLinkTrackerProvider.class), ItchQualifierValues.empty())
        );
    }

}
