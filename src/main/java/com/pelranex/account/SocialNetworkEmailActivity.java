/*
 * Activity that hands its loginProvider, filled from the intent extra, to a tablet or phone
 * delegate chosen by DeviceUtil.isTablet.
 */
package com.pelranex.account;

import com.pelranex.BaseActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.shared.DeviceUtil;

public class SocialNetworkEmailActivity extends BaseMultiScreenActivity {

    LoginProvider loginProvider;

    @Override
    protected MultiScreenActivityDelegate createDelegate(BaseActivity activity) {
            // If createDelegate runs before loginProvider is injected, the delegate receives null.
            return (
                DeviceUtil.isTablet(activity)
                ? new SocialNetworkEmailActivityDelegateTablet(activity, loginProvider)
                : new SocialNetworkEmailActivityDelegate(activity, loginProvider)
            );
    }

}
