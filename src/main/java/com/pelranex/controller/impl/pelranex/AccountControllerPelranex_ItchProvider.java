/*
 * Supplies a new AccountControllerPelranex on each get, taking nothing from the scope.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class AccountControllerPelranex_ItchProvider extends ItchNewInstanceProvider<AccountControllerPelranex> {
  @Override
  public AccountControllerPelranex get() {
    return new AccountControllerPelranex();

  }
}
