package com.pelranex.overture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.more.MoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The Overture More menu's own sections: the stamps web app [IGA], contact email, customer care [TFS]. */
@RunWith(RobolectricTestRunner.class)
public class OvertureMoreJobsTest {

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void stampsOpenFromMoreWithTheCardAndAGiftLinkOpensItsRedemption() {
        OvertureBanner.use(Banner.IGA);
        signIn("marie@example.com", "secret1");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        Uri stamps = tap(more, "More stamps app").getData();
        assertEquals(TestBackend.start().getUrl(), stamps.getScheme() + "://" + stamps.getAuthority());
        assertEquals("true", stamps.getQueryParameter("webview"));
        assertEquals("en-US", stamps.getQueryParameter("lang"));
        assertEquals("80012345678", stamps.getQueryParameter("card"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("iga://gifting/redeem?gift_code=G-4217"))
                .setClass(RuntimeEnvironment.getApplication(), MainSectionsActivity.class);
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class, link).setup().get();
        Uri gift = next(main).getData();
        assertEquals("/gifting/redeem", gift.getPath());
        assertEquals("G-4217", gift.getQueryParameter("gift_code"));
        assertEquals("80012345678", gift.getQueryParameter("card"));
    }

    @Test
    public void contactByEmailAndCallingCustomerCareOpenTheMailAppAndTheDialer() {
        OvertureBanner.use(Banner.THRIFTY_FOODS);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        Intent email = tap(more, "Contact email");
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"support@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Email subject", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT), email.getStringExtra(Intent.EXTRA_TEXT).startsWith("OS: "));

        Intent call = tap(more, "Contact phone");
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:1-800-555-0100", call.getDataString());
    }

    private static void signIn(String email, String password) {
        AtomicReference<CallbackResultViewData<?>> login = new AtomicReference<>();
        CoreScope.get().get(AccountController.class).login(email, password).subscribe((token, result) -> {
            if (!result.isLoading()) {
                login.set(result);
            }
        });
        TestBackend.waitFor(() -> login.get() != null);
        assertTrue(login.get().isSuccess());
    }

    /** Taps the More section titled so, once the sections are shown, and returns what it started. */
    private static Intent tap(MoreActivity more, String title) {
        RecyclerView rv = more.findViewById(R.id.rv_more);
        List<String> titles = new ArrayList<>();
        TestBackend.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            titles.clear();
            for (int i = 0; i < rv.getChildCount(); i++) {
                titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
            }
            return titles.contains(title);
        });
        assertTrue(title + " is not among " + titles, titles.contains(title));
        rv.getChildAt(titles.indexOf(title)).performClick();
        return next(more);
    }

    private static Intent next(Activity activity) {
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return next;
    }
}
