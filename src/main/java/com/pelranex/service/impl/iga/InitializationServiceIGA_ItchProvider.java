/*
 * Builds a new InitializationServiceIGA on every get() call, taking all fourteen of its
 * dependencies from the injection scope by type, with empty qualifier values. The service
 * subscribes to application state in its constructor, so each instance made here starts following
 * foreground and background transitions right away. The constructor is package-private, which is
 * why this provider sits in the same package.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.api.RemoteConfigurationHttpOperationFactory;
import com.pelranex.api.overture.DiagnosticHttpOperationFactory;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.ShoppingListService;

public final class InitializationServiceIGA_ItchProvider extends ItchNewInstanceProvider<InitializationServiceIGA> {
    @Override
    public InitializationServiceIGA get() {
        // The arguments follow the order of the constructor's parameters. A new constructor
        // parameter needs a matching scope lookup added here at the same position.
        return new InitializationServiceIGA(
                scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DiagnosticHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RemoteConfigurationHttpOperationFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHApplicationState.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConnectivityController.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty())
        );
    }
}
