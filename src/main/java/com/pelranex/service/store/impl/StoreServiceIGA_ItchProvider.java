/*
 * Builds a new StoreServiceIGA on each get() call, taking each of its nine dependencies from the
 * Itch scope.
 */
package com.pelranex.service.store.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.store.operation.factory.StoreOperationFactory;

public final class StoreServiceIGA_ItchProvider extends ItchNewInstanceProvider<StoreServiceIGA> {

    @Override
    public StoreServiceIGA get() {
        // Arguments follow the constructor's order and are each resolved by type with empty
        // qualifier values; the constructor then registers the new instance with the
        // authentication service it receives.
        return new StoreServiceIGA(
                this.scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(StoreOperationFactory.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(ErrorReportingService.class), ItchQualifierValues.empty())
        );
    }
}
