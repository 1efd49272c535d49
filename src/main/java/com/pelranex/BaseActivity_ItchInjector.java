/*
 * Fills five dependency fields of a BaseActivity from the ItchScope given at construction. Each
 * field is looked up by its class with an empty qualifier set. After these five lookups, the same
 * object goes to the injector that the scope returns for BaseBuildActivity.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.ConnectivityController;

public final class BaseActivity_ItchInjector extends ItchInjector<BaseActivity> {

  /**
   * The scope handed to the superclass here is the one that inject later reads through the
   * inherited scope field.
   */
  public BaseActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseActivity candidate) {
    candidate.connectivityController = scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty());
    candidate.connectivityService = scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty());
    candidate.uiThreadDispatchQueue = scope.get(ItchType.of(UiThreadDispatchQueue.class), ItchQualifierValues.empty());
    candidate.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    candidate.appInitializationController = scope.get(ItchType.of(AppInitializationController.class), ItchQualifierValues.empty());
    // This runs after the five fields are set. Removing it would skip whatever the
    // BaseBuildActivity injector sets on this candidate.
    scope.getInjector(BaseBuildActivity.class).inject(candidate);
  }
}
