/*
 * Dependency-injection provider that builds a fresh ShoppingCartFooterPresenterImpl on every
 * get(), taking each constructor argument from the scope. The first four arguments are looked up
 * by type alone, with an empty qualifier. The dispatch queue is looked up with the UiComponent
 * qualifier, so the presenter receives the queue bound under that qualifier rather than an
 * unqualified one.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * {@link ItchNewInstanceProvider} implementation that instantiates a new instance on each call to {@link #get()}
 */
public final class ShoppingCartFooterPresenterImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingCartFooterPresenterImpl> {
  @Override
  public ShoppingCartFooterPresenterImpl get() {
    // The argument order must match the constructor's parameter order.
    return new ShoppingCartFooterPresenterImpl(
        scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingCartFooterTotalsReader.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
  }
}
