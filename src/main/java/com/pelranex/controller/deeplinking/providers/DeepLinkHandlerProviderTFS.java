/*
 * Provider that adds nothing of its own, so its list holds only the base class's three common
 * handlers.
 */
package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkHandlerProviderTFS extends DeepLinkHandlerProviderOverture {
    @Nonnull
    @Override
    protected Stream<DeepLinkHandler> buildBannerSpecificDeepLinkHandlers() {
        // An empty stream, not null, keeps the base class concatenation working.
        return Stream.empty();
    }
}
