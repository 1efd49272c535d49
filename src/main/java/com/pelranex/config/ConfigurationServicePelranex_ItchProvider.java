/*
 * Supplies a new ConfigurationServicePelranex on each get(). No scope lookups are needed because
 * the service has no dependencies.
 */
package com.pelranex.config;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

public final class ConfigurationServicePelranex_ItchProvider extends ItchNewInstanceProvider<ConfigurationServicePelranex> {
  @Override
  public ConfigurationServicePelranex get() {
    return new ConfigurationServicePelranex();
  }
}
