package com.pelranex.service.shoppingcart.impl;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableMerge;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;

import javax.annotation.Nonnull;

/**
 * Shopping cart reload strategy for Overture. Watches for updates to the context or application state that should trigger the shopping cart to be reloaded.
 */
@FieldsAndParametersAreNonnullByDefault
public class ShoppingCartReloadStrategyOverture implements ShoppingCartReloadStrategy {

    /**
     * Manual reload requests bypass the combine-latest gate through the merge in shouldReload, so
     * REQUESTED can be emitted even before the configuration is ready.
     */
    private final SCRATCHBehaviorSubject<ReloadReason> manualRefreshSubject = SCRATCHObservables.behaviorSubject();
    private final ApplicationContext context;
    private final ConfigurationService configurationService;
    private final SCRATCHApplicationState applicationState;

    public ShoppingCartReloadStrategyOverture(ApplicationContext context, ConfigurationService configurationService, SCRATCHApplicationState applicationState) {
        this.context = context;
        this.configurationService = configurationService;
        this.applicationState = applicationState;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<ReloadReason> shouldReload() {
        // Combine-latest emits only once every source has emitted at least once. No AUTOMATIC
        // reload happens until the configuration is ready, a favourite store is known, a state
        // other than not_authentified has appeared, and one FOREGROUND event has arrived. After
        // that, any source emitting triggers a reload. Each call builds a new chain.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        // Wait for the configuration to be ready
        builder.addObservable(configurationService.getConfigurationReadyObservable());

        // When we change favourite store, the cart needs to be updated
        builder.addObservable(context.getFavouriteStore().map(StoreDetailOverture::number).distinctUntilChanged());

        // When the authentication state changes (ignoring not_authentified), the cart needs to be updated
        builder.addObservable(context.getAuthenticationStateObservable().filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified)).distinctUntilChanged());

        // Update when we go in foreground mode
        builder.addObservable(applicationState.getStateChangedObservable().filter(SCRATCHFilters.isEqualTo(SCRATCHApplicationState.State.FOREGROUND)));

        // The combined values are discarded; only the fact that something changed is kept.
        SCRATCHObservable<ReloadReason> observable = builder.build().map(notUsed -> ReloadReason.AUTOMATIC);
        return new SCRATCHObservableMerge<>(observable, manualRefreshSubject);
    }

    @Override
    public void refreshIfNeeded() {
        // Emits REQUESTED on every call, with no check that a reload is actually needed.
        manualRefreshSubject.notifyEvent(ReloadReason.REQUESTED);
    }
}
