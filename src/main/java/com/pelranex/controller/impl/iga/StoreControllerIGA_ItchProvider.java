/*
 * Builds a new StoreControllerIGA on each get() call. It resolves the store HTTP operation
 * factory, localized string source, store service, application context and configuration service
 * from the provider's scope by type, with empty qualifiers. It sits in the controller's package
 * because the controller's constructor is package-private.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.store.StoreService;

public final class StoreControllerIGA_ItchProvider extends ItchNewInstanceProvider<StoreControllerIGA> {
    @Override
    public StoreControllerIGA get() {
        // The lookup order follows the constructor's parameters: the HTTP factory comes first and
        // the localized string source second.
        return new StoreControllerIGA(
                scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty())
        );
    }
}
