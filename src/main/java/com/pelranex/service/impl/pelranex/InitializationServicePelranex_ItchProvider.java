/*
 * Builds InitializationServicePelranex for the Itch container, resolving storage, application
 * context, shopping list service, privacy settings and property resolver from scope by type with
 * empty qualifiers. Each get call makes a new instance. The constructor emits an initialization
 * event and fetches shopping lists at once, so each instance triggers those side effects as soon
 * as it is built.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.service.ShoppingListService;

public final class InitializationServicePelranex_ItchProvider extends ItchNewInstanceProvider<InitializationServicePelranex> {

    @Override
    public InitializationServicePelranex get() {
        return new InitializationServicePelranex(scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingListService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHPrivacySettings.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()));
    }

}
