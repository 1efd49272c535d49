/*
 * Drives the real launcher under Robolectric. It builds SplashScreenActivity, runs the main looper
 * forward, and follows each started intent with next, which checks the target class and builds
 * that activity from the intent. The second test uses a phone-sized configuration and native
 * graphics so views are laid out with real sizes. It taps controls with tap, which checks that a
 * control is shown and lies inside the window and that the touch arrives as a click, and it walks
 * the onboarding screens to the main sections, each tab and More.
 */
package com.pelranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.pelranex.account.LoginAirMilesActivity;
import com.pelranex.account.LoginStoreActivity;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.more.MoreActivity;
import com.pelranex.splash.SplashScreenActivity;
import com.pelranex.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The launcher, started through the app's own Application, leaves the splash after its minimum
 * second for the screen LoginFlowController picks: on a first launch, the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstLaunchGoesFromSplashToTutorial() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Moving the paused clock forward two seconds runs the tasks due in that time, so the
        // splash's delayed hand-off has fired before next looks for the started intent.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The first onboarding screen itself starts.
        assertNotNull(next(splash, TutorialActivity.class));
    }

    /** A new user's first launch on a phone of 360 by 740 dp, by touch, through to each tab. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstLaunchOnAPhoneIsWalkedByTouchThroughToEachTab() {
        // The server is usually running already. The call returns it and keeps environment.baseUrl
        // pointed at it.
        TestBackend.start();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity tutorial = next(splash, TutorialActivity.class);
        tap(tutorial, R.id.tutorial_next_btn);
        tap(tutorial, R.id.tutorial_skip_btn);
        Activity airMiles = next(tutorial, LoginAirMilesActivity.class);
        tap(airMiles, R.id.no_air_miles);
        // getNextStartedActivity removes the external view intent, so the next call sees only the
        // one that the skip starts.
        assertEquals(Intent.ACTION_VIEW, shadowOf(airMiles).getNextStartedActivity().getAction());
        tap(airMiles, R.id.skip_air_miles);
        Activity store = next(airMiles, LoginStoreActivity.class);
        tap(store, R.id.skip_store);
        Activity main = next(store, MainSectionsActivity.class);
        // Each pair is a navigation control and a view that must be shown once that tab is
        // selected.
        int[][] tabs = {{R.id.nav_flyers, R.id.rv_flyer_grid}, {R.id.nav_shopping_lists, R.id.rv_shopping_lists_list},
                {R.id.nav_my_offers, R.id.no_airmiles_fallback}, {R.id.nav_home, R.id.rv_home}};
        for (int[] tab : tabs) {
            tap(main, tab[0]);
            View content = main.findViewById(tab[1]);
            // content is checked for null before isShown, so a missing view fails with the message
            // and not with an exception.
            assertTrue(main.getResources().getResourceEntryName(tab[1]) + " isn't shown", content != null && content.isShown());
        }
        // More is a screen of its own.
        tap(main, R.id.nav_more);
        assertTrue(next(main, MoreActivity.class).findViewById(R.id.rv_more).isShown());
    }

    /** The screen the activity started, once the intent names it. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Robolectric removes the returned intent from the activity's list, so each start is
        // checked once and a later call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getLocalClassName() + " started nothing", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent it was started with, so it gets that intent's
        // data, and setup takes it through to visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A finger's tap at the middle of the control, which must be on the screen and get the touch. */
    private static void tap(Activity activity, int id) {
        // Runs the main-looper tasks due in the next half second, so layout and any work posted by
        // the previous step finish before the control is measured.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View control = activity.findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        View screen = activity.getWindow().getDecorView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        // Both coordinates come from the window, and the control must fit inside the decor view.
        // For example, a control at x 300 and 80 wide ends at 380 and fails against a decor view
        // 360 wide.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= screen.getWidth() && at[1] + control.getHeight() <= screen.getHeight());
        boolean[] clicked = {false};
        // A view sends a TYPE_VIEW_CLICKED accessibility event when it performs a click, so the
        // delegate detects a click without replacing the app's click listener.
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // The |= keeps the flag true once set, because other event types can follow the
                // click.
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        // The centre is in window coordinates, which is what the decor view receives: a control at
        // (20, 600) that is 320 by 48 is touched at (180, 624).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms after it went down, well inside the long-press timeout, so the
        // view treats it as a tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view usually posts its click on ACTION_UP rather than running it at once, so the
        // looper is idled before the flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(name + " is not reached by a touch", clicked[0]);
    }
}
