package com.pelranex.application.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Itch provider that returns a new ApplicationSectionControllerPelranex on every get().
 */
public final class ApplicationSectionControllerPelranex_ItchProvider extends ItchNewInstanceProvider<ApplicationSectionControllerPelranex> {
  @Override
  public ApplicationSectionControllerPelranex get() {
    return new ApplicationSectionControllerPelranex();
  }
}
