/*
 * Loads the app's resources under Robolectric and checks that ids taken from the R classes of
 * several packages resolve to the expected entry names and values.
 */
package com.pelranex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The first-commit R classes hold resource ids as numbers; public.xml must keep them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicResourceIdsTest {

    @Test
    public void numberedIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();

        // getResourceEntryName throws Resources.NotFoundException when an id names no resource, so
        // a stale number fails here instead of matching a different name.
        assertEquals("status_bar_height_fallback",
                res.getResourceEntryName(com.dralanor.coffeeshop.R.dimen.status_bar_height_fallback));
        assertEquals("navigation_bar_height_fallback",
                res.getResourceEntryName(com.dralanor.coffeeshop.R.dimen.navigation_bar_height_fallback));
        // The debug density string checked next reads mdpi, Robolectric's default, at which one dp
        // is one pixel.
        assertEquals(24, res.getDimensionPixelSize(com.dralanor.coffeeshop.debug.R.dimen.status_bar_height_fallback));
        assertEquals("mdpi", res.getString(com.dralanor.coffeeshop.debug.R.string.density));
        assertEquals("config_killswitch_base_url",
                res.getResourceEntryName(com.dralanor.gokillswitch.R.string.config_killswitch_base_url));
    }
}
