/*
 * Builds a new SettingsServiceIGA on each get(), resolving its seven dependencies from the scope
 * by type with an empty qualifier.
 */
package com.pelranex.service.impl.iga;

import static com.dralanor.itch.core.qualifier.ItchQualifierValues.empty;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.service.AnalyticUserProperties;
import com.pelranex.service.LanguageService;
import com.pelranex.service.ShoppingListService;

public final class SettingsServiceIGA_ItchProvider extends ItchNewInstanceProvider<SettingsServiceIGA> {

    @Override
    public SettingsServiceIGA get() {
        // Arguments must follow the constructor's parameter order, which differs from the field
        // order: the application state is third, and the string source is sixth, after the
        // shopping list service.
        return new SettingsServiceIGA(scope.get(ItchType.of(DynamicItchPropertyResolver.class), empty()),
                scope.get(ItchType.of(LanguageService.class), empty()),
                scope.get(ItchType.of(SCRATCHApplicationState.class), empty()),
                scope.get(ItchType.of(AuthenticationServiceIGA.class), empty()),
                scope.get(ItchType.of(ShoppingListService.class), empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), empty()),
                scope.get(ItchType.of(AnalyticUserProperties.class), empty()));
    }
}
