/*
 * Itch provider for ApplicationSectionControllerOverture; each get() builds a new controller,
 * which takes no dependencies.
 */
package com.pelranex.application.overture;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ApplicationSectionControllerOverture_ItchProvider extends ItchNewInstanceProvider<ApplicationSectionControllerOverture> {
  @Override
  public ApplicationSectionControllerOverture get() {
    return new ApplicationSectionControllerOverture();
  }
}
