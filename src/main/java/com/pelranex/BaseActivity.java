/*
 * Base for the app's screens. On each resume it registers the connectivity receiver and follows
 * the reachability stream to drive the banner and subclass hooks. It also waits for app
 * initialization, then either opens the maintenance screen or calls doOnResume. Every subscription
 * goes through subscribe or subscribeOnce into one cancelable manager that onPause clears, so
 * listeners last from onResume to onPause. It also binds views, fixes phone orientation, handles
 * up navigation, the scan permission and its result, the loading indicator and Play services
 * checks.
 */
package com.pelranex;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.dralanor.coffeeshop.util.locale.LocaleHelper;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHCancelableManager;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.AppInitializationController;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.scan.ScanHelper;
import com.pelranex.service.analytics.Screen;
import com.pelranex.shared.CrashlyticsHelper;
import com.pelranex.shared.DeviceUtil;
import com.pelranex.shared.PlatformUtil;
import com.pelranex.shared.views.ConnectivityBanner;
import com.pelranex.shared.views.DelayedProgressBar;
import com.pelranex.splash.MaintenanceModeActivity;

import icepick.Icepick;

public abstract class BaseActivity extends BaseBuildActivity implements LoadingIndicatorHandler {

    public static final String MAIN_ACTIVITY_SELECTED_TAB = "selectedTab";
    public static final String RECREATE_REQUIRED = "recreateRequired";
    private final static String TAG = BaseActivity.class.getName();

    /**
     * Bound in setContentView; stays null when the layout lacks the id, hence the null checks
     * where it is used.
     */
    @BindView(R.id.connectivity_banner)
    ConnectivityBanner connectivityBanner;

    @BindView(R.id.loading_indicator)
    DelayedProgressBar loadingIndicator;

    /**
     * Not assigned in this class's code; onResume uses them directly, so they must be set by the
     * time it runs.
     */
    SCRATCHConnectivityService connectivityService;
    ConnectivityController connectivityController;
    AnalyticsController analyticsController;
    UiThreadDispatchQueue uiThreadDispatchQueue;
    AppInitializationController appInitializationController;

    /**
     * Collects every subscription made through subscribe and subscribeOnce; onPause cancels them
     * all, so each resume subscribes afresh.
     */
    private SCRATCHCancelableManager cancelableManager = new SCRATCHCancelableManager();
    /**
     * Starts true so only a real false-to-true change fires onConnectivityResumed: the sequence
     * reachable, unreachable, reachable fires it once, at the third event.
     */
    private boolean isReachable = true;
    /**
     * Set once initialization reports ready; nothing here resets it to false.
     */
    private boolean isAppReady;
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // Dependencies are injected first, then intent extras through Dart, then the stored locale
        // is applied.
        AndroidScope.get().inject(this);
        Dart.inject(this);
        LocaleHelper.loadLocale(this);

