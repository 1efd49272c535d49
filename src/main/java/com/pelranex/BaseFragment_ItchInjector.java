/*
 * Fills four dependency fields of a BaseFragment from the ItchScope given at construction. Each
 * one is looked up by its class with an empty qualifier set. Unlike the activity injector, it
 * passes the candidate to no other injector, so it sets these four fields and nothing else.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.ConnectivityController;

public final class BaseFragment_ItchInjector extends ItchInjector<BaseFragment> {

  public BaseFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseFragment candidate) {
    candidate.uiThreadDispatchQueue = scope.get(ItchType.of(UiThreadDispatchQueue.class), ItchQualifierValues.empty());
    candidate.connectivityController = scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty());
    candidate.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    candidate.appInitializationController = scope.get(ItchType.of(AppInitializationController.class), ItchQualifierValues.empty());
  }
}
