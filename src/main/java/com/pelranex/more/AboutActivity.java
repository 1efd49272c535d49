/*
 * Picks the delegate that runs the about screen: AboutActivityDelegateTablet when DeviceUtil
 * reports a tablet, and AboutActivityDelegate otherwise.
 */
package com.pelranex.more;

import com.pelranex.BaseActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.shared.DeviceUtil;

public class AboutActivity extends BaseMultiScreenActivity {
    @Override
    protected MultiScreenActivityDelegate createDelegate(BaseActivity activity) {
        if (DeviceUtil.isTablet(activity)) {
            return new AboutActivityDelegateTablet(activity);
        } else {
            return new AboutActivityDelegate(activity);
        }
    }
}
