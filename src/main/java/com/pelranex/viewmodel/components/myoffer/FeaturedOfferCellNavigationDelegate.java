/*
 * Callback a cell uses to open the Air Miles enrollment page at the given URL.
 */
package com.pelranex.viewmodel.components.myoffer;

import javax.annotation.Nonnull;

public interface FeaturedOfferCellNavigationDelegate {

    void navigateToAirMilesEnrollment(@Nonnull final String url);
}
