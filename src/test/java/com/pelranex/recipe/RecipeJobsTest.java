/*
 * Robolectric tests drive the recipe list and recipe detail screens against the data served by
 * TestBackend, polling with TestBackend.waitFor until the expected texts are rendered. The list
 * test scrolls the whole list, collecting each row's texts by adapter position. It checks their
 * order and which recipes are included, then taps a row and waits for the detail fragment to take
 * the activity's container. The detail test builds its intent with Henson and checks the
 * ingredients, the nutrition facts and the HTML steps. It then adds two ticked ingredients to the
 * favourite list through the naming dialog and checks the share chooser's extras.
 */
package com.pelranex.recipe;

import static com.pelranex.ViewTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.Henson;
import com.pelranex.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelranex.TestBackend;
import com.pelranex.flyer.FlyerJobsTest;
import com.pelranex.service.analytics.RecipeTapSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The recipe screens on the backend stand-in's recipes: the list of the week's recipes and a
 * recipe's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeJobsTest {

    @Test
    public void recipeListShowsTheWeekAndOpensARecipe() {
        RecipeListActivity activity = Robolectric.buildActivity(RecipeListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_recipe_list);
        // Waiting for one known row's text ensures the adapter has data before scrolledTexts walks
        // the list.
        TestBackend.waitFor(() -> texts(list).contains("Lentil and Squash Soup"));
        List<String> shown = scrolledTexts(list);
        // The featured recipe heads the list, then the rest of the recipes of the last seven days.
        assertEquals("Maple Salmon with Green Beans", shown.get(0));
        assertTrue(shown.contains("Sheet-Pan Chicken Fajitas"));
        // Counting exact matches makes the test fail if the featured recipe is shown again among
        // the week's rows.
        assertEquals(1, shown.stream().filter("Maple Salmon with Green Beans"::equals).count());
        assertFalse("a recipe of ten days ago", shown.contains("Classic Beef Stew"));

        // scrolledTexts scrolls back to the top, so the row found by the earlier wait is again
        // among the attached children that cellShowing searches.
        cellShowing(list, "Lentil and Squash Soup").performClick();
        // The detail fragment replaces the list inside the same activity's main_container, so the
        // test polls the fragment manager rather than the started activities.
        TestBackend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RecipeDetailFragment);
        View detail = activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        TestBackend.waitFor(() -> texts(detail).contains("1 cup (250 mL) red lentils"));
        assertEquals("Lentil and Squash Soup", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void recipeDetailShowsIngredientsStepsNutritionAndShares() {
        // The shareUrl extra set here is exactly the text the share check at the end expects in
        // EXTRA_TEXT.
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoRecipeDetailActivity()
                .recipeId("r101").source(RecipeTapSource.HomePage).shareUrl("https://www.grocer.example/recipes/r101").build();
        RecipeDetailActivity activity = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.main_container);
        TestBackend.waitFor(() -> texts(root).contains("3 tbsp (45 mL) maple syrup"));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(List.of("Maple Salmon with Green Beans", "4 (4) salmon fillets", "1 lb (450 g) green beans")));
        // The nutrition facts, with the units the app adds.
        assertTrue(shown.containsAll(List.of("410", "18 g", "380 mg")));

        WebView steps = root.findViewById(R.id.recipe_prep_steps);
        // The steps reach the WebView through loadDataWithBaseURL, and the shadow keeps the data
        // of the last such call, so the HTML can be searched directly.
        assertTrue(shadowOf(steps).getLastLoadDataWithBaseURL().data.contains("<li>Brush the salmon with maple syrup and mustard.</li>"));

        // Two ticked ingredients go to the favourite list, which a new user names first.
        Button add = root.findViewById(R.id.recipe_add_items_to_list);
        assertEquals("Add items to list", add.getText().toString());
        // The button stays disabled until at least one ingredient is ticked.
        assertFalse(add.isEnabled());
        // showing returns null when no TextView has exactly this text, so a missing ingredient
        // fails here with a NullPointerException.
        showing(root, "3 tbsp (45 mL) maple syrup").performClick();
        showing(root, "1 lb (450 g) green beans").performClick();
        TestBackend.waitFor(add::isEnabled);
        add.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Dinner");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // favouriteKeywords is read from the flyer tests; waiting for a size of exactly two also
        // catches a third, unexpected keyword.
        TestBackend.waitFor(() -> FlyerJobsTest.favouriteKeywords().size() == 2);
        assertTrue(FlyerJobsTest.favouriteKeywords().containsAll(List.of("maple syrup", "green beans")));

        // Share: the system's share sheet with the recipe's title and link.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.grocer.example/recipes/r101", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Maple Salmon with Green Beans", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }


    /** The view under the root that shows the text. */
    private static View showing(View root, String text) {
        // A depth-first, pre-order search that returns the first TextView whose whole text equals
        // the given text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the loop condition skips the loop for leaf views, which then fall
        // through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The texts of all the list's rows in order, as a user reads them scrolling down to its end;
     * then back at its top.
     */
    private static List<String> scrolledTexts(RecyclerView list) {
        // Keying by adapter position drops rows seen at more than one scroll step and keeps them
        // in list order. For example, rows 3 to 5, seen both before and after a half-screen
        // scroll, are stored once.
        TreeMap<Integer, List<String>> rows = new TreeMap<>();
        int scrolled = 0;
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), texts(list.getChildAt(i)));
            }
            // canScrollVertically(1) is false once the list's end is reached, including a list
            // that fits on one screen.
            if (!list.canScrollVertically(1)) {
                break;
            }
            // Scrolling half a height at a time makes consecutive steps overlap, so no row is
            // skipped between two passes.
            scrolled += list.getHeight() / 2;
            list.scrollBy(0, list.getHeight() / 2);
        }
        // Undoing the total scroll leaves the list at its top for the caller.
        list.scrollBy(0, -scrolled);
        List<String> shown = new ArrayList<>();
        rows.values().forEach(shown::addAll);
        return shown;
    }

    /** The cell of the list that shows the text. */
    private static View cellShowing(RecyclerView list, String text) {
        // Only attached children are searched, so the row must be on screen; otherwise an
        // AssertionError names the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not shown");
    }
}
