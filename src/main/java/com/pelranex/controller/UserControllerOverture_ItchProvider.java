/*
 * Itch provider that builds a new UserControllerOverture on each get call and holds no state of
 * its own.
 */
package com.pelranex.controller;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class UserControllerOverture_ItchProvider extends ItchNewInstanceProvider<UserControllerOverture> {
  @Override()
  public UserControllerOverture get() {
    return new UserControllerOverture();
  }
}
