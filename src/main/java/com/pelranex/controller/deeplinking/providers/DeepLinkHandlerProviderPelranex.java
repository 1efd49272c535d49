/*
 * Stand-alone provider, not built on the shared base class, that returns only a generic and a
 * my-offers handler, so the grocery and order-detail handlers are absent here.
 */
package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.GenericDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.MyOffersDeepLinkHandler;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkHandlerProviderPelranex implements DeepLinkHandlerProvider {
    @Nonnull
    @Override
    public List<DeepLinkHandler> buildDeepLinkHandlers() {
        // Each call builds a new two-element list with new handler instances.
        return Stream.of(new GenericDeepLinkHandler(),
                new MyOffersDeepLinkHandler()).toList();
    }
}
