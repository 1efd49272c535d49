/*
 * Supplies a new CheckoutReviewPresenterImpl on each get() call by looking up its ten constructor
 * dependencies in the inherited scope, one lookup per parameter. Nine lookups use empty
 * qualifiers. The sixth asks for a SCRATCHDispatchQueue qualified with UiComponent, so the
 * presenter receives two dispatch queues that differ only by that qualifier.
 */
package com.pelranex.presenter.checkout.review.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutReviewPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutReviewPresenterImpl> {

  @Override
  public CheckoutReviewPresenterImpl get() {
    // Arguments must follow the constructor's parameter order exactly. The fifth and sixth both
    // resolve SCRATCHDispatchQueue and are told apart only by the UiComponent qualifier, so
    // swapping them would still compile but hand the presenter the wrong queue.
    return new CheckoutReviewPresenterImpl(
        scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), 
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty()), 
        scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
  }
}
