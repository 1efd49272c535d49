package com.pelranex.myoffers;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.AndroidScope;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.application.ApplicationSection;
import com.pelranex.application.ApplicationSectionController;
import com.pelranex.backend.BackendServer;
import com.pelranex.controller.MyOffersController;
import com.pelranex.controller.NotificationsController;
import com.pelranex.controller.UserController;
import com.pelranex.main.MainSectionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The My Offers tab of the main screen: the offers of the user's Air Miles card from the offers
 * service, its pending offers loaded to the card on the way; without a card, the card form first.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOffersJobsTest {

    private BackendServer backend;
    private String token;

    @Before
    public void startApp() {
        backend = TestBackend.start();
        // The device has a push token, as when Firebase answers at start-up.
        token = "offers-" + System.nanoTime();
        AndroidScope.get().get(NotificationsController.class).registerToken(token, false);
        TestBackend.waitFor(() -> backend.device(token) != null);
    }

    @Test
    public void myOffersTabShowsTheCardsOffersAndLoadsThePendingOnes() {
        // The card was saved during onboarding.
        AndroidScope.get().get(UserController.class).setAirMilesNumber("80001234568");
        TestBackend.waitFor(() -> backend.device(token).has("airmilesNumber"));

        MyOffersFragment offers = openMyOffersTab();
        TestBackend.waitFor(() -> recycler(offers) != null && recycler(offers).getAdapter() != null);

        // Loaded offers of this banner (A, B, D): the active one and the two pending ones, now
        // loaded; the other banner's offer stays out, and pending.
        assertEquals(sorted(Arrays.asList("Get 20 Bonus Miles on any 2 boxes of cereal", "5x the Miles when you spend $100 or more", "Strawberries 1 lb, $2.99")),
                sorted(descriptions(recycler(offers))));
        assertEquals("the offers and one general terms card", 4, recycler(offers).getAdapter().getItemCount());
        assertEquals("active", backend.offerState("80001234568", "OF-1002"));
        assertEquals("active", backend.offerState("80001234568", "OF-1003"));
        assertEquals("pending", backend.offerState("80001234568", "OF-1004"));
    }

    @Test
    public void withoutACardTheTabAsksForItThenShowsItsOffers() {
        AndroidScope.get().get(UserController.class).setAirMilesNumber("");
        ShadowLooper.idleMainLooper();

        MyOffersFragment offers = openMyOffersTab();
        assertEquals(View.VISIBLE, offers.fallback.getVisibility());
        // The tab's first fetch, with no number, is over by the time the user has typed a card.
        AtomicBoolean loading = new AtomicBoolean(true);
        AndroidScope.get().get(MyOffersController.class).isLoadingMyOffers().subscribe((subscription, value) -> loading.set(value));
        TestBackend.waitFor(() -> !loading.get());

        ((EditText) offers.airMilesFallback.findViewById(R.id.airmiles_number)).setText("80007654326");
        offers.airMilesFallback.findViewById(R.id.airmiles_save_home).performClick();
        TestBackend.waitFor(() -> recycler(offers) != null && recycler(offers).getAdapter() != null
                && recycler(offers).getAdapter().getItemCount() > 0);

        assertEquals(View.GONE, offers.fallback.getVisibility());
        assertEquals(Arrays.asList("Get 50 Bonus Miles when you spend $75"), descriptions(recycler(offers)));
        TestBackend.waitFor(() -> backend.device(token).has("airmilesNumber"));
        assertEquals("80007654326", backend.device(token).get("airmilesNumber").getAsString());
    }

    @Test
    public void offerIconsShowTheOffersPercentageAndCents() {
        // This member's offers: 29% off (0.29) and 29 cents off ($0.29).
        AndroidScope.get().get(UserController.class).setAirMilesNumber("80001112226");
        TestBackend.waitFor(() -> backend.device(token).has("airmilesNumber"));

        MyOffersFragment offers = openMyOffersTab();
        TestBackend.waitFor(() -> recycler(offers) != null && recycler(offers).getAdapter() != null);

        assertEquals(sorted(Arrays.asList("29%", "29¢")), sorted(texts(recycler(offers), R.id.rewardMiddleText)));
    }

    /** The main screen on its My Offers tab, as the my_offers route opens it. */
    private static MyOffersFragment openMyOffersTab() {
        int tab = AndroidScope.get().get(ApplicationSectionController.class).getSectionTabIndex(ApplicationSection.MY_OFFERS);
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoMainSectionsActivity().selectedTab(tab).build()).setup().get();
        ShadowLooper.idleMainLooper();
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyOffersFragment && ((MyOffersFragment) fragment).isVisible()) {
                return (MyOffersFragment) fragment;
            }
        }
        throw new AssertionError("the My Offers tab is not shown");
    }

    private static RecyclerView recycler(MyOffersFragment offers) {
        for (int i = 0; i < offers.currentPage.getChildCount(); i++) {
            if (offers.currentPage.getChildAt(i) instanceof RecyclerView && offers.currentPage.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (RecyclerView) offers.currentPage.getChildAt(i);
            }
        }
        return null;
    }

    /** The description of each offer card of the list, scrolled to in turn. */
    private static List<String> descriptions(RecyclerView list) {
        return texts(list, R.id.description);
    }

    /** The text of the given view of each offer card of the list, scrolled to in turn. */
    private static List<String> texts(RecyclerView list, int view) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(position);
            TextView text = card.itemView.findViewById(view);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        copy.sort(null);
        return copy;
    }
}
