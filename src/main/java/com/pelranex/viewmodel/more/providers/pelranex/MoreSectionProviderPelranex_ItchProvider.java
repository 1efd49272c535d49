package com.pelranex.viewmodel.more.providers.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.viewmodel.more.actions.MoreSectionActionFactory;

/**
 * Builds a new MoreSectionProviderPelranex on every get(). Each dependency is taken from the scope
 * with no qualifier, in constructor order: strings, property resolver, action factory.
 */
public final class MoreSectionProviderPelranex_ItchProvider extends ItchNewInstanceProvider<MoreSectionProviderPelranex>
{
    public MoreSectionProviderPelranex_ItchProvider()
    {
    }

    @Override
    public MoreSectionProviderPelranex get()
    {
        return new MoreSectionProviderPelranex(this.scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(MoreSectionActionFactory.class), ItchQualifierValues.empty()));
    }
}
