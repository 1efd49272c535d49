package com.pelranex;

import android.app.Application;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app as a new process starts it, for job tests that build it more than once in a JVM
 * ({@code @LazyApplication(ON)}, so that it is built after the test's own set-up). A device starts
 * the Application once per process, and its bootstrap registers its services once in the
 * process-wide scopes, which Robolectric keeps from test to test; and a device creates the
 * manifest's content providers, which Robolectric leaves out.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    /** Clears the static scopes; the next Application builds them anew. Call before {@link #app}. */
    public static void reset() {
        clear(CoreScope.class);
        clear(AndroidScope.class);
    }

    /** Builds the app's Application and the content provider it declares that the code relies on. */
    public static Application app() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        return application;
    }

    private static void clear(Class<?> scope) {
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
