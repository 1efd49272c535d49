/*
 * Fills the dependencies of a ProfileViewDataImpl from an ItchScope. Each of the five service
 * fields is looked up by its type with empty qualifiers and assigned directly, which works because
 * those fields are public or package-visible in the same package. inject has to run before any
 * instance code that uses these services.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.config.ConfigurationService;
import com.pelranex.service.DateFormatter;

public final class ProfileViewDataImpl_ItchInjector extends ItchInjector<ProfileViewDataImpl> {
    public ProfileViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ProfileViewDataImpl instance) {
        // Lookups use only the type, so the instance receives whatever binding the scope holds for
        // that type.
        instance.configurationService = this.scope.get(ItchType.of(ConfigurationService.class), ItchQualifierValues.empty());
        instance.localizedStringSource = this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        instance.dateFormatter = this.scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty());
        instance.dynamicItchPropertyResolver = this.scope.get(ItchType.of(DynamicItchPropertyResolver.class), ItchQualifierValues.empty());
        // The subscription manager also comes from the scope, so after injection this field holds
        // the scope's manager.
        instance.subscriptionManager = this.scope.get(ItchType.of(SCRATCHSubscriptionManager.class), ItchQualifierValues.empty());
    }
}
