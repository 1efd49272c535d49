/*
 * Activity that passes its injected loginProvider and optional first and last names to a tablet or
 * phone delegate chosen by DeviceUtil.isTablet.
 */
package com.pelranex.account;

import com.pelranex.BaseActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.shared.DeviceUtil;

public class SocialNetworkNamesActivity extends BaseMultiScreenActivity {

    /**
     * Keys for the first and last names in a result. They differ from the "firstName" and
     * "lastName" extra keys used to start this activity.
     */
    public static final String RESULT_FIRST_NAME = "firstNameKey";
    public static final String RESULT_LAST_NAME = "lastNameKey";

    LoginProvider loginProvider;

    String firstName;

    String lastName;

    @Override
    protected MultiScreenActivityDelegate createDelegate(BaseActivity activity) {
        return (
                DeviceUtil.isTablet(activity)
                        ? new SocialNetworkNamesActivityDelegateTablet(activity, loginProvider, firstName, lastName)
                        : new SocialNetworkNamesActivityDelegate(activity, loginProvider, firstName, lastName)
        );
    }

}
