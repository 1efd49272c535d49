package com.pelranex.overture;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.dralanor.scratch.core.applicationstate.ApplicationStateAndroid;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.pelranex.AndroidScope;
import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.FreshScopesPerTest;
import com.pelranex.TestBackend;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.service.store.StoreService;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import java.util.concurrent.atomic.AtomicReference;
import com.pelranex.bootstrap.AndroidBootstrapper;
import com.pelranex.bootstrap.Bootstrap;
import com.pelranex.service.InitializationService;


/**
 * Runs a test as a build of another banner would. The banner is read by BannerComponentPredicate
 * each time a binding is looked up, but a singleton binding keeps the first instance it made, and
 * the scopes are static: objects made for PELRANEX (by the Application of this or an earlier test)
 * would be handed to the other banner's code, and the other banner's objects to later tests. So
 * the scopes start afresh, the app's own Bootstrap joins them under the banner (its environment,
 * properties, banner hooks, translations and warm-up); after the test the scopes are dropped and
 * the banner is PELRANEX again.
 */
public final class OvertureBanner {

    private static final String KILL_SWITCH_URL = "environment.killSwitchBaseUrl";
    private static final String KILL_SWITCH_FILE = "environment.remoteConfigurationFileName";

    private OvertureBanner() {
    }

    /** Starts the backend stand-in, then bootstraps the app's scopes as the banner given. */
    public static void use(String banner) {
        String url = TestBackend.start().getUrl();
        // The kill-switch file lies on another host than the API; the same server under another
        // name, so that the API's token header is not asked for it.
        System.setProperty(KILL_SWITCH_URL, url.replace("127.0.0.1", "localhost") + "/killswitch");
        System.setProperty(KILL_SWITCH_FILE, "app.json");
        bootstrap(banner);
        // Robolectric does not create the manifest's ProcessLifecycleOwnerInitializer, so the
        // process lifecycle never reports the start Android reports with the first activity; the
        // app's start (InitializationService) waits for it. As on a device, it comes after the
        // work the bootstrap queued.
        ShadowLooper.idleMainLooper();
        ((ApplicationStateAndroid) CoreScope.get().get(SCRATCHApplicationState.class)).onStart();
        // As the splash does, the screens come once the app reports itself ready.
        final boolean[] ready = {false};
        CoreScope.get().get(InitializationService.class).getInitializationObservable().subscribe((token, result) -> {
            if (result.isSuccess() && result.getResult().isAppReady()) {
                ready[0] = true;
            }
        });
        TestBackend.waitFor(() -> ready[0]);
    }

    /**
     * Back to this build's banner; the next test's Application builds the scopes afresh for
     * PELRANEX (FreshScopesPerTest), as a process start does.
     */
    public static void restore() {
        System.clearProperty(KILL_SWITCH_URL);
        System.clearProperty(KILL_SWITCH_FILE);
        Banner.setCurrent(Banner.PELRANEX);
    }

    /** Signs the customer in, as the login screen does. */
    public static void signIn(String email, String password) {
        AtomicReference<CallbackResultViewData<?>> login = new AtomicReference<>();
        CoreScope.get().get(AccountController.class).login(email, password).subscribe((token, result) -> {
            if (!result.isLoading()) {
                login.set(result);
            }
        });
        TestBackend.waitFor(() -> login.get() != null);
        assertTrue(login.get().isSuccess());
    }

    /** The store the signed-in customer shops at (the cart goes with it). */
    public static void chooseStore(String storeNumber) {
        AtomicReference<SCRATCHOperationResult<?>> store = new AtomicReference<>();
        CoreScope.get().get(StoreService.class).setFavouriteStore(storeNumber).subscribe((token, result) -> store.set(result));
        TestBackend.waitFor(() -> store.get() != null);
        assertTrue(store.get().isSuccess());
    }

    private static void bootstrap(final String banner) {
        FreshScopesPerTest.reset(CoreScope.class);
        FreshScopesPerTest.reset(AndroidScope.class);
        Application application = RuntimeEnvironment.getApplication();
        Bootstrap.init(new AndroidBootstrapper(application) {
            @Override
            public String banner() {
                return banner;
            }
        });
        AndroidScope.get().inject(application);
    }
}
