/*
 * Itch provider that builds a new ApplicationContextImpl on each get call, resolving each
 * constructor dependency from scope by type with empty qualifiers. Arguments are passed in
 * constructor order: property resolver, configuration service, authentication info provider,
 * key-value storage, then analytics user properties. Sharing the package lets it call the
 * package-private constructor.
 */
package com.pelranex.context.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.AuthenticationInfoProvider;
import com.pelranex.service.AnalyticUserProperties;

public final class ApplicationContextImpl_ItchProvider extends ItchNewInstanceProvider<ApplicationContextImpl> {
    @Override
    public ApplicationContextImpl get() {
        return new ApplicationContextImpl(scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AuthenticationInfoProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticUserProperties.class), ItchQualifierValues.empty())
        );
    }
}
