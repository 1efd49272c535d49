/*
 * Runs the splash screen under Robolectric against TestBackend and checks two kinds of app-wide
 * state. The first test moves the simulated network with setNetwork and reads the connectivity
 * banner after each change. Timed looper idles move the fake clock so the delayed hiding of the
 * banner can run, or be shown not to. The second test reads the current value of feature-flag and
 * remote-config observables through latest, which accepts exactly one value delivered during
 * subscribe.
 */
package com.pelranex.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.CoreScope;
import com.pelranex.R;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.FeatureSetController;
import com.pelranex.service.FeatureSet.RemoteConfigService;
import com.pelranex.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** State of the app as a whole: the offline banner, the feature flags and remote config. */
@RunWith(RobolectricTestRunner.class)
public class AppStateJobsTest {

    @Before
    public void startBackend() {
        // Runs before each test, so every activity below is launched with TestBackend already
        // started.
        TestBackend.start();
    }

    @Test
    public void losingTheNetworkShowsTheOfflineBannerUntilItComesBack() {
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // inflated before the views are looked up.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View banner = splash.findViewById(R.id.connectivity_banner);
        TextView text = splash.findViewById(R.id.connectivity_tv);
        // No setNetwork call has been made yet, so this is the banner's state with Robolectric's
        // start-up network.
        assertEquals(View.GONE, banner.getVisibility());

        // setNetwork idles the main looper itself, so the banner has already reacted when the next
        // assertions run.
        setNetwork(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("No internet connection", text.getText().toString());

        setNetwork(true);
        // The text switches to "Connecting…" at once, but the banner only goes once the clock has
        // moved; 5 seconds of idling is enough for the hide to run.
        assertEquals("Connecting…", text.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getVisibility());

        // Lost again while the banner still says it is back: it stays, and shows the next recovery.
        setNetwork(false);
        setNetwork(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The loss comes 2 seconds into a recovery. After 5 more seconds, long enough for that
        // recovery's hide to have run, the banner must still be showing the offline text.
        setNetwork(false);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("No internet connection", text.getText().toString());
        // A later recovery starts the cycle again with "Connecting…".
        setNetwork(true);
        assertEquals("Connecting…", text.getText().toString());
    }

    @Test
    public void theBannerFlagsAndTheRemoteConfigDefaultsAreInForceOnceTheAppStarted() {
        // The activity is not kept; starting the splash is what puts the flags and defaults in
        // force.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        FeatureSetController flags = CoreScope.get().get(FeatureSetController.class);

        assertEquals(Boolean.TRUE, latest(flags.getFeatureAvailabilityObservable(ConfigurableFeature.MY_OFFER)));
        // off.name() is the assertion message, so a failure names the feature that was not off.
        for (ConfigurableFeature off : new ConfigurableFeature[]{ConfigurableFeature.PRODUCTS, ConfigurableFeature.USER_ACCOUNT,
                ConfigurableFeature.NATIVE_CHECKOUT, ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY}) {
            assertEquals(off.name(), Boolean.FALSE, latest(flags.getFeatureAvailabilityObservable(off)));
        }
        // Until a fetch succeeds, the remote flags read their defaults.
        assertEquals(Boolean.FALSE, latest(CoreScope.get().get(RemoteConfigService.class).<Boolean>getFeatureObservable("nativeCheckout")));
    }

    /**
     * Gives the current value of an observable. It fails the test unless exactly one value is
     * delivered, so an observable that has not emitted yet fails rather than giving null.
     */
    private static <T> T latest(SCRATCHObservable<T> observable) {
        List<T> values = new ArrayList<>();
        // Cancelling right after subscribe means only values delivered synchronously during
        // subscribe are counted.
        observable.subscribe((token, value) -> values.add(value)).cancel();
        assertEquals(1, values.size());
        return values.get(0);
    }

    /** What the system does when the network changes: a new active network and the broadcast. */
    private static void setNetwork(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetworkInfo.newInstance takes the detailed state, the type (Wi-Fi), subtype 0,
        // available true, and the state; both states follow connected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Changing the shadow only changes what queries return; the CONNECTIVITY_ACTION broadcast
        // is what reaches registered receivers.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast and runs what it posts for now, without moving the clock.
        ShadowLooper.idleMainLooper();
    }
}