        // Phones lock to portrait and tablets leave orientation unspecified. This is skipped when
        // canSetOrientation refuses, which can happen only on API 26.
        if (ActivityHelper.canSetOrientation(this)) {
            if (!DeviceUtil.isTablet(this)) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        CrashlyticsHelper.logCrashlyticsData(this);
        PlatformUtil.isNougatOrHigher();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the layout is set lets the @BindView fields resolve; layouts set in
        // other ways than by resource id are not bound here.
        ButterKnife.bind(this);

        if (loadingIndicator != null) {
            // MULTIPLY tints the spinner's drawable with the dark accent color.
            loadingIndicator.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccentDark), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that isn't registered throws IllegalArgumentException,
            // which is logged rather than allowed to crash the pause.
            unregisterReceiver((BroadcastReceiver) connectivityService);
        } catch (IllegalArgumentException iae) {
            Log.w(TAG, "Unable to unregister receiver", iae);
        }
        this.cancelableManager.cancelAll();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on each resume to pair with the unregister in onPause.
        registerReceiver((BroadcastReceiver) connectivityService, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        this.subscribe(connectivityController.getReachabilityStateObservable(), (token, reachabilityStateData) -> {
            // Null and failed events leave the state untouched; a success updates the flag, the
            // banner and the subclass hook, in that order.
            if (reachabilityStateData == null) {
                return;
            }

            if (reachabilityStateData.isSuccess() && reachabilityStateData.getResult() != null) {
                boolean previousReachabilityState = isReachable;
                isReachable = reachabilityStateData.getResult().isReachable();

                if (connectivityBanner != null) {
                    connectivityBanner.update(reachabilityStateData.getResult());
                }

                onConnectivityStateChange(reachabilityStateData.getResult());

                if (!previousReachabilityState && isReachable) {
                    onConnectivityResumed();
                }
            }
        });

        // Tracked on every resume, only for subclasses that return a screen.
        if (getAnalyticsScreen() != null) {
            analyticsController.trackScreenView(getAnalyticsScreen(), this);
        }

        this.subscribe(appInitializationController.getAppInitializedObservable(), (token, callbackResultAppInitializationViewData) -> {
            if (callbackResultAppInitializationViewData == null) {
                return;
            }

            // Maintenance wins over readiness: in-app messages are suppressed and this screen is
            // replaced. When the app is ready, messages resume, doOnResume runs and the token is
            // cancelled, so it runs once per resume. Any other event keeps the subscription
            // waiting.
            if (callbackResultAppInitializationViewData.isSuccess() && callbackResultAppInitializationViewData.getResult() != null && callbackResultAppInitializationViewData.getResult().isInMaintenanceMode()) {
                FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
                startActivity(new Intent(BaseActivity.this, MaintenanceModeActivity.class));
                finish();
            } else if (callbackResultAppInitializationViewData.isSuccess() && callbackResultAppInitializationViewData.getResult().isAppReady()) {
                FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
                isAppReady = true;
                doOnResume();
                token.cancel();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlatformUtil.isNougatOrHigher();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleUpNavigation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Hook run once per resume, after app initialization reports ready.
     */
    protected void doOnResume() {

    }

    protected boolean supportsDeepLink() {
        return false;
    }

    /**
     * True when the launching intent carries a data URI.
     */
    protected boolean isFromDeepLink() {
        return getIntent().getData() != null;
    }

    /**
     * The isFinishing guard avoids a second navigation while closing. Deep-link-capable screens
     * start their parent in a rebuilt stack when the task must be recreated or they are its root;
     * otherwise they navigate up. Other screens just go back.
     */
    public void handleUpNavigation() {
        if (!this.isFinishing()) {
            if (supportsDeepLink()) {
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
                } else {
                    NavUtils.navigateUpTo(this, upIntent);
                }
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!this.isFinishing()) {
            super.onBackPressed();
        }
    }

    public <T> void subscribeOnce(SCRATCHObservable<T> observable, SCRATCHObservable.Callback<T> callback) {
        // first() limits delivery to the first value, yet the subscription is still tracked so
        // onPause can cancel it before that value arrives.
        this.cancelableManager.add(observable.first().subscribe(callback, uiThreadDispatchQueue));
    }

    public <T> void subscribe(SCRATCHObservable<T> observable, SCRATCHObservable.Callback<T> callback) {
        this.cancelableManager.add(observable.subscribe(callback, uiThreadDispatchQueue));
    }

    protected void fetchData() {

    }

    protected void onConnectivityStateChange(ReachabilityStateViewData reachabilityState) {
    }

    protected void onConnectivityResumed() {
        // Repeats the maintenance check; when the app is ready it calls fetchData instead of
        // doOnResume and leaves in-app message suppression alone.
        this.subscribe(appInitializationController.getAppInitializedObservable(), new SCRATCHObservable.Callback<CallbackResultViewData<AppInitializationViewData>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<AppInitializationViewData> callbackResultAppInitializationViewData) {
                if (callbackResultAppInitializationViewData.isSuccess() && callbackResultAppInitializationViewData.getResult() != null && callbackResultAppInitializationViewData.getResult().isInMaintenanceMode()) {
                    startActivity(new Intent(BaseActivity.this, MaintenanceModeActivity.class));
                    finish();
                } else if (callbackResultAppInitializationViewData.isSuccess() && callbackResultAppInitializationViewData.getResult().isAppReady()) {
                    fetchData();
                    token.cancel();
                }
            }
        });
    }

    /**
     * Null by default: no screen view is tracked and the scanner gets an empty source.
     */
    protected Screen getAnalyticsScreen() {
        return null;
    }

    public void startActivityWithSceneTransition(final Intent intent) {
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    public void setEnterTransition(int feature, int duration) {
        // Content transitions must be requested before content is added, so call this before
        // setContentView. feature is passed to Slide as the edge to slide from, and the status and
        // navigation bar backgrounds are excluded so they stay put while the slide runs.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        final Slide slide = new Slide(feature);
        slide.excludeTarget(android.R.id.navigationBarBackground, true);
        slide.excludeTarget(android.R.id.statusBarBackground, true);
        getWindow().setEnterTransition(slide);
    }

    protected void handleScanResult(ProductViewData product) {
    }

    public boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Both failure paths return false: a resolvable error shows the Play services dialog under
        // request code 3, and anything else shows a toast with the error text.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                setTheme(android.R.style.Theme_Material_Light_Dialog);
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(this, GoogleApiAvailability.getInstance().getErrorString(result), Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void showDelayedLoadingIndicator() {
        if (loadingIndicator != null) {
            loadingIndicator.show();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
    }

    public boolean isReachable() {
        return isReachable;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    // Called with the result of the permission request dialog
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 13: camera permission request
        if (requestCode == 13 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Launch the scanner shortly after the permission is granted
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the analytics screen name as the scan source, or an empty string when
                    // there is none.
                    ScanHelper.launchScanner(BaseActivity.this, getAnalyticsScreen() != null ? getAnalyticsScreen().toString() : "");
                }
            }, 500L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {

        // 12: scan result request
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // The scan screen is expected to return its product under "productViewData"; a null
            // value is skipped.
            ProductViewData scanResult = (ProductViewData) data.getExtras().getSerializable("productViewData");

            if (scanResult != null) {
                handleScanResult(scanResult);
            }
        }
        // Runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void gotoMainActivity() {
        final Intent intent = new Intent(this, MainSectionsActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, leaving the main screen as its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public boolean isAppReady() {
        return isAppReady;
    }
}
