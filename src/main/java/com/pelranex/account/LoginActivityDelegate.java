/*
 * Drives the sign-in screen of a BaseActivity through the BaseLoginDelegate it extends. Click
 * handlers start either an email and password login or a social login, and calls to the server go
 * through accountController, with each answer handled in a subscribe callback. A social login
 * stores the provider's identity in inherited fields, and continueSocialLogin opens the email and
 * names screens until both are filled, with onActivityResult feeding each answer back into it.
 * Once the data is complete, the server is asked for the user, who is then authorized, created or
 * sent to the password screen. The loading indicator is shown before each request and hidden when
 * its answer, or a switch to another screen, ends the wait.
 */
package com.pelranex.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dralanor.itch.core.ItchInjectable;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.network.GigyaError;
import com.google.android.material.snackbar.Snackbar;
import com.pelranex.BaseActivity;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CreateSocialUserQueryViewData;
import com.pelranex.controller.viewdata.LoginViewData;
import com.pelranex.controller.viewdata.SocialUserQueryViewData;
import com.pelranex.service.analytics.Screen;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The sign-in screen: email and password, the social providers, password reset, account creation
 * and skip. A successful sign-in goes on as the login response asks (Air Miles card, store) and
 * ends with RESULT_OK.
 */
@ItchInjectable
public class LoginActivityDelegate extends BaseLoginDelegate {

    /**
     * Anchor of every Snackbar on this screen.
     */
    @BindView(R.id.root)
    View root;
    @BindView(R.id.login_user_edt)
    EditText userEdt;
    @BindView(R.id.login_password_edt)
    EditText passwordEdt;

    /**
     * Serves the email login and the social user lookup, creation and authorization, and is handed
     * to the forgot-password dialog.
     */
    AccountController accountController;
    AppInitializationController appInitializationController;

    /**
     * Kept so onDestroy can dismiss it; each forgot-password click replaces it with a new dialog.
     */
    private Dialog forgotPasswordDialog;

    /**
     * Distinct request codes tell onActivityResult which of the three screens answered: the
     * password screen's result finishes sign-in, and the other two resume continueSocialLogin.
     */
    private static final int EMAIL_REQUEST = 1;
    private static final int NAMES_REQUEST = 2;
    private static final int PASSWORD_REQUEST = 3;

