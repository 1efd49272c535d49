/*
 * Sends the user to the login screen, but when the observed Boolean is true it first asks through
 * a light-themed dialog. Only the observable's first value is used. That value is handled on the
 * UI thread because showing the dialog and calling startActivity both happen in the callback.
 */
package com.pelranex.account;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.Henson;
import com.pelranex.R;

public class LoginInvitationHelper {
    public static void launchLoginInvitationDialog(SCRATCHObservable<Boolean> isLoggedIn, Activity activity) {
        launchLoginInvitationDialog(isLoggedIn, activity, 0);
    }

    public static void launchLoginInvitationDialog(SCRATCHObservable<Boolean> isLoggedIn, Activity activity, int RESULT_LOGGED_USER) {
        isLoggedIn
                .first()
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe((token, listLost) -> {
                    // listLost is the value emitted by isLoggedIn. When it is true, login starts
                    // only if the user picks the positive button. Cancelling or picking the
                    // negative button starts nothing.
                    if (listLost) {
                        new MaterialDialog.Builder(activity)
                                .title(R.string.login_invitation_text_list_lost)
                                .cancelable(true)
                                .theme(Theme.LIGHT)
                                .positiveText(R.string.login_invitation_text_list_lost_continue)
                                .negativeText(R.string.login_invitation_text_list_lost_cancel)
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    // The dialog is dismissed before the login activity opens over
                                    // it.
                                    startLogin(activity);
                                })
                                .show();
                    } else {
                        startLogin(activity);
                    }
                });
    }

    private static void startLogin(Activity activity) {
        activity.startActivity(Henson.with(activity).gotoLoginActivity().build());
    }
}
