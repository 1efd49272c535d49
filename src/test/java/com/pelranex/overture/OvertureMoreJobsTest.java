/*
 * Drives the More menu under a chosen banner and checks the intent that each section starts. Each
 * test picks its banner before opening the screen, and the @After hook restores it. openMore hosts
 * a MoreFragment in a bare activity and waits for its grid. tap finds a section cell by its
 * localized title and runs its tap action. Each test then reads the next started activity from
 * Robolectric's shadow. Titles and expected values are resolved through the app's localized string
 * source, so the checks carry no hard-coded wording.
 */
package com.pelranex.overture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.Banner;
import com.pelranex.BaseActivity;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.core.LocalizedString;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.more.MoreFragment;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.more.MoreViewModel;
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Overture More-menu jobs: contact by email, call customer care, stamps. */
@RunWith(RobolectricTestRunner.class)
public class OvertureMoreJobsTest {

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void contactByEmailOpensAMailToCustomerCare() {
        OvertureBanner.use(Banner.IGA);
        AppCompatActivity host = openMore();
        tap(host, LocalizedString.SECTION_TITLE_CONTACT_EMAIL);

        // getNextStartedActivity removes the intent it returns, so each test reads one intent
        // once.
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The recipient must be exactly the one localized customer-care address, passed as a
        // one-element array.
        assertArrayEquals(new String[]{text(LocalizedString.CONTACT_US_EMAIL_TO)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void thriftyFoodsCallsCustomerCare() {
        OvertureBanner.use(Banner.THRIFTY_FOODS);
        AppCompatActivity host = openMore();
        tap(host, LocalizedString.SECTION_TITLE_CONTACT_PHONE);

        // The dial intent is looked up on the application's shadow, not on the host activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The localized number is trimmed before the tel: prefix is added, because the data string
        // must match exactly.
        assertEquals("tel:" + text(LocalizedString.CONTACT_US_CUSTOMER_CARE_PHONE_NUMBER).trim(), dial.getDataString());
    }

    @Test
    public void igaStampsOpenTheStampsWebApp() {
        OvertureBanner.use(Banner.IGA);
        AppCompatActivity host = openMore();
        tap(host, LocalizedString.MORE_STAMPS_APP);

        // A Chrome custom tab on the stamps web app, with the customer's language and platform.
        TestBackend.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The poll above peeks rather than gets, so the intent is still there to be taken here.
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The stamps URL must start with the test backend's base URL.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(TestBackend.start().getUrl()));
        // The customer's language and platform travel as query parameters, here lang=en-US and
        // os=android.
        assertTrue(browser.getDataString(), browser.getDataString().contains("lang=en-US") && browser.getDataString().contains("os=android"));
    }

    @Test
    public void aStampsGiftLinkOpensItsRedemptionWithTheCustomersCard() {
        OvertureBanner.use(Banner.IGA);
        // Signing in first gives the app a customer whose card number the redemption can carry.
        OvertureBanner.signIn("marie@example.com", "secret1");

        // The link is aimed at MainSectionsActivity so that Robolectric builds that activity with
        // the gift link as its launch intent.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("iga://gifting/redeem?gift_code=G-4217"))
                .setClass(RuntimeEnvironment.getApplication(), MainSectionsActivity.class);
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class, link).setup().get();
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Uri gift = shadowOf(main).getNextStartedActivity().getData();
        assertEquals("/gifting/redeem", gift.getPath());
        assertEquals("G-4217", gift.getQueryParameter("gift_code"));
        // The card number does not appear in the link; the app adds it as a card parameter beside
        // the kept path and gift code.
        assertEquals("80012345678", gift.getQueryParameter("card"));
    }

    /** The More screen's own activity is not in the sources; any of the app's activities hosts it. */
    public static class MoreHost extends BaseActivity {
    }

    /**
     * Builds a bare host activity for the fragment.
     */
    private static AppCompatActivity openMore() {
        AppCompatActivity host = Robolectric.buildActivity(MoreHost.class).setup().get();
        // commitNow adds the fragment synchronously, so findFragmentByTag("more") finds it as soon
        // as polling starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment(), "more").commitNow();
        // The grid fills after the fragment starts, so this waits for cells and for the email
        // section before any tap.
        TestBackend.waitFor(() -> !cells(host).isEmpty() && cellTitled(host, LocalizedString.SECTION_TITLE_CONTACT_EMAIL) != null);
        return host;
    }

    private static void tap(AppCompatActivity host, LocalizedString title) {
        // Waits again for this title, since a section may appear after the email one; otherwise
        // cellTitled would return null and the next line would throw.
        TestBackend.waitFor(() -> cellTitled(host, title) != null);
        cellTitled(host, title).getTapAction().perform(null);
    }

    private static MoreSectionCellViewModel cellTitled(AppCompatActivity host, LocalizedString title) {
        for (ComparableViewModel cell : cells(host)) {
            // Every cell of the More grid is taken to be a MoreSectionCellViewModel.
            MoreSectionCellViewModel section = (MoreSectionCellViewModel) cell;
            // Returns the first cell whose title equals the key's localized text, or null when
            // none matches.
            if (text(title).equals(section.getTitle().getText())) {
                return section;
            }
        }
        return null;
    }

    private static java.util.List<ComparableViewModel> cells(AppCompatActivity host) {
        MoreFragment more = (MoreFragment) host.getSupportFragmentManager().findFragmentByTag("more");
        // The fragment's viewModel field is read directly; the fragment must already be added
        // under the tag "more".
        MoreViewModel viewModel = more.viewModel;
        // A null grid or cell list becomes an empty list, so callers can poll without null checks.
        return viewModel.getGrid() == null || viewModel.getGrid().getCells() == null
                ? java.util.Collections.<ComparableViewModel>emptyList() : viewModel.getGrid().getCells();
    }

    private static String text(LocalizedString key) {
        // Resolves a key through the core scope's LocalizedStringSource, the same source whose
        // text the cells are compared against.
        return CoreScope.get().get(LocalizedStringSource.class).get(key);
    }
}
