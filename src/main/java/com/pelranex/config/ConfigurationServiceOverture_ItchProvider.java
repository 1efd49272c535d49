/*
 * Builds a new ConfigurationServiceOverture on each get(). Its dictionary storage, dynamic
 * property resolver and HTTP operation factory are resolved from the scope with empty qualifiers,
 * in constructor order, so only unqualified bindings of those types are used.
 */
package com.pelranex.config;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHDictionaryStorage;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;

public final class ConfigurationServiceOverture_ItchProvider extends ItchNewInstanceProvider<ConfigurationServiceOverture> {
  @Override
  public ConfigurationServiceOverture get() {
    return new ConfigurationServiceOverture(scope.get(ItchType.of(SCRATCHDictionaryStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ConfigurationHttpOperationFactory.class), ItchQualifierValues.empty()));
  }
}
