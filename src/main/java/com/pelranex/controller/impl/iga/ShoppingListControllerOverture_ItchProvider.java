/*
 * Builds a new ShoppingListControllerOverture on each get() call by resolving eleven dependencies
 * from the provider's scope. Each dependency is looked up by its class with empty qualifiers. The
 * lookups are evaluated in argument order and passed straight into the constructor, so this list
 * must match the constructor's parameter order exactly.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class ShoppingListControllerOverture_ItchProvider extends ItchNewInstanceProvider<ShoppingListControllerOverture> {
    @Override
    public ShoppingListControllerOverture get() {
        // Arguments are positional. Any change to the constructor's parameter list must be
        // mirrored here in the same order, and a lookup of the wrong type in a slot fails to
        // compile.
        return new ShoppingListControllerOverture(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(BreadCrumbService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty())
        );
    }
}
