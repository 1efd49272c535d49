/*
 * Supplies a new LoginFlowController on every get() call for the Itch scope.
 */
package com.pelranex.account;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class LoginFlowController_ItchProvider extends ItchNewInstanceProvider<LoginFlowController> {
  @Override
  public LoginFlowController get() {
    return new LoginFlowController();
  }
}
