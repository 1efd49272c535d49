package com.pelranex.viewmodel;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * A screen view model that takes back the route a screen it opened returns with (a sort, a
 * filter, a login) and updates its content from it.
 */
public interface UpdatableViewModel extends ObservableViewModel {
    @ObjectiveCName("updateWithRoute:")
    void update(@Nonnull SCRATCHRoute route);
}
