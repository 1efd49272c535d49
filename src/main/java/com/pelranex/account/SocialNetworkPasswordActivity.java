/*
 * Starts the password step of social sign-in. The static intent helper packs the email, timestamp,
 * social user id, signature, password and provider into string extras under the keys declared
 * here. createDelegate then picks a tablet or phone delegate.
 */
package com.pelranex.account;

import android.app.Activity;
import android.content.Intent;

import com.pelranex.BaseActivity;
import com.pelranex.multiscreen.BaseMultiScreenActivity;
import com.pelranex.multiscreen.MultiScreenActivityDelegate;
import com.pelranex.shared.DeviceUtil;

public class SocialNetworkPasswordActivity extends BaseMultiScreenActivity {
 
    public static final  String LOGIN_PROVIDER_EXTRA = "extra_login_provider";
    public static final String SOCIAL_USER_ID_EXTRA = "extra_social_user_id";
    public static final String USER_SIGNATURE_EXTRA = "extra_user_signature";
    public static final String EMAIL_EXTRA = "extra_email";
    public static final String TIMESTAMP_EXTRA = "extra_timestamp";
    public static final String PASSWORD_EXTRA = "extra_password";

    public static Intent intent(Activity activity, String email, String timestamp, String socialUserId, String userSignature, String password, LoginProvider loginProvider) {
        Intent intent = new Intent(activity, SocialNetworkPasswordActivity.class);
        intent.putExtra(EMAIL_EXTRA, email);
        intent.putExtra(TIMESTAMP_EXTRA, timestamp);
        intent.putExtra(SOCIAL_USER_ID_EXTRA, socialUserId);
        intent.putExtra(USER_SIGNATURE_EXTRA, userSignature);
        intent.putExtra(PASSWORD_EXTRA, password);
        // The provider travels as its name string rather than the enum, so a reader rebuilds it
        // with getLoginProviderByProviderName. A null loginProvider makes this line throw
        // NullPointerException.
        intent.putExtra(LOGIN_PROVIDER_EXTRA, loginProvider.getProviderName());
        return intent;
    }

    @Override
    protected MultiScreenActivityDelegate createDelegate(BaseActivity activity) {
        // Unlike the email and names activities, this activity passes no extras to its delegates,
        // only the activity itself.
        return (
            DeviceUtil.isTablet(activity)
            ? new SocialNetworkPasswordActivityDelegateTablet(activity)
            : new SocialNetworkPasswordActivityDelegate(activity)
        );
    }

}
