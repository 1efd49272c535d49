/*
 * Creates PersonalizedFlyerDisplayStrategyTFS, which takes no dependencies, so nothing is read
 * from the scope.
 */
package com.pelranex.viewmodel.flyer;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Factory for {@link PersonalizedFlyerDisplayStrategyTFS}.
 */
public final class PersonalizedFlyerDisplayStrategyTFS_ItchProvider extends ItchNewInstanceProvider<PersonalizedFlyerDisplayStrategyTFS> {

    @Override
    public PersonalizedFlyerDisplayStrategyTFS get() {
        return new PersonalizedFlyerDisplayStrategyTFS(
        );
    }
}
