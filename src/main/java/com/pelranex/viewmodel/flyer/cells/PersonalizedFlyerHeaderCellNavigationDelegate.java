/*
 * Callback that the header cell's more-flyers button calls when tapped, if a delegate is set.
 */
package com.pelranex.viewmodel.flyer.cells;

public interface PersonalizedFlyerHeaderCellNavigationDelegate {
    void navigateToMoreFlyers();
}
