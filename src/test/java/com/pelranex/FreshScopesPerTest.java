package com.pelranex;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.FacebookSdk;
import com.squareup.picasso.PicassoProvider;

import io.branch.referral.Branch;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.scratch.core.operation.ExecutorQueue;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.timer.JVMScratchTimer;
import com.pelranex.api.SequentialRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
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
            // Material's SnackbarManager would keep an earlier test's snackbar as the one shown
            // (Robolectric's clock does not run on its own): a new one would wait behind it, held only weakly,
            // and be lost to a collection.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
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
            if (instance.get(null) instanceof CoreScope) {
                awaitIdleQueues((CoreScope) instance.get(null));
            }
            instance.set(null, null);
            Field barrier = scope.getDeclaredField("reentryBarrier");
            barrier.setAccessible(true);
            barrier.set(null, new AtomicBoolean(false));
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the queues of the app that the scope served neither run nor hold a task, as
     * once its process has ended. A late task of that app (a home debounce timer, say) would
     * otherwise call CoreScope.get() while the next bootstrap is still registering its services,
     * and the singletons it made there would keep nulls (a DateFormatterImpl without its
     * LanguageService, so that the Overture start never gets ready).
     */
    private static void awaitIdleQueues(CoreScope scope) throws ReflectiveOperationException, InterruptedException {
        Field executor = ExecutorQueue.class.getDeclaredField("executor");
        executor.setAccessible(true);
        List<ThreadPoolExecutor> pools = new ArrayList<>();
        for (Object queue : new Object[]{scope.get(SCRATCHNetworkQueue.class), scope.get(SCRATCHOperationQueue.class), scope.get(SCRATCHDispatchQueue.class),
                scope.get(SCRATCHNetworkQueue.class, ItchQualifierValues.qualifier(SequentialRequest.class).build())}) {
            if (queue instanceof ExecutorQueue) {
                pools.add((ThreadPoolExecutor) executor.get(queue));
            }
        }
        // The timers' thread serves every app of this sandbox: the old app's pending timers (a
        // debounce, say) end with it, and one that runs is waited for with the queues.
        Field timerThread = JVMScratchTimer.class.getDeclaredField("TIMER_THREAD");
        timerThread.setAccessible(true);
        Field delegate = timerThread.get(null).getClass().getDeclaredField("e");
        delegate.setAccessible(true);
        ThreadPoolExecutor timers = (ThreadPoolExecutor) delegate.get(timerThread.get(null));
        pools.add(timers);
        // Idle twice, with no task added in between: a task of one queue may hand work to another.
        long added = -1;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            timers.getQueue().clear();
            long now = 0;
            for (ThreadPoolExecutor pool : pools) {
                now = now < 0 || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() ? -1 : now + pool.getTaskCount();
            }
            if (now >= 0 && now == added) {
                return;
            }
            added = now;
        }
    }
}
