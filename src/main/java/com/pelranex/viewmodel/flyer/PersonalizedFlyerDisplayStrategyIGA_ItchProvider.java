/*
 * Creates PersonalizedFlyerDisplayStrategyIGA, which takes no dependencies, so nothing is read
 * from the scope.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Factory for {@link PersonalizedFlyerDisplayStrategyIGA}.
 */
public final class PersonalizedFlyerDisplayStrategyIGA_ItchProvider extends ItchNewInstanceProvider<PersonalizedFlyerDisplayStrategyIGA> {

    @Override
    public PersonalizedFlyerDisplayStrategyIGA get() {
        return new PersonalizedFlyerDisplayStrategyIGA(
        );
    }
}
