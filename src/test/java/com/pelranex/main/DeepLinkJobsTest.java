package com.pelranex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pelranex.TestBackend;
import com.pelranex.recipe.RecipeListActivity;
import com.pelranex.sections.Sections;
import com.pelranex.stores.StoreLocatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Links into the app: the banner's custom scheme and the routes that push notifications carry. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @Test
    public void customSchemeLinksOpenTheirTabOrScreen() {
        // A link that starts the app.
        ActivityController<MainSectionsActivity> main = Robolectric.buildActivity(MainSectionsActivity.class, link("pelranex://shopping_lists")).setup();
        assertEquals(Sections.SHOPPING_LISTS, followToTab(main));

        // Links that reach the app while it is open.
        main.newIntent(link("pelranex://my_offers"));
        Intent myOffers = next(main.get());
        assertEquals(MainSectionsActivity.class.getName(), myOffers.getComponent().getClassName());
        assertEquals(Sections.MY_OFFERS, myOffers.getIntExtra("selectedTab", -1));
        main.newIntent(link("pelranex://personalized_flyer"));
        assertEquals(Sections.FLYER, followToTab(main));
        main.newIntent(link("pelranex://store_locator"));
        assertEquals(StoreLocatorActivity.class.getName(), next(main.get()).getComponent().getClassName());
        main.newIntent(link("pelranex://recipe_list"));
        assertEquals(RecipeListActivity.class.getName(), next(main.get()).getComponent().getClassName());
    }

    @Test
    public void aPushPayloadOpensItsAppRoute() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSectionsActivity.class)
                .putExtra("pushNotificationPayload", new PushNotificationPayload(Collections.singletonMap("app_route", "recipe_list")));

        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class, intent).setup().get();

        assertEquals(RecipeListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), MainSectionsActivity.class);
    }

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
        main.newIntent(next);
        ShadowLooper.idleMainLooper();
        int shown = -1;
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
