/*
 * Drives the flyer screens under Robolectric against the test backend. Outcomes are read through
 * the app's own CoreScope services as well as through the views. setFavouriteStore writes the
 * stored user that the screens read at start, flyerOfFavouriteStore fetches a flyer through
 * FlyerController, and TestBackend.waitFor polls for asynchronous loads. A RecyclerView gets child
 * views only after a layout pass, so layOut measures and lays it out at 1080x1920 before any child
 * is read or tapped. Views and fragments are found by type with the two find overloads, and texts
 * flattens a view's texts into one slash-separated string for prefix checks.
 */
package com.pelranex.flyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.flipp.flyerkit.FlyerView;
import com.pelranex.CoreScope;
import com.pelranex.Henson;
import com.pelranex.TestBackend;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.service.PersistenceService;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.stores.StoreJobsTest;
import com.pelranex.stores.StoreLocatorActivity;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellNavigationDelegateProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The flyer jobs, over the backend stand-in's Flipp API: the flyer tab lists the favourite store's
 * current flyers, or without a store asks for a postal code and goes to the store locator; all
 * flyers lists them too; the viewer's taps clip a flyer item to the favourite list and take it off,
 * and open a web link's page.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyerJobsTest {

    @Before
    public void setUp() {
        // Started before each test; results are read through app services, so the returned server
        // is not kept.
        TestBackend.start();
    }

    @Test
    public void tappingAFlyerItemAddsItToTheFavouriteListAndTappingAgainRemovesIt() {
        // Flyer 5001 of store 1001, taken as the controller lists it, so the intent carries real
        // view data.
        FlyerViewData flyer = flyerOfFavouriteStore("1001", 5001);
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoFlippFlyerActivity().flyerViewData(flyer).build();
        FlippFlyerActivity activity = Robolectric.buildActivity(FlippFlyerActivity.class, intent).setup().get();

        // The first time, the viewer shows the interactive flyer tutorial, which the user dismisses.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.flyer_tutorial_dismiss_button).performClick();
        assertFalse(tutorial.isShowing());

        // The FlyerView is found by walking the window's view tree.
        FlyerView flyerView = find(activity.getWindow().getDecorView(), FlyerView.class);
        assertEquals(5001, flyerView.getFlyerId());
        // The view's private listener is read by reflection so taps can be sent with coordinates,
        // as a touch on the view would.
        FlyerView.FlyerViewListener listener = ReflectionHelpers.getField(flyerView, "listener");
        // Taps only find items once the listener's annotations list has been filled.
        TestBackend.waitFor(() -> !((List<?>) ReflectionHelpers.getField(listener, "annotations")).isEmpty());

        // The first tap on "Red apples" (0,0 200x100) finds no favourite list: the user names one.
        listener.onSingleTap(flyerView, new FlyerView.TapAnnotation(), 50, 40);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Weekly picks");
        // Confirming the name creates the list, and the item is added to it.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The message comes with the add's result, which may follow the saved list.
        TestBackend.waitFor(() -> favouriteKeywords().contains("Red apples") && storedLists().contains("Red apples")
                && texts(activity.getWindow().getDecorView()).contains("Added to Weekly picks/"));

        // The same point again takes the item off the list, on the device and in the app's view of
        // it.
        listener.onSingleTap(flyerView, new FlyerView.TapAnnotation(), 50, 40);
        TestBackend.waitFor(() -> !favouriteKeywords().contains("Red apples") && !storedLists().contains("Red apples"));

        // A web link of the flyer ("Recipes of the week", 0,1200 800x200) opens its page.
        listener.onSingleTap(flyerView, new FlyerView.TapAnnotation(), 400, 1300);
        assertEquals("https://flyer.example/recipes", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theFlyerTabListsTheFavouriteStoresFlyersAndOpensOne() {
        setFavouriteStore("1001");
        MainSectionsActivity main = startFlyerTab();
        assertEquals("Flyer", main.getSupportActionBar().getTitle());

        RecyclerView grid = main.findViewById(R.id.rv_flyer_grid);
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Without this pass, getChildAt would return null.
        layOut(grid);
        // Store 1001 has two current flyers and one past.
        assertTrue(texts(grid.getChildAt(0)), texts(grid.getChildAt(0)).startsWith("Weekly flyer/Prices valid from"));
        assertTrue(texts(grid.getChildAt(1)), texts(grid.getChildAt(1)).startsWith("Holiday specials/"));
        // The second cell is the holiday flyer, 5002.
        grid.getChildAt(1).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FlippFlyerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5002, ((FlyerViewData) next.getSerializableExtra("flyerViewData")).getFlyerId());
    }

    /**
     * Installs the geocoder shadow that the store tests define, for the locator's postal code
     * search.
     */
    @Test
    @Config(shadows = StoreJobsTest.PostalCodeGeocoder.class)
    public void withoutAFavouriteStoreThePostalCodePromptLeadsToAStoreAndItsFlyers() {
        setFavouriteStore(null);
        MainSectionsActivity main = startFlyerTab();

        RecyclerView grid = main.findViewById(R.id.rv_flyer_grid);
        // Without a favourite store the grid holds one cell, the postal code prompt.
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        layOut(grid);
        // The prompt's field and done button are found inside the grid.
        EditText postalCode = grid.findViewById(R.id.text_entry);
        postalCode.setText("B3L 1A3");
        grid.findViewById(R.id.done_button).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreLocatorActivity.class.getName(), next.getComponent().getClassName());
        // The postal code is handed on unchanged as the locator's search.
        assertEquals("B3L 1A3", next.getStringExtra("defaultSearch"));

        // The locator, in selection mode, makes the tapped store (Spring Garden, 1002) the favourite.
        StoreLocatorActivity locator = Robolectric.buildActivity(StoreLocatorActivity.class, next).setup().get();
        RecyclerView stores = find(locator.getWindow().getDecorView(), RecyclerView.class);
        // More than two items, so adapter position 2 exists before it is tapped.
        TestBackend.waitFor(() -> stores.getAdapter().getItemCount() > 2);
        layOut(stores);
        stores.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The locator finishes once a store has been picked in selection mode.
        TestBackend.waitFor(locator::isFinishing);

        // Back on the tab, the prompt gives way to that store's one flyer.
        TestBackend.waitFor(() -> layOut(grid) && grid.getAdapter().getItemCount() == 1 && grid.findViewById(R.id.text_entry) == null);
        grid.getChildAt(0).performClick();
        // Store 1002's one flyer is 5001.
        assertEquals(5001, ((FlyerViewData) shadowOf(main).getNextStartedActivity().getSerializableExtra("flyerViewData")).getFlyerId());
    }

    @Test
    public void allFlyersListsTheStoresFlyersAndOpensThePickedOne() {
        setFavouriteStore("1001");
        MainSectionsActivity main = startFlyerTab();
        FlyerFragment tab = find(main, FlyerFragment.class);

        // The header's "more flyers" button: this banner's flyer cells have no header.
        new PersonalizedFlyerHeaderCellNavigationDelegateProxy<>(tab.viewModel).navigateToMoreFlyers();
        // Both the fragment and its view must exist before the grid is looked up.
        TestBackend.waitFor(() -> find(main, AllFlyersFragment.class) != null && find(main, AllFlyersFragment.class).getView() != null);
        RecyclerView grid = find(main, AllFlyersFragment.class).getView().findViewById(R.id.rv_flyer_grid);
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        layOut(grid);
        // The first cell opens flyer 5001.
        grid.getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FlippFlyerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5001, ((FlyerViewData) next.getSerializableExtra("flyerViewData")).getFlyerId());
    }

    /**
     * Returns the first fragment of the type among the activity's fragment manager's fragments, or
     * null; child fragments are not searched.
     */
    private static <F extends Fragment> F find(MainSectionsActivity main, Class<F> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Opens the main screen and taps the bottom bar's flyer tab. */
    private static MainSectionsActivity startFlyerTab() {
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class).setup().get();
        main.findViewById(R.id.nav_flyers).performClick();
        // The flyer grid appears once the tab's fragment has its view.
        TestBackend.waitFor(() -> main.findViewById(R.id.rv_flyer_grid) != null);
        return main;
    }

    /** The texts a view shows, each followed by a slash. */
    private static String texts(View view) {
        // Subclasses such as EditText and Button count too, so their labels appear; an empty text
        // gives just "/".
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "/";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Exact specs fix the size at 1080x1920 whatever the view asks for; the result is always true
     * so the call fits in a waitFor condition.
     */
    private static boolean layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return true;
    }

    /** Sets (or, with null, clears) the user's favourite store, as the store locator leaves it. */
    private static void setFavouriteStore(String storeNumber) {
        UserService users = CoreScope.get().get(UserService.class);
        AtomicReference<UserPelranex> user = new AtomicReference<>();
        // The user is read just after subscribing, so this needs first() to deliver during
        // subscribe; otherwise user.get() is null on the next line.
        users.user().first().subscribe((token, value) -> user.set(value));
        user.get().setFavoriteStoreNumber(storeNumber);
        // The store's name is set to "Store " followed by its number, or cleared with the number.
        user.get().setFavoriteStoreName(storeNumber == null ? null : "Store " + storeNumber);
        user.get().setPushToken(null);
        // Writes the changed user back through the service the screens read.
        users.updateUser(user.get());
    }

    /** Sets the user's favourite store and returns one of its flyers as the controller lists them. */
    private static FlyerViewData flyerOfFavouriteStore(String storeNumber, int flyerId) {
        setFavouriteStore(storeNumber);
        AtomicReference<List<FlyerViewData>> flyers = new AtomicReference<>();
        SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> state = CoreScope.get().get(FlyerController.class).getFlyers();
        state.subscribe((token, value) -> {
            // Loading and failed states are skipped; only a successful list is kept for the wait.
            if (value != null && value.isSuccess()) {
                flyers.set(value.getData());
            }
        });
        TestBackend.waitFor(() -> flyers.get() != null);
        for (FlyerViewData flyer : flyers.get()) {
            if (flyer.getFlyerId() == flyerId) {
                return flyer;
            }
        }
        // A missing id fails the test and lists the flyers that were found.
        throw new AssertionError("no flyer " + flyerId + " in " + flyers.get());
    }

    /** The shopping lists as kept on the device. */
    private static String storedLists() {
        // The caller looks for an item name in this text with contains.
        return CoreScope.get().get(PersistenceService.class).loadAll().toString();
    }

    /** The keywords of the favourite shopping list, as the app reads them. */
    public static List<String> favouriteKeywords() {
        ShoppingListController lists = CoreScope.get().get(ShoppingListController.class);
        List<String> keywords = new ArrayList<>();
        AtomicReference<ShoppingListViewData> favourite = new AtomicReference<>();
        // Read synchronously through first(): if no successful favourite is delivered during
        // subscribe, an empty list is returned.
        lists.getFavouriteCartViewData().first().subscribe((token, result) -> {
            if (result.isSuccess()) {
                favourite.set(result.getResult());
            }
        });
        if (favourite.get() != null) {
            // The detail is also read during subscribe, and only items of the keyword type are
            // counted, by display name.
            lists.getShoppingListDetail(favourite.get()).first().subscribe((token, result) -> {
                if (result.isSuccess()) {
                    for (ShoppingListItemViewData item : result.getResult().getShoppingListItems()) {
                        if (item.getType() == ShoppingListItemViewData.Type.keyword) {
                            keywords.add(item.getKeywordViewData().getDisplayName());
                        }
                    }
                }
            });
        }
        return keywords;
    }

    /**
     * Depth-first: the view itself, then its children in order; returns the first match or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
