/*
 * Checks that a view intent using the banner's custom scheme with host my_offers resolves, through
 * the manifest's filters as Robolectric's package manager reads them, to MainSectionsActivity.
 */
package com.pelranex;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkSchemeTest {

    @Test
    public void bannerSchemeOpensMainSections() {
        Banner.setCurrent(BuildConfig.BANNER);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Banner.getCustomScheme() + "://my_offers"));
        Application app = RuntimeEnvironment.getApplication();

        // resolveActivity returns null when no filter matches, so a missing filter fails with a
        // NullPointerException at the next line.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);

        assertEquals("com.pelranex.main.MainSectionsActivity", info.activityInfo.name);
    }
}
