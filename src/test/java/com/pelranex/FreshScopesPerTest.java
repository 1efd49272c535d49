package com.pelranex;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.FacebookSdk;
import com.squareup.picasso.PicassoProvider;

import io.branch.referral.Branch;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Robolectric builds the app's Application for every test in one JVM, while a device runs its
 * onCreate once per process. Before each Application is built, this drops the process-wide state
 * (CoreScope, AndroidScope, the Branch SDK's) so that each test's bootstrap starts from a fresh
 * process, as on a device, instead of registering again in that of an earlier test; it keeps the
 * SDKs' network work on this machine and off the shared AsyncTask pool, and gives Picasso the
 * context its manifest provider would. It also starts the backend stand-in then, so that what the
 * app sends while it starts (before a test's @Before) reaches it.
 */
public final class FreshScopesPerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        reset(CoreScope.class);
        reset(AndroidScope.class);
        TestBackend.start();
        try {
            // Branch's own reset of its singletons, for the new Application to set it up again.
            Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Branch's requests stay on this machine: Branch takes only https, so they go to a closed
        // port and fail at once, unless a test answers them through BranchToBackend. The SDK
        // never reaches its servers, and the backend stand-in never waits on a TLS handshake.
        Branch.setAPIUrl("https://127.0.0.1:1/branch/");
        Branch.setCDNBaseUrl("https://127.0.0.1:1/branch/");
        // The Facebook SDK's install report waits, without end, for the Google ad-id service,
        // which never connects here. It would hold one thread of AsyncTask's shared pool per
        // test, until the pool is full and the AsyncTasks of later tests (Branch's) wait too.
        FacebookSdk.setExecutor(FACEBOOK_THREADS);
        // The host creates none of the manifest's content providers. On a device Picasso's hands
        // Picasso the application's context before any screen asks for it; here Picasso gets the
        // test's Application when it first asks.
        try {
            Field context = PicassoProvider.class.getDeclaredField("context");
            context.setAccessible(true);
            if (context.get(null) == null) {
                context.set(null, new ContextWrapper(null) {
                    @Override
                    public Context getApplicationContext() {
                        return RuntimeEnvironment.getApplication();
                    }
                });
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Executor FACEBOOK_THREADS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });

    /** Drops a static scope (CoreScope, AndroidScope); the next get() builds it anew. */
    public static void reset(Class<?> scope) {
        try {
            Field instance = scope.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field barrier = scope.getDeclaredField("reentryBarrier");
            barrier.setAccessible(true);
            barrier.set(null, new AtomicBoolean(false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
