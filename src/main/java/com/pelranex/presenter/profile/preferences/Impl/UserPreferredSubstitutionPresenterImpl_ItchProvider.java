/*
 * Dependency provider that creates a new UserPreferredSubstitutionPresenterImpl on each get call,
 * resolving its five constructor arguments from the injection scope.
 */
package com.pelranex.presenter.profile.preferences.Impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.LookUpController;

public final class UserPreferredSubstitutionPresenterImpl_ItchProvider extends ItchNewInstanceProvider<UserPreferredSubstitutionPresenterImpl> {
  @Override
  public UserPreferredSubstitutionPresenterImpl get() {
    // Connectivity, account, lookup and string sources are fetched unqualified, and only the
    // dispatch queue carries the UiComponent qualifier; the arguments must follow the
    // constructor's order of connectivity, account, lookup, strings and queue.
    return new UserPreferredSubstitutionPresenterImpl(scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
  }
}
