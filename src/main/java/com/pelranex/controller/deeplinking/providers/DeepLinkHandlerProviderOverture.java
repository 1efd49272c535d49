/*
 * Base for providers whose handler list starts with the same three common handlers; subclasses add
 * their own through a stream hook that is concatenated onto the end.
 */
package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.GenericDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.GroceryDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.OrderDetailDeepLinkHandler;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class DeepLinkHandlerProviderOverture implements DeepLinkHandlerProvider {
    @Nonnull
    @Override
    public List<DeepLinkHandler> buildDeepLinkHandlers() {
        // Concatenation keeps order: generic, grocery and order-detail handlers come first, then
        // the subclass handlers; each call builds a new list with new handlers.
        return Stream.concat(Stream.of(new GenericDeepLinkHandler(),
                new GroceryDeepLinkHandler(),
                new OrderDetailDeepLinkHandler()),
                buildBannerSpecificDeepLinkHandlers()).toList();
    }

    /**
     * Must return a non-null stream; return Stream.empty() when there is nothing to add.
     */
    @Nonnull
    protected abstract Stream<DeepLinkHandler> buildBannerSpecificDeepLinkHandlers();
}
