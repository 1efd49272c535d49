/*
 * Forwards a header cell's request for more flyers to the navigation delegate of a screen view
 * model. The parent is held only through a weak reference, so the cell does not keep the screen
 * alive.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerNavigationDelegate;

public class PersonalizedFlyerHeaderCellNavigationDelegateProxy<ND extends PersonalizedFlyerNavigationDelegate> implements
        PersonalizedFlyerHeaderCellNavigationDelegate {

    private final SCRATCHWeakReference<ScreenNavigationViewModel<ND>> weakParent;

    public PersonalizedFlyerHeaderCellNavigationDelegateProxy(ScreenNavigationViewModel<ND> parent) {
        weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void navigateToMoreFlyers() {
        ScreenNavigationViewModel<ND> parent = weakParent.get();
        // Does nothing once the parent has been collected or while it has no delegate; otherwise
        // it always passes the all-flyers route.
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().navigateToMoreFlyers(AppRoute.ALL_FLYERS.getRoute());
        }
    }

}
