/*
 * A tablet version of the about screen delegate that keeps all of AboutActivityDelegate's behavior
 * unchanged.
 */
package com.pelranex.more;

import com.pelranex.BaseActivity;

public class AboutActivityDelegateTablet extends AboutActivityDelegate {
    public AboutActivityDelegateTablet(BaseActivity activity) {
        super(activity);
    }

}
