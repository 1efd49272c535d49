/*
 * Builds the reset-password dialog. The user types an email, the account controller is asked to
 * reset that account's password, and the result is recorded in analytics. The result is also shown
 * to the user as a long Snackbar on the given root view. The helper keeps no state: the
 * subscription goes through the calling activity's subscribeOnce, and all the work starts from the
 * dialog's input callback.
 */
package com.pelranex.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.CallbackResultViewData;

public class ForgotPasswordHelper {

    /**
     * Returns the built dialog without showing it, so the caller still has to show it; all four
     * arguments are captured by the callbacks and used only after the user submits.
     */
    public static Dialog buildForgotPasswordDialog(
            final BaseActivity baseActivity, final AccountController accountController, final View snackbarRoot,
            final AnalyticsController analyticsController) {
        return new MaterialDialog.Builder(baseActivity)
                .title(R.string.login_reset_password_dialog_title)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(R.string.login_reset_password_dialog_hint, 0, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull final MaterialDialog materialDialog, final CharSequence charSequence) {
                        // Closes the soft keyboard first, whatever the field holds, even when
                        // nothing will be sent.
                        ViewHelper.closeSoftInput(materialDialog.getInputEditText());

                        // Reads the text straight from the EditText rather than from the
                        // callback's charSequence; a null or empty email skips the request
                        // entirely, so no analytics event and no Snackbar follow.
                        final String email = materialDialog.getInputEditText().getText().toString();
                        if (!SCRATCHStringUtils.isNullOrEmpty(email)) {
                            baseActivity.subscribeOnce(accountController.resetPassword(email),
                                    new SCRATCHObservable.Callback<CallbackResultViewData<Boolean>>() {
                                        @Override
                                        public void onEvent(final SCRATCHObservable.Token token,
                                                            final CallbackResultViewData<Boolean> callbackResultViewData) {
                                            // Every attempt that gets a result is tracked, success
                                            // or failure, before any message is shown.
                                            analyticsController.trackTryForgotPassword(callbackResultViewData.isSuccess());
                                            if (callbackResultViewData.isSuccess()) {
                                                Snackbar.make(snackbarRoot,
                                                        baseActivity.getString(R.string.login_reset_password_success),
                                                        Snackbar.LENGTH_LONG).show();
                                            } else {
                                                // On failure the Snackbar text is the error's own
                                                // localized message, so what the user reads depends
                                                // on what the controller reported.
                                                Snackbar.make(snackbarRoot,
                                                        callbackResultViewData.getError().getLocalizedMessage(),
                                                        Snackbar.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                        }
                    }
                })
                .cancelable(true)
                .theme(Theme.LIGHT)
                .cancelListener(
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(final DialogInterface dialogInterface) {
                                // Cancelling by back press or an outside touch only dismisses; no
                                // reset is requested and nothing is tracked.
                                dialogInterface.dismiss();
                            }
                        })
                .build();
    }
}
