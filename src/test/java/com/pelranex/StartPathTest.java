package com.pelranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelranex.splash.SplashScreenActivity;
import com.pelranex.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash started nothing", next);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        // The first onboarding screen itself starts.
        assertNotNull(Robolectric.buildActivity(TutorialActivity.class, next).setup().get());
    }
}
