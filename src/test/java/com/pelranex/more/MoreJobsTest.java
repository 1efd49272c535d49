package com.pelranex.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.profile.UserProfileActivity;
import com.pelranex.settings.SettingsActivity;
import com.pelranex.stores.StoreLocatorActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The More menu lists the banner's sections and opens each one's screen; About shows the version. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Before
    public void startBackend() {
        TestBackend.start();
        // The host skips the manifest's providers (the Application's process name is unset), so
        // Picasso's, which hands it the context on a device (for the home tab's images), is
        // created here.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelranex.com.squareup.picasso");
    }

    @Test
    public void theMoreMenuListsTheSectionsAndEachTapOpensItsScreen() {
        // Opened from the main screen's bottom bar.
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class).setup().get();
        main.findViewById(R.id.nav_more).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the More item opened nothing", opened);
        assertEquals(MoreActivity.class.getName(), opened.getComponent().getClassName());

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, opened).setup().get();
        RecyclerView rv = more.findViewById(R.id.rv_more);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("About", "Privacy policy", "Settings", "Store locator", "User profile"), titles);

        assertEquals(AboutActivity.class.getName(), tap(more, rv, 0).getComponent().getClassName());
        Intent policy = tap(more, rv, 1);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://example.com/privacy", policy.getDataString());
        assertEquals("com.android.chrome", policy.getPackage());
        assertEquals(true, policy.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(SettingsActivity.class.getName(), tap(more, rv, 2).getComponent().getClassName());
        assertEquals(StoreLocatorActivity.class.getName(), tap(more, rv, 3).getComponent().getClassName());
        assertEquals(UserProfileActivity.class.getName(), tap(more, rv, 4).getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheCompanySiteInACustomTab() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        assertEquals("Version 4.1.0 (12972011)", ((TextView) about.findViewById(R.id.more_version)).getText().toString());

        TextView text = about.findViewById(R.id.about_text);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);
        Intent tab = shadowOf(about).getNextStartedActivity();
        assertNotNull("nothing was opened", tab);
        assertEquals("https://www.example.com", tab.getDataString());
        assertEquals(true, tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    private static Intent tap(MoreActivity more, RecyclerView rv, int position) {
        rv.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertNotNull("the tap on section " + position + " opened nothing", next);
        return next;
    }
}
