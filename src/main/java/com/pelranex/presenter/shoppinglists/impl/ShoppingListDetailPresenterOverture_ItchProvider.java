/*
 * Creates a new ShoppingListDetailPresenterOverture each time get is called, resolving all fifteen
 * constructor dependencies from the Itch scope by type. Every dependency is looked up with empty
 * qualifier values except the dispatch queue, which is resolved with the UiComponent qualifier.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

/**
 * get constructs a new presenter on every call, so each instance holds its own listener, footer
 * registration and subscriptions.
 */
public final class ShoppingListDetailPresenterOverture_ItchProvider extends ItchNewInstanceProvider<ShoppingListDetailPresenterOverture> {
  @Override
  public ShoppingListDetailPresenterOverture get() {
    // Arguments follow the constructor's parameter order, and the ninth, the UiComponent-qualified
    // queue, becomes the PresenterImpl dispatch queue. Adding or reordering a constructor
    // parameter means changing this call to match.
    return new ShoppingListDetailPresenterOverture(scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
  }
}
