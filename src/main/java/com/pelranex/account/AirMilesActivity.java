/*
 * Chooses between the tablet and phone delegates for the Air Miles screen. It passes them the
 * shouldAskForStore flag that AirMilesActivity$$ExtraInjector fills from the launch extras.
 */
package com.pelranex.account;

import com.pelranex.BaseActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.shared.DeviceUtil;

public class AirMilesActivity extends BaseMultiScreenActivity {

    boolean shouldAskForStore;

    @Override
    protected MultiScreenActivityDelegate createDelegate(BaseActivity activity) {
        // The flag is read when the delegate is created, so it must already be injected by then;
        // otherwise the delegate receives false.
        if (DeviceUtil.isTablet(activity)) return new AirMilesActivityDelegateTablet(activity, shouldAskForStore);
        else return new AirMilesActivityDelegate(activity, shouldAskForStore);
    }
}
