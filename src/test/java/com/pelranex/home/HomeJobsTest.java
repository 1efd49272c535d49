package com.pelranex.home;

import static com.pelranex.ViewTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.CoreScope;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.context.pelranex.UserPelranexImpl;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.popup.UserCommentsDialog;
import com.pelranex.popup.WhatsNewDialog;
import com.pelranex.core.LocalizedString;
import com.pelranex.recipe.RecipeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The home tab of the main screen, built for the user's favourite store from the backend
 * stand-in's carousels, recipes and stores.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void homeOfAnOntarioStoreShowsItsCarouselVoilaAndTheWeeksRecipe() {
        MainSectionsActivity activity = startMain(new UserPelranexImpl.Builder()
                .favoriteStoreId("3001").favoriteStoreNumber("3001").webGui("g-123"));
        View root = activity.getWindow().getDecorView();
        TestBackend.waitFor(() -> texts(root).contains("Maple Salmon with Green Beans"));
        List<String> shown = texts(root);
        assertTrue(shown.contains("Order online for home delivery"));
        assertFalse("another store's carousel", shown.contains("Quinpool: double Air Miles this weekend"));
        assertTrue("Voila, for a store in Ontario", root.findViewById(R.id.btn_go_to_voila).isShown());
        assertTrue("no Air Miles card yet", shown.contains("No card"));

        // A web page of the carousel opens in a Custom Tab, with the user's webGUID as flagged.
        clickText(root, "Order online for home delivery");
        assertEquals("https://www.grocer.example/online?webGUID=g-123", shadowOf(activity).getNextStartedActivity().getDataString());
        // A recipe of the carousel opens the recipe's screen.
        clickText(root, "This week's recipe: Maple Salmon");
        Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent recipe = started[0];
        assertEquals(RecipeDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals("r101", recipe.getStringExtra("recipeId"));
        // Voila isn't installed: its page in the Play Store.
        root.findViewById(R.id.btn_go_to_voila).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.voila.mobile.android", shadowOf(activity).getNextStartedActivity().getDataString());
        // No Air Miles card: the page to get one, in a Custom Tab.
        root.findViewById(R.id.no_air_miles).performClick();
        assertEquals(CoreScope.get().get(LocalizedStringSource.class).get(LocalizedString.NO_AIRMILES_URL),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // The week's recipe opens inside the tab, with its ingredients.
        clickText(root, "Maple Salmon with Green Beans");
        TestBackend.waitFor(() -> find(root, "4 (4) salmon fillets") != null);
    }

    @Test
    public void homeOfAMemberFollowsTheFavouriteStoreAndLeadsToMyOffers() {
        MainSectionsActivity activity = startMain(new UserPelranexImpl.Builder()
                .favoriteStoreId("1001").favoriteStoreNumber("1001").airMilesNumber("80012345678"));
        View root = activity.getWindow().getDecorView();
        TestBackend.waitFor(() -> texts(root).contains("Quinpool: double Air Miles this weekend"));
        List<String> shown = texts(root);
        assertTrue(shown.contains("Nova Scotia strawberries are here"));
        assertFalse(shown.contains("Order online for home delivery"));
        assertFalse("no Voila outside Ontario", root.findViewById(R.id.btn_go_to_voila) != null && root.findViewById(R.id.btn_go_to_voila).isShown());

        // Another favourite store, chosen later (the runtime may collect garbage meanwhile): the home
        // follows with that store's carousel.
        System.gc();
        CoreScope.get().get(UserService.class).updateUser(new UserPelranexImpl.Builder()
                .favoriteStoreId("3001").favoriteStoreNumber("3001").airMilesNumber("80012345678").build());
        TestBackend.waitFor(() -> texts(root).contains("Order online for home delivery") && !texts(root).contains("Quinpool: double Air Miles this weekend"));

        // The offers route: the main screen again, on the My Offers tab.
        root.findViewById(R.id.home_all_offers_button).performClick();
        Intent[] started = new Intent[1];
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainSectionsActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(1, started[0].getIntExtra("selectedTab", -1));

        // All the week's recipes, in the tab, as the user scrolls down them.
        clickText(root, "View all");
        TestBackend.waitFor(() -> root.findViewById(R.id.rv_recipe_list) != null
                && find(root.findViewById(R.id.rv_recipe_list), "Maple Salmon with Green Beans") != null);
        RecyclerView recipes = root.findViewById(R.id.rv_recipe_list);
        recipes.scrollBy(0, recipes.getHeight());
        assertTrue(find(recipes, "Lentil and Squash Soup") != null);
    }

    @Test
    public void airMilesCardTypedOnHomeStaysSavedWhenADigitIsDeleted() {
        MainSectionsActivity activity = startMain(new UserPelranexImpl.Builder()
                .favoriteStoreId("3001").favoriteStoreNumber("3001"));
        View root = activity.getWindow().getDecorView();
        TestBackend.waitFor(() -> texts(root).contains("No card"));
        UserPelranex[] user = new UserPelranex[1];
        CoreScope.get().get(UserService.class).user().subscribe((token, latest) -> user[0] = latest);

        // A valid card typed in the home's Air Miles cell, then its last digit deleted.
        EditText number = ((View) root.findViewById(R.id.no_air_miles).getParent()).findViewById(R.id.airmiles_number);
        number.setText("80007654326");
        number.getText().delete(10, 11);
        // Once the card's member lookup is back (its web id set), or the card dropped: the valid
        // number stays saved, and the home shows the card's offers.
        TestBackend.waitFor(() -> user[0].webGui() != null || user[0].airMilesNumber() == null);
        assertEquals("80007654326", user[0].airMilesNumber());
        TestBackend.waitFor(() -> root.findViewById(R.id.home_all_offers_button) != null && root.findViewById(R.id.home_all_offers_button).isShown());
    }

    @Test
    public void whatsNewShowsOnceAfterAnUpdate() {
        // The storage of an install that saw the what's new of an earlier version.
        SCRATCHKeyValueStorage storage = CoreScope.get().get(SCRATCHKeyValueStorage.class);
        storage.putBoolean("isFreshInstall", false);
        storage.putInt("popupLatestWhatsNewSeen", 23);
        MainSectionsActivity activity = startMain(new UserPelranexImpl.Builder());
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WhatsNewDialog);
        Dialog whatsNew = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ViewGroup) whatsNew.findViewById(R.id.whatsnew_item_container)).getChildCount());

        whatsNew.findViewById(R.id.whatsnew_dismiss_button).performClick();
        assertFalse(whatsNew.isShowing());
        TestBackend.waitFor(() -> storage.getInt("popupLatestWhatsNewSeen", 0) == 24);
        // Seen: the next start shows nothing.
        activity.finish();
        ShadowDialog.reset();
        startMain(new UserPelranexImpl.Builder());
        TestBackend.waitFor(() -> true);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void userCommentsAskAfterTenLaunchesThenOpenTheStore() {
        SCRATCHKeyValueStorage storage = CoreScope.get().get(SCRATCHKeyValueStorage.class);
        storage.putBoolean("isFreshInstall", false);
        storage.putInt("popupLatestWhatsNewSeen", 24);
        storage.putInt("popupUCAppLaunchCount", 10);
        MainSectionsActivity activity = startMain(new UserPelranexImpl.Builder());
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserCommentsDialog);
        Dialog comments = ShadowDialog.getLatestDialog();

        // Likes the app, then agrees to rate it: the app's page in the Play Store.
        comments.findViewById(R.id.user_comments_yes).performClick();
        assertTrue(comments.isShowing());
        comments.findViewById(R.id.user_comments_yes).performClick();
        assertFalse(comments.isShowing());
        assertEquals("market://details?id=com.pelranex", shadowOf(activity).getNextStartedActivity().getDataString());
        // Never asked again.
        TestBackend.waitFor(() -> storage.getBoolean("popupUCNeverAskAgain", false));
    }

    /** The main screen, on its home tab, for the user (kept by the app as the user's own). */
    private static MainSectionsActivity startMain(UserPelranexImpl.Builder user) {
        CoreScope.get().get(UserService.class).updateUser(user.build());
        return Robolectric.buildActivity(MainSectionsActivity.class).setup().get();
    }

    /** Clicks the nearest clickable view around the text view showing the text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError(text + " can't be clicked");
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
