/*
 * Keeps the splash screen up until app initialization reports ready and not in maintenance, then
 * opens either the login flow or the main screen. Each resume subscribes to the initialization
 * observable. A ready result cancels that subscription and dismisses the splash once at least one
 * second has passed since that resume, posting a delayed dismissal on the UI thread when needed. A
 * failed result puts a no-internet message on the connectivity banner and, if the last reported
 * connectivity state is reachable, shows the error in a snackbar.
 */
package com.pelranex.splash;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.account.LoginFlowController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.shared.views.ConnectivityBanner;

public class SplashScreenActivity extends BaseActivity {
    private static final String TAG = SplashScreenActivity.class.getName();
    /**
     * Minimum time, in milliseconds, that the splash stays up, counted from each onResume rather
     * than from onCreate.
     */
    private static final long SPLASH_MINIMUM_DURATION = 1000L;

    /**
     * Filled by the scope injector in the same package; onResume reads
     * appInitializationController, so injection has to happen before the first resume.
     */
    AppInitializationController appInitializationController;
    ConnectivityController connectivityController;
    LoginFlowController loginFlowController;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.connectivity_banner)
    ConnectivityBanner connectivityBanner;

    /**
     * Last state passed to onConnectivityStateChange, read only when initialization fails, to
     * decide whether to show the error snackbar.
     */
    private ReachabilityStateViewData latestReachabilityStateViewData;
    /**
     * Set in onPause and cleared in onResume, so a dismissal posted with a delay does nothing if
     * it fires after the user has left.
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashsceen);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Taken on every resume, so the one-second minimum restarts if the activity is paused and
        // resumed before initialization finishes.
        final long initStartTime = System.currentTimeMillis();
        subscribe(appInitializationController.getAppInitializedObservable(), new SCRATCHObservable.Callback<CallbackResultViewData<AppInitializationViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, final CallbackResultViewData<AppInitializationViewData> appInitViewData) {
                // A successful result that is not ready, or that is in maintenance mode, falls
                // through both branches and keeps the subscription alive for later emissions.
                if (appInitViewData.isSuccess() && appInitViewData.getResult().isAppReady() && !appInitViewData.getResult().isInMaintenanceMode()) {
                    Log.d(TAG, "App initialized, dismissing splashscreen");
                    // Cancelled before dismissing, so further emissions from the same observable
                    // cannot start the next screen a second time.
                    token.cancel();
                    long elapsedSinceInitStart = System.currentTimeMillis() - initStartTime;
                    // Example: if the ready result arrives 300 ms after resume, dismissal is
                    // posted with a 700 ms delay; if it arrives at 1200 ms, it happens at once.
                    if (elapsedSinceInitStart >= SPLASH_MINIMUM_DURATION) {
                        dismissSplash(appInitViewData);
                    } else {
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissSplash(appInitViewData);
                            }
                        }, SPLASH_MINIMUM_DURATION - elapsedSinceInitStart);
                    }
                } else if (!appInitViewData.isSuccess()) {
                    connectivityBanner.setText(R.string.no_internet_message);
                    if (latestReachabilityStateViewData.isReachable()) {
                        Snackbar.make(root, appInitViewData.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onConnectivityStateChange(ReachabilityStateViewData reachabilityStateViewData) {
        latestReachabilityStateViewData = reachabilityStateViewData;
    }

    private void dismissSplash(CallbackResultViewData<AppInitializationViewData> appInitViewData) {
        if (!paused) {
            // Whether the result asks for login picks the next screen; with login, the intent
            // comes from the login flow controller.
            if (appInitViewData.getResult().shouldShowLogin()) {
                startActivity(loginFlowController.getNextIntent(this, true));
            } else {
                gotoMainActivity();
            }
            // Called right after startActivity, so the fade animations replace the default
            // transition before this activity finishes.
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }
}
