/*
 * Completes a social-network login by asking for the account password. On create it inflates the
 * layout through data binding, copies the email, timestamp, social user id, signature, password
 * and login provider from the launching intent into inherited fields, then styles the header and
 * login button and wires both taps. The login tap builds an authentication query from those intent
 * values plus the typed password and subscribes to the account controller. Success goes to the
 * inherited login handling and failure shows a snackbar. The forgot-password tap opens a dialog
 * that any later connectivity change dismisses.
 */
package com.pelranex.account;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.controller.viewdata.impl.AuthenticateSocialUserQueryViewDataImpl;
import com.pelranex.databinding.ActivitySocialNetworkPasswordBinding;
import com.pelranex.databinding.ViewSocialNetworkPasswordBinding;
import com.pelranex.service.analytics.Screen;

import javax.annotation.Nonnull;

public class SocialNetworkPasswordActivityDelegate extends BaseLoginDelegate {

    protected ActivitySocialNetworkPasswordBinding binding;

    /**
     * Never assigned in this class; the package's injector sets it, and it must be set before
     * either tap reaches the controller.
     */
    AccountController accountController;
    /**
     * Null until the first forgot-password tap, which is why the connectivity handler checks for
     * null before touching it.
     */
    private Dialog forgetPasswordDialog;

    public SocialNetworkPasswordActivityDelegate(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any use of binding, because binding stays null until this assignment.
        binding = DataBindingUtil.setContentView(getBaseActivity(), R.layout.activity_social_network_password);
        retrieveInformation();

        final ViewSocialNetworkPasswordBinding container = binding.container;
        Drawable headerIcon = (getContext().getDrawable(R.drawable.logo_login_header));
        container.header.socialIcon.setImageDrawable(headerIcon);
        container.header.socialHeader.setBackgroundColor(getResources().getColor(R.color.login_default_bg));

        container.fields.forgotPassword.setOnClickListener(view -> onForgotPasswordClick());

        container.footer.loginBtn.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.onboarding_bg));
        container.footer.loginBtn.setOnClickListener(view -> authenticateSocialUser());
    }

    public void onForgotPasswordClick(){
        getAnalyticsController().trackScreenView(Screen.ForgotPassword, getBaseActivity());
        // Each tap builds a new dialog and overwrites the field, so only the most recent dialog
        // can be dismissed on a connectivity change.
        forgetPasswordDialog = ForgotPasswordHelper.buildForgotPasswordDialog(getBaseActivity(), accountController, binding.getRoot(), analyticsController);
        forgetPasswordDialog.show();
    }

    @Override
    public void onConnectivityStateChange(@Nonnull ReachabilityStateViewData reachabilityStateViewData) {
        // Dismisses whatever the new reachability state is, online or offline.
        if(forgetPasswordDialog != null && forgetPasswordDialog.isShowing()) {
            forgetPasswordDialog.dismiss();
        }
    }

    private void authenticateSocialUser() {
        AuthenticateSocialUserQueryViewDataImpl query = new AuthenticateSocialUserQueryViewDataImpl();
        query.setEmail(email);
        query.setTimestamp(timestamp);
        query.setSocialUserId(socialUserId);
        query.setUserSignature(userSignature);
        // The query uses the password typed into the field, not the password extra read from the
        // intent.
        query.setPassword(binding.container.fields.password.getText().toString());

        subscribe(
                accountController.authenticateSocialUser(query),
                (t, result) -> {
                    // Analytics records the outcome for both success and failure before the
                    // branch.
                    trackAnalyticLogin(result.isSuccess());

                    if (result.isSuccess()) {
                        handleLoginResponse(result);
                    } else {
                        // Every unsuccessful result shows the wrong-credentials message, whatever
                        // the actual cause was.
                        Snackbar.make(binding.getRoot(), R.string.callback_error_login_wrong_credentials, Snackbar.LENGTH_LONG).show();
                    }
                });
    }

    private void retrieveInformation() {
        // getStringExtra returns null for a missing key, so an absent extra leaves its field null
        // and that null goes into the query unchanged.
        email = getIntent().getStringExtra("extra_email");
        timestamp = getIntent().getStringExtra("extra_timestamp");
        socialUserId = getIntent().getStringExtra("extra_social_user_id");
        userSignature = getIntent().getStringExtra("extra_user_signature");
        password = getIntent().getStringExtra("extra_password");

        setCurrentLoginProvider(LoginProvider.getLoginProviderByProviderName(getIntent().getStringExtra("extra_login_provider")));
    }
}
