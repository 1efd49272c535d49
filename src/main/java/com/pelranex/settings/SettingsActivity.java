/*
 * Shows a settings screen with one checkable offers-notifications toggle. Its two controller
 * fields are filled by SettingsActivity_ItchInjector rather than here. onCreate binds views, seeds
 * the checkbox from the current setting, and wires a click handler that flips the box at once and
 * rolls it back if the controller reports failure. onResume keeps the toggle's enabled state in
 * step with network reachability.
 */
package com.pelranex.settings;

import android.os.Bundle;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.pelranex.ActionBarHelper;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.UserController;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.settings_actionbar)
    Toolbar actionBar;

    @BindView(R.id.settings_notifications)
    CheckedTextView notifications;

    ConnectivityController connectivityController;

    UserController userController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        ActionBarHelper.setupCustomActionBar(this, actionBar, R.layout.settings_actionbar, null);

        // Reads the setting only once to seed the checkbox; after that the click handler drives
        // its state.
        subscribeOnce(userController.getNotificationViewData(), (token, value) -> {
            notifications.setChecked(value.areOffersNotificationsEnabled());
        });

        notifications.setOnClickListener(v -> {
            // Captured before the flip so a failed update can restore exactly the state the user
            // saw.
            final boolean previous = notifications.isChecked();
            notifications.setChecked(!notifications.isChecked());
            // Stays disabled until the update answers, so a second tap cannot start an overlapping
            // request.
            notifications.setEnabled(false);
            userController
                    .setOffersNotificationsEnabled(notifications.isChecked()).first()
                    .subscribe((token, result) -> {
                        // View changes go through runOnUiThread so they happen on the main thread,
                        // whatever thread delivers the result.
                        ThreadUtil.runOnUiThread(() -> {
                            // A null result counts as a failure just like an unsuccessful one, and
                            // both revert the checkbox.
                            if ((result == null) || !result.isSuccess()) {
                                notifications.setChecked(previous);
                            }
                            notifications.setEnabled(true);
                        });
                    });
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribed on each resume; a missing, failed or empty reachability result disables the
        // toggle, so it is enabled only while the network is reported reachable.
        subscribe(connectivityController.getReachabilityStateObservable(), (token, result) -> {
            if (result == null || !result.isSuccess() || result.getResult() == null) {
                notifications.setEnabled(false);
            } else {
                notifications.setEnabled(result.getResult().isReachable());
            }
        });
    }
}
