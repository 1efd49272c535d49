/*
 * Contract for objects that assemble the non-null list of deep-link handlers to use.
 */
package com.pelranex.controller.deeplinking.providers;

import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;

import java.util.List;

import javax.annotation.Nonnull;

public interface DeepLinkHandlerProvider {
    @Nonnull
    List<DeepLinkHandler> buildDeepLinkHandlers();
}
