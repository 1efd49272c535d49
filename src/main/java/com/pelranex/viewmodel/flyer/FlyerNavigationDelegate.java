/*
 * Lets a screen open one flyer.
 */
package com.pelranex.viewmodel.flyer;

import com.pelranex.controller.viewdata.FlyerViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FlyerNavigationDelegate {

    /**
     * The context may be null and is passed through as given.
     */
    void navigateToFlyer(@Nonnull FlyerViewData flyer, @Nullable Object context);
}
