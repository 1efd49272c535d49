/*
 * Drives the first-launch screens under Robolectric: the tutorial pager, the card-number step and
 * the store step. Each tap's result is checked through the shadow's queue of started activities.
 * Every test builds its activities fresh. The card test first registers a push token, so the test
 * backend already holds a device record that the card number can be attached to. The private click
 * helper idles the main looper after each tap so that posted work settles before the next
 * assertion or tap.
 */
package com.pelranex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelranex.AndroidScope;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.backend.BackendServer;
import com.pelranex.controller.NotificationsController;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.stores.StoreLocatorActivity;
import com.pelranex.tutorial.TutorialActivity;
import com.pelranex.tutorial.TutorialHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The onboarding screens a first launch goes through: the tutorial, the Air Miles card (looked up
 * at the offers service and sent with the user to the user API) and the store step.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /**
     * Started before every test; the card test reads the device records this server received.
     */
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @Test
    public void tutorialPagesThroughToTheAirMilesStep() {
        Context context = RuntimeEnvironment.getApplication();
        // Empties the tutorial's preferences so the screen runs as on a first launch; commit
        // writes them synchronously, before the activity is built.
        context.getSharedPreferences("prefs_tutorial", Context.MODE_PRIVATE).edit().clear().commit();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class,
                Henson.with(context).gotoTutorialActivity().firstLaunch(true).build())
                .setup().get();
        // The preferences were cleared just above, so setting up the activity is what marks the
        // tutorial as seen.
        assertTrue(TutorialHelper.hasSeenTutorial(context));

        ViewPager pager = tutorial.findViewById(R.id.tutorial_vp);
        View next = tutorial.findViewById(R.id.tutorial_next_btn);
        // The first page's buttons carry their words before any page change.
        assertEquals("Next", ((TextView) next).getText().toString());
        assertEquals("Skip", ((TextView) tutorial.findViewById(R.id.tutorial_skip_btn)).getText().toString());
        // The page count comes from the adapter, so the loop follows however many pages exist:
        // with 4 pages, taps 1 to 3 move the pager to items 1 to 3 and start nothing.
        int pages = pager.getAdapter().getCount();
        for (int page = 1; page < pages; page++) {
            click(next);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(null, shadowOf(tutorial).getNextStartedActivity());
        }
        // One more tap, on the last page, leaves the tutorial for the card step.
        click(next);
        assertEquals(LoginAirMilesActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());

        // Skip leaves at once, for the same next screen.
        TutorialActivity again = Robolectric.buildActivity(TutorialActivity.class,
                Henson.with(context).gotoTutorialActivity().firstLaunch(true).build()).setup().get();
        // A second, fresh tutorial, so the skip button is tested from the first page.
        click(again.findViewById(R.id.tutorial_skip_btn));
        assertEquals(LoginAirMilesActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void airMilesCardIsLookedUpAndSavedWithTheUser() {
        // nanoTime makes the token unique, so the device lookup cannot match a record left by
        // another test.
        String token = "onboarding-" + System.nanoTime();
        AndroidScope.get().get(NotificationsController.class).registerToken(token, false);
        // Registration is asynchronous; the card update below needs the device to exist on the
        // backend first.
        TestBackend.waitFor(() -> backend.device(token) != null);

        LoginAirMilesActivity screen = Robolectric.buildActivity(LoginAirMilesActivity.class).setup().get();
        // Advances the main looper's clock by one second and runs what was posted in that span,
        // letting the screen's start-up settle before the field is filled.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((EditText) screen.findViewById(R.id.air_miles_number)).setText("8000 123 4568");
        click(screen.findViewById(R.id.next_step));

        // The store step starts at once; the backend update may land later, hence the wait that
        // follows.
        assertEquals(LoginStoreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        TestBackend.waitFor(() -> backend.device(token).has("airmilesNumber"));
        JsonObject sent = backend.device(token);
        // The typed "8000 123 4568" reaches the backend with its spaces removed, as 80001234568.
        assertEquals("80001234568", sent.get("airmilesNumber").getAsString());
        assertEquals("3f2a9c1e-5b7d-4e21-9a40-1c6d8e2f7b10", sent.get("webGui").getAsString());
    }

    @Test
    public void withoutACardTheOnboardingGoesOnOrExplains() {
        LoginAirMilesActivity screen = Robolectric.buildActivity(LoginAirMilesActivity.class).setup().get();

        click(screen.findViewById(R.id.no_air_miles));
        // The no-card button starts a VIEW intent with a data URI rather than an app screen.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertNotNull(page.getData());

        // The same screen is reused; the next started activity is taken from the queue after the
        // VIEW intent was consumed.
        click(screen.findViewById(R.id.skip_air_miles));
        assertEquals(LoginStoreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeStepOpensTheLocatorForThePostalCodeOrSkipsToMain() {
        LoginStoreActivity screen = Robolectric.buildActivity(LoginStoreActivity.class).setup().get();
        View openLocator = screen.findViewById(R.id.open_locator);

        ((EditText) screen.findViewById(R.id.postal_code)).setText("M5V2T6");
        // Once a postal code has been entered, the locator button is expected to be visible.
        assertEquals(View.VISIBLE, openLocator.getVisibility());
        click(openLocator);
        Intent locator = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreLocatorActivity.class.getName(), locator.getComponent().getClassName());
        // The entered "M5V2T6" is handed on formatted as "M5V 2T6", with a space after the third
        // character.
        assertEquals("M5V 2T6", locator.getStringExtra("defaultSearch"));
        assertTrue(locator.getBooleanExtra("storeSelectionMode", false));
        // String.valueOf of the raw extra matches whether it was stored as the string or as an
        // enum whose toString is ONBOARDING.
        assertEquals("ONBOARDING", String.valueOf(locator.getExtras().get("fromModule")));

        click(screen.findViewById(R.id.skip_store));
        // Skipping the store goes straight to the main sections screen.
        assertEquals(MainSectionsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The back arrow leaves the step.
        click(screen.findViewById(R.id.login_store_back_arrow));
        // isFinishing shows that the back arrow called finish on this step.
        assertTrue(screen.isFinishing());
    }

    /** A tap; butterknife's listeners take the next one only once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
