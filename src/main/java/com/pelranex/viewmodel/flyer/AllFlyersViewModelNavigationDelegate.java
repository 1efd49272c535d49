/*
 * Combines general screen navigation with opening a single flyer.
 */
package com.pelranex.viewmodel.flyer;

import com.pelranex.viewmodel.ScreenNavigationDelegate;

public interface AllFlyersViewModelNavigationDelegate  extends ScreenNavigationDelegate, FlyerNavigationDelegate {
}
