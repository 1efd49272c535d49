/*
 * Constructs a new AccountControllerIGA on every get() call. It resolves seven dependencies from
 * the inherited scope by type, with empty qualifiers, and passes them straight to the constructor,
 * so the controller itself never touches the scope.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.SubscriptionProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.NotificationsService;

public final class AccountControllerIGA_ItchProvider extends ItchNewInstanceProvider<AccountControllerIGA> {
    /**
     * Lookups run when get() runs, not when the provider is created, so all seven bindings must be
     * in the scope by the first call. Calling get() twice yields two separate controllers.
     */
    @Override
    public AccountControllerIGA get() {
        // Arguments are positional and must stay in the constructor's parameter order. Each lookup
        // fails at runtime if the scope binds a different type.
        return new AccountControllerIGA(
                scope.get(ItchType.of(AuthenticationServiceIGA.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(NotificationsService.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(BreadCrumbService.class), ItchQualifierValues.empty()),
                this.scope.get(ItchType.of(SubscriptionProvider.class), ItchQualifierValues.empty())
        );
    }
}
