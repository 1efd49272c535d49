/*
 * Drives the main screen with view intents and checks where each link lands: a custom-scheme URI,
 * a push payload's app_route turned into a notification's content intent, and web links resolved
 * through Branch against the test backend. Each check reads the next started activity from the
 * Robolectric shadow. Links to a tab come back as a new MainSectionsActivity intent with a
 * selectedTab extra, which followToTab delivers back to the controller to see which section
 * fragment ends up shown. The Branch test swaps a recording tracker into CoreScope before the
 * activity starts, so the install and open events can be read back afterwards.
 */
package com.pelranex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.pelranex.BranchToBackend;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.fcm.FcmService;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.recipe.RecipeListActivity;
import com.pelranex.sections.Sections;
import com.pelranex.stores.StoreLocatorActivity;


import io.branch.referral.Branch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Links into the app: the banner's custom scheme, the routes that push notifications carry and
 * Branch links (answered by Branch's link service of the backend stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    @Before
    public void startBackend() {
        // Runs before every test; the backend has to be up before Branch's remote interface is
        // pointed at BranchToBackend, and the Branch test relies on both to resolve its links.
        TestBackend.start();
        Branch.getInstance().setBranchRemoteInterface(new BranchToBackend());
    }

    @Test
    public void customSchemeLinksOpenTheirTabOrScreen() {
        // A link that starts the app.
        ActivityController<MainSectionsActivity> main = Robolectric.buildActivity(MainSectionsActivity.class, link("pelranex://shopping_lists")).setup();
        // The starting link's tab is not shown at once: the activity first starts itself again
        // with the tab in its intent, and followToTab delivers that intent back.
        assertEquals(Sections.SHOPPING_LISTS, followToTab(main));

        // Links that reach the app while it is open.
        main.newIntent(link("pelranex://my_offers"));
        // For my_offers only the started intent and its selectedTab extra are checked; the intent
        // is not followed through to a fragment.
        Intent myOffers = next(main.get());
        assertEquals(MainSectionsActivity.class.getName(), myOffers.getComponent().getClassName());
        assertEquals(Sections.MY_OFFERS, myOffers.getIntExtra("selectedTab", -1));
        main.newIntent(link("pelranex://personalized_flyer"));
        assertEquals(Sections.FLYER, followToTab(main));
        main.newIntent(link("pelranex://store_locator"));
        // store_locator and recipe_list start their own screens rather than a tab of the main one.
        assertEquals(StoreLocatorActivity.class.getName(), next(main.get()).getComponent().getClassName());
        main.newIntent(link("pelranex://recipe_list"));
        assertEquals(RecipeListActivity.class.getName(), next(main.get()).getComponent().getClassName());
    }

    @Test
    public void aPushPayloadOpensItsAppRoute() {
        // Robolectric creates the service and the message is handed to it directly; only the
        // message and app_route data entries are set, and the route is read back from the
        // notification the service posts.
        Robolectric.buildService(FcmService.class).create().get().onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("message", "This week's recipes").addData("app_route", "recipe_list").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0; the saved intent of its PendingIntent is the
        // launch intent that opening the notification would fire.
        Intent intent = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();

        // Launching the main screen with that intent reproduces opening the notification, so the
        // route then shows up as the next started activity.
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class, intent).setup().get();

        assertEquals(RecipeListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void branchLinksOpenTheirAppRouteAndAreTrackedAsInstallThenOpen() {
        // What the app hands to Firebase Analytics, recorded on the way (the tracker stays the app's).
        List<SCRATCHFirebaseEvent> events = new ArrayList<>();
        // The app's own tracker is fetched first and then wrapped, so every event still reaches it
        // while a copy goes into the list.
        SCRATCHFirebaseTracker firebase = CoreScope.get().get(SCRATCHFirebaseTracker.class);
        // Registered before the activity is built, so that events logged during its first session
        // pass through the wrapper.
        CoreScope.get().addSingleton(SCRATCHFirebaseTracker.class, recording(firebase, events));

        // The first session opens from a link: Branch's answer carries its app_route.
        ActivityController<MainSectionsActivity> main = Robolectric.buildActivity(MainSectionsActivity.class, link("https://links.example.com/spring-offers")).setup();
        // Branch's answer arrives asynchronously, so this polls through TestBackend.waitFor
        // instead of idling the looper once, as next does.
        Intent myOffers = waitForNext(main.get());
        assertEquals(MainSectionsActivity.class.getName(), myOffers.getComponent().getClassName());
        assertEquals(Sections.MY_OFFERS, myOffers.getIntExtra("selectedTab", -1));
        // Exactly one branch_ event must be logged; the first session is expected as an install,
        // with the link's referral and UTM fields carried as event parameters.
        SCRATCHFirebaseEvent install = branchEvent(events);
        assertEquals("branch_install", install.getName());
        assertEquals("https://links.example.com/spring-offers", install.getParameters().get("referring_link"));
        assertEquals("Spring offers", install.getParameters().get("marketing_title"));
        assertEquals("spring", install.getParameters().get("utm_campaign"));
        assertEquals("marketing", install.getParameters().get("utm_medium"));
        assertEquals("email", install.getParameters().get("utm_source"));

        // Later the app, in the background, is brought back by another link.
        events.clear();
        // Stopping the activity, delivering the link, then restarting it mimics the app being
        // brought back from the background, the case the test expects to be logged as branch_open
        // rather than as a second install.
        main.pause().stop();
        main.newIntent(link("https://links.example.com/recipes"));
        main.restart().resume();
        assertEquals(RecipeListActivity.class.getName(), waitForNext(main.get()).getComponent().getClassName());
        SCRATCHFirebaseEvent open = branchEvent(events);
        assertEquals("branch_open", open.getName());
        assertEquals("recipes", open.getParameters().get("utm_campaign"));
    }

    /**
     * Polls until the activity has started something. getNextStartedActivity removes the intent it
     * returns, so each call consumes exactly one started activity.
     */
    private static Intent waitForNext(Activity activity) {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns the only event whose name starts with branch_; a second such event fails the
     * assertion inside the loop, and no such event fails assertNotNull. Events with other names
     * are ignored.
     */
    private static SCRATCHFirebaseEvent branchEvent(List<SCRATCHFirebaseEvent> events) {
        SCRATCHFirebaseEvent found = null;
        for (SCRATCHFirebaseEvent event : events) {
            if (event.getName().startsWith("branch_")) {
                assertEquals("more than one Branch event", null, found);
                found = event;
            }
        }
        assertNotNull("no Branch event was logged", found);
        return found;
    }

    /**
     * Only logEvent records, appending to the list before forwarding; the user id, user property
     * and screen name calls pass straight through to the wrapped tracker.
     */
    private static SCRATCHFirebaseTracker recording(SCRATCHFirebaseTracker firebase, List<SCRATCHFirebaseEvent> events) {
        return new SCRATCHFirebaseTracker() {
            @Override
            public void setUserId(String id) {
                firebase.setUserId(id);
            }

            @Override
            public void setUserProperty(String value, String name) {
                firebase.setUserProperty(value, name);
            }

            @Override
            public void setScreenName(String screenName, Object source) {
                firebase.setScreenName(screenName, source);
            }

            @Override
            public void logEvent(SCRATCHFirebaseEvent event) {
                events.add(event);
                firebase.logEvent(event);
            }
        };
    }

    /**
     * Each link is an ACTION_VIEW intent aimed explicitly at MainSectionsActivity, so Robolectric
     * builds that activity without resolving the intent.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), MainSectionsActivity.class);
    }

    /**
     * Runs the pending main-looper tasks first, so that work posted by onCreate or onNewIntent has
     * had a chance to start its activity; fails if nothing was started.
     */
    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Delivers the main screen's intent to itself (it is singleTask) and returns the tab shown. */
    private static int followToTab(ActivityController<MainSectionsActivity> main) {
        Intent next = next(main.get());
        assertEquals(MainSectionsActivity.class.getName(), next.getComponent().getClassName());
        // Delivered with newIntent to the existing controller instead of building a new activity,
        // matching the singleTask launch.
        main.newIntent(next);
        ShadowLooper.idleMainLooper();
        int shown = -1;
        // A section counts as shown when its fragment has a tag, is added and is not detached, and
        // the tag is parsed as the section number. Two such fragments fail the assertion; none
        // leaves -1 and fails the check below.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.isAdded() && !fragment.isDetached()) {
                assertEquals("two sections shown", -1, shown);
                shown = Integer.parseInt(fragment.getTag());
            }
        }
        assertTrue("no section shown", shown >= 0);
        return shown;
    }
}
