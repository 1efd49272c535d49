/*
 * Binds BaseFeaturedContentController to the Safeway featured-content HTTP operation factory; all
 * behavior comes from the base class.
 */
package com.pelranex.controller.impl.safeway;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.api.safeway.FeaturedContentHttpOperationFactorySafeway;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.impl.BaseFeaturedContentController;

import javax.annotation.Nonnull;

public class FeaturedContentControllerSafeway extends BaseFeaturedContentController {
    /**
     * Package-private although the class is public, so only code in this package, such as its Itch
     * provider, can construct it.
     */
    FeaturedContentControllerSafeway(
        @Nonnull FeaturedContentHttpOperationFactorySafeway httpOperationFactory,
        @Nonnull UserService userService,
        @Nonnull LocalizedStringSource stringSource
    ) {
        super(httpOperationFactory, userService, stringSource);
    }
}
