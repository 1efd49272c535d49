/*
 * Makes a new MoreSectionProviderIGA on each get(), taking its five dependencies from the scope by
 * type with no qualifier.
 */
package com.pelranex.viewmodel.more.providers.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AccountController;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;

public final class MoreSectionProviderIGA_ItchProvider extends ItchNewInstanceProvider<MoreSectionProviderIGA>
{
    public MoreSectionProviderIGA_ItchProvider()
    {
    }

    @Override
    public MoreSectionProviderIGA get()
    {
        // Arguments are resolved in the constructor's parameter order: account controller,
        // strings, property resolver, action factory, feature set service.
        return new MoreSectionProviderIGA(this.scope.get(ItchType.of(AccountController.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(MoreSectionActionFactory.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()));
    }
}
