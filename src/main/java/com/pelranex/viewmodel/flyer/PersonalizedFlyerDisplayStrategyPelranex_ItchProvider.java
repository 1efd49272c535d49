/*
 * Creates PersonalizedFlyerDisplayStrategyPelranex, which takes no dependencies, so nothing is
 * read from the scope.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Factory for {@link PersonalizedFlyerDisplayStrategyPelranex}.
 */
public final class PersonalizedFlyerDisplayStrategyPelranex_ItchProvider extends ItchNewInstanceProvider<PersonalizedFlyerDisplayStrategyPelranex> {

    @Override
    public PersonalizedFlyerDisplayStrategyPelranex get() {
        return new PersonalizedFlyerDisplayStrategyPelranex(
        );
    }
}
