/*
 * Lets the Itch scope create a new StoreOperationFactoryImpl on each get(), looking up the HTTP
 * operation factory and the configuration service by type with no qualifiers.
 */
package com.pelranex.store.operation.factory.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.config.ConfigurationService;

public final class StoreOperationFactoryImpl_ItchProvider extends ItchNewInstanceProvider<StoreOperationFactoryImpl> {
  @Override
  public StoreOperationFactoryImpl get() {
    // This class sits in the same package, which lets it reach the package-private constructor.
    return new StoreOperationFactoryImpl(scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()));
  }
}
