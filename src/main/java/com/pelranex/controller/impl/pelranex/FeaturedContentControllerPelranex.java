/*
 * Binds BaseFeaturedContentController to the Pelranex featured-content HTTP operation factory; all
 * behavior comes from the base class.
 */
package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.api.pelranex.FeaturedContentHttpOperationFactoryPelranex;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.impl.BaseFeaturedContentController;

import javax.annotation.Nonnull;

/**
 * Pelranex variant of the featured content controller.
 */
class FeaturedContentControllerPelranex extends BaseFeaturedContentController {
    /**
     * Package-private, so instances are built inside this package, as by its Itch provider.
     */
    FeaturedContentControllerPelranex(
        @Nonnull FeaturedContentHttpOperationFactoryPelranex httpOperationFactory,
        @Nonnull UserService userService,
        @Nonnull LocalizedStringSource stringSource
    ) {
        super(httpOperationFactory, userService, stringSource);
    }
}
