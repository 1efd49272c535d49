/*
 * Tablet variant of the social password screen that adds window preparation and enter and exit
 * animations around the base screen. The window is prepared before the base onCreate sets the
 * content view. Views are bound after that call, and the content then animates in. A back press
 * animates the content out.
 */
package com.pelranex.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.BaseActivity;
import com.pelranex.R;

public class SocialNetworkPasswordActivityDelegateTablet extends SocialNetworkPasswordActivityDelegate {

    @BindView(R.id.login_skip)
    View loginSkip;

    public SocialNetworkPasswordActivityDelegateTablet(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LoginActivityDelegateHelper.prepareWindow(getBaseActivity());

        // Must come before the bind and animateIn calls, because it is what assigns binding.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, getContext());

        LoginActivityDelegateHelper.animateIn(binding.getRoot(), binding.socialPasswordContent, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        LoginActivityDelegateHelper.animateOut(binding.getRoot(), binding.socialPasswordContent, getBaseActivity());
        // Returns true so the back press counts as handled here.
        return true;
    }
}