    /**
     * loginSource is the main screen tab the sign-in was asked from; skipping goes back to it.
     */
    public LoginActivityDelegate(final BaseActivity baseActivity, final int loginSource) {
        super(baseActivity);
        // Stored for onSkipClick, which reopens the main screen on this tab.
        setSelectedTab(loginSource);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivityDelegateHelper.prepareWindow(getBaseActivity());
        setContentView(R.layout.activity_login);
        // ButterKnife looks the views up in the activity, so it must follow setContentView; the
        // bound fields are null until then.
        ButterKnife.bind(this, getContext());
        LoginActivityDelegateHelper.animateIn(getContext().findViewById(R.id.login_form), getContext().findViewById(R.id.login_container), savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (forgotPasswordDialog != null && forgotPasswordDialog.isShowing()) {
            forgotPasswordDialog.dismiss();
        }
    }

    public void onLoginClick() {
        // Only the user name is trimmed; the password is sent exactly as typed, spaces included.
        final String user = userEdt.getText().toString().trim();
        final String userPassword = passwordEdt.getText().toString();
        // Nothing is sent while a field is empty.
        if (user.isEmpty() || userPassword.isEmpty()) {
            Snackbar.make(root, R.string.callback_error_login_wrong_credentials, Snackbar.LENGTH_LONG).show();
            return;
        }
        // Clears any provider left by an earlier social attempt, since this sign-in uses none.
        setCurrentLoginProvider(null);
        showDelayedLoadingIndicator();
        subscribe(accountController.login(user, userPassword), (token, result) -> onLoginResult(result));
    }

    public void onLoginWithGoogleClick() {
        startSocialLogin(LoginProvider.GOOGLEPLUS);
    }

    public void onLoginWithFacebookClick() {
        startSocialLogin(LoginProvider.FACEBOOK);
    }

    public void onLoginWithInstagramClick() {
        startSocialLogin(LoginProvider.INSTAGRAM);
    }

    public void onLoginWithTwitterClick() {
        startSocialLogin(LoginProvider.TWITTER);
    }

    public void onCreateAccountClick() {
        startActivity(new Intent(getContext(), CreateAccountActivity.class));
        // Finishing removes this screen as account creation opens.
        finish();
    }

    /**
     * Goes back to the main screen, on the tab the sign-in was asked from.
     */
    public void onSkipClick() {
        startActivity(Henson.with(getContext()).gotoMainSectionsActivity().selectedTab(getSelectedTab()).build());
        finish();
    }

    public void onForgotPasswordClick() {
        getAnalyticsController().trackScreenView(Screen.ForgotPassword, getBaseActivity());
        forgotPasswordDialog = ForgotPasswordHelper.buildForgotPasswordDialog(getBaseActivity(), accountController, root, getAnalyticsController());
        forgotPasswordDialog.show();
    }

    /**
     * Signs in with the provider through Gigya, then asks on their screens for what the provider
     * did not share (the email, then the names) before the server is asked about the user.
     */
    private void startSocialLogin(final LoginProvider loginProvider) {
        setCurrentLoginProvider(loginProvider);
        showDelayedLoadingIndicator();
        Gigya.getInstance(PelranexGigyaAccount.class).login(loginProvider.getProviderName(), new HashMap<>(), new GigyaLoginCallback<PelranexGigyaAccount>() {
            @Override
            public void onSuccess(final PelranexGigyaAccount account) {
                socialUserId = account.getUID();
                userSignature = account.getUIDSignature();
                timestamp = account.getSignatureTimestamp();
                // When the provider sends no profile, the email and names are not set here, and
                // continueSocialLogin asks for any that are empty.
                if (account.getProfile() != null) {
                    email = account.getProfile().getEmail();
                    firstName = account.getProfile().getFirstName();
                    lastName = account.getProfile().getLastName();
                }
                continueSocialLogin();
            }

            @Override
            public void onError(final GigyaError error) {
                // A Gigya failure ends the attempt on this screen and is tracked as a failed
                // login.
                hideLoadingIndicator();
                trackAnalyticLogin(false);
                Snackbar.make(root, error.getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void continueSocialLogin() {
        // Email is checked before names, and each screen's result re-enters here, so this only
        // moves on once email, first name and last name are all filled. Example: a provider giving
        // an email and a first name but no last name opens only the names screen, prefilled with
        // that first name.
        if (SCRATCHStringUtils.isNullOrEmpty(email)) {
            // Hidden before another screen takes over, since the wait now depends on the user.
            hideLoadingIndicator();
            startActivityForResult(Henson.with(getContext()).gotoSocialNetworkEmailActivity().loginProvider(getCurrentLoginProvider()).build(), EMAIL_REQUEST);
        } else if (SCRATCHStringUtils.isNullOrEmpty(firstName) || SCRATCHStringUtils.isNullOrEmpty(lastName)) {
            hideLoadingIndicator();
            startActivityForResult(Henson.with(getContext()).gotoSocialNetworkNamesActivity().loginProvider(getCurrentLoginProvider())
                    .firstName(firstName).lastName(lastName).build(), NAMES_REQUEST);
        } else {
            getSocialUser();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen left without its value leaves the user on the sign-in screen.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // An email screen that returns RESULT_OK with an empty email re-enters
        // continueSocialLogin, which opens that screen again.
        if (requestCode == EMAIL_REQUEST) {
            email = data.getStringExtra(SocialNetworkEmailActivityDelegate.emailExtraKey);
            continueSocialLogin();
        } else if (requestCode == NAMES_REQUEST) {
            firstName = data.getStringExtra(SocialNetworkNamesActivity.RESULT_FIRST_NAME);
            lastName = data.getStringExtra(SocialNetworkNamesActivity.RESULT_LAST_NAME);
            continueSocialLogin();
        } else if (requestCode == PASSWORD_REQUEST) {
            // Signed in on the password screen, which went on as the sign-in asked.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The server looks the user up by email: a user it knows is authorized, the first time with
     * the password of the email's account (which links the network to it); a new user's account is
     * created.
     */
    private void getSocialUser() {
        // Shown again because the email or names screens hid it; on the authorize path it stays up
        // until authorizeSocialUser's callback hides it.
        showDelayedLoadingIndicator();
        subscribe(accountController.getSocialUser(socialQuery(accountController.createGetSocialUserQueryViewData())), (token, result) -> {
            // Any unsuccessful lookup is treated as an unknown user and goes to account creation
            // with the collected names.
            if (result.isSuccess()) {
                authorizeSocialUser(getCurrentLoginProvider());
            } else {
                final CreateSocialUserQueryViewData query = socialQuery(accountController.createCreateSocialUserQueryViewData());
                query.setFirstName(firstName);
                query.setLastName(lastName);
                subscribe(accountController.createSocialUser(query), (createToken, created) -> {
                    hideLoadingIndicator();
                    // On this branch only the creation result is tracked; the lookup itself is
                    // not.
                    trackAnalyticLogin(created.isSuccess());
                    if (created.isSuccess()) {
                        handleLoginResponse(created);
                    } else {
                        Snackbar.make(root, created.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void authorizeSocialUser(final LoginProvider loginProvider) {
        subscribe(accountController.authorizeSocialUser(socialQuery(accountController.createAuthorizeSocialUserQueryViewData())), (token, result) -> {
            hideLoadingIndicator();
            if (result.isSuccess()) {
                trackAnalyticLogin(true);
                handleLoginResponse(result);
            } else {
                // A failed authorization shows no error. The password screen gets every collected
                // value, and its RESULT_OK finishes this screen through onActivityResult.
                startActivityForResult(SocialNetworkPasswordActivity.intent(getContext(), email, timestamp, socialUserId, userSignature, password, loginProvider), PASSWORD_REQUEST);
            }
        });
    }

    /**
     * The type parameter hands back the caller's concrete query type, so getSocialUser can still
     * set names on the creation query after the four shared fields are filled.
     */
    private <Q extends SocialUserQueryViewData> Q socialQuery(final Q query) {
        query.setEmail(email);
        query.setSocialUserId(socialUserId);
        query.setTimestamp(timestamp);
        query.setUserSignature(userSignature);
        return query;
    }

    private void onLoginResult(final CallbackResultViewData<LoginViewData> result) {
        hideLoadingIndicator();
        trackAnalyticLogin(result.isSuccess());
        if (result.isSuccess()) {
            handleLoginResponse(result);
        } else {
            // Every failed email login shows the same wrong-credentials message, whatever the
            // error was.
            Snackbar.make(root, R.string.callback_error_login_wrong_credentials, Snackbar.LENGTH_LONG).show();
        }
    }
}
