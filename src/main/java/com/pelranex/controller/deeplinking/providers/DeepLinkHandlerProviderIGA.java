/*
 * Supplies the common deep-link handlers from the base class plus two stamp handlers, both built
 * from the injected stamps action factory, and one of them also from the environment.
 */
package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.OpenStampsDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.RedeemStampsGiftDeepLinkHandler;
import com.pelranex.environment.Environment;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.util.stamps.StampsActionFactory;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkHandlerProviderIGA extends DeepLinkHandlerProviderOverture {
    private final StampsActionFactory stampsActionFactory;
    private final EnvironmentIGA environment;

    /**
     * The environment passed in must be an EnvironmentIGA: the cast runs once here and throws
     * ClassCastException at construction, not later when handlers are built.
     */
    DeepLinkHandlerProviderIGA(final StampsActionFactory stampsActionFactory,
                               final Environment environment) {
        this.stampsActionFactory = stampsActionFactory;
        this.environment = (EnvironmentIGA) environment;
    }

    @Nonnull
    @Override
    protected Stream<DeepLinkHandler> buildBannerSpecificDeepLinkHandlers() {
        // New handler instances on every call; the base class appends these two, in this order,
        // after its common handlers.
        return Stream.of(new RedeemStampsGiftDeepLinkHandler(stampsActionFactory, environment),
                new OpenStampsDeepLinkHandler(stampsActionFactory));
    }
}
