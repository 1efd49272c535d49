/*
 * Tablet variant of the login delegate. It switches the window to resize for the soft keyboard
 * before the shared setup runs, then binds the login_form view into loginContent.
 */
package com.pelranex.account;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.BaseActivity;
import com.pelranex.R;

public class LoginActivityDelegateTablet extends LoginActivityDelegate {
    @BindView(R.id.login_form)
    View loginContent;

    public LoginActivityDelegateTablet(final BaseActivity baseActivity, final boolean autoCreateAccount, final int loginSource) {
        super(baseActivity, loginSource);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so the resize mode is already in place while the shared setup
        // runs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, getContext());
    }
}
