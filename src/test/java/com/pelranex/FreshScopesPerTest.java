package com.pelranex;

import io.branch.referral.Branch;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Robolectric builds the app's Application for every test in one JVM, while a device runs its
 * onCreate once per process. Before each Application is built, this drops the process-wide scopes
 * (CoreScope, AndroidScope, the Branch SDK's) so that each test's bootstrap starts from a fresh process, as on a
 * device, instead of registering again in the scopes of an earlier test. It also starts the
 * backend stand-in then, so that what the app sends while it starts (before a test's @Before)
 * reaches it.
 */
public final class FreshScopesPerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        reset(CoreScope.class);
        reset(AndroidScope.class);
        String backend = TestBackend.start().getUrl();
        try {
            // Branch's own reset of its singletons, for the new Application to set it up again.
            Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Branch's requests stay on this machine (Branch takes https only, so they fail there
        // unless a test answers them through BranchToBackend); the SDK never reaches its servers.
        Branch.setAPIUrl(backend.replace("http://", "https://") + "/branch/");
        Branch.setCDNBaseUrl(backend.replace("http://", "https://") + "/branch/");
    }

    private static void reset(Class<?> scope) {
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
