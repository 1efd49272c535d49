/*
 * Robolectric tests run shopping-list flows through the app's controllers and screens and check
 * both the views and what PersistenceService has saved. Each test first calls TestBackend.start
 * and reaches shared services through AndroidScope. One test adds, checks, unchecks and deletes
 * keywords on the detail screen. Another creates, renames, favourites and deletes lists from the
 * lists tab, using the cards' popup menus. ScreenMessages records what the recipe and flyer add
 * paths report. A shadow of FirebaseAnalytics records logged events so the share receiver's
 * tracking can be checked.
 */
package com.pelranex.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Paint;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.AndroidScope;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.components.ClearableEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.pelranex.controller.FlippController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.ShoppingListCreationDialogListener;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.impl.FlippProductViewDataImpl;
import com.pelranex.model.FlippProductImpl;
import com.pelranex.model.NoResults;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.recipe.ShareContentReceiver;
import com.pelranex.service.PersistenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import javax.annotation.Nonnull;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shopping-list jobs of the PELRANEX banner: lists kept on disk through the app's own
 * controller, service and cart operations, driven from the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListJobsTest {

    /** Opens the detail screen of the list. */
    private static ShoppingListDetailActivity openDetail(ShoppingListViewData list) {
        // setup() takes the activity through create, start and resume, so its binding and rows are
        // ready when this returns.
        return Robolectric.buildActivity(ShoppingListDetailActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoShoppingListDetailActivity()
                        .shoppingListViewData(list).build()).setup().get();
    }

    /** Types the keyword in the header field, ends it with Done and waits for its row. */
    private static void addKeyword(ShoppingListDetailActivity activity, String keyword) {
        ShoppingListDetailHeaderView header = activity.binding.shoppingListHeader;
        // Asserting focus makes a non-focusable field fail here rather than as a later timeout.
        assertTrue(header.itemText.requestFocus());
        header.itemText.setText(keyword);
        header.itemText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView recycler = activity.binding.included.shoppingListDetailContent.getRecyclerView();
        // stored() is one comma-joined string, so contains is a substring test: "Milk" would also
        // match a stored "Milk chocolate".
        TestBackend.waitFor(() -> row(recycler, keyword) != null && stored().contains(keyword));
    }

    private static ShoppingListViewData createList(String name) {
        ShoppingListController controller = AndroidScope.get().get(ShoppingListController.class);
        AtomicReference<CallbackResultViewData<ShoppingListViewData>> created = new AtomicReference<>();
        // The callback only records the result; waitFor then polls until it has arrived.
        controller.createShoppingList(name).subscribe((t, r) -> created.set(r));
        TestBackend.waitFor(() -> created.get() != null);
        // On failure, the assertion message is the callback's error.
        assertTrue(String.valueOf(created.get().getError()), created.get().isSuccess());
        return created.get().getResult();
    }

    /** Lays the list out and returns the name view of the row that shows the text, or null. */
    private static TextView row(RecyclerView recyclerView, String text) {
        // Measuring and laying out at a fixed 480 by 4000 pixels makes the RecyclerView bind rows
        // without a real window. The tall height keeps many rows attached at once.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            TextView name = recyclerView.getChildAt(i).findViewById(R.id.item_name);
            if (name != null && text.equals(name.getText().toString())) {
                return name;
            }
        }
        return null;
    }

    private static boolean struck(TextView view) {
        // A null view counts as not struck, so a missing row reads the same as an unchecked one.
        return view != null && (view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private static String stored() {
        // All saved strings are joined with commas, so checks against the result match substrings
        // across every stored list and item.
        return String.join(",", AndroidScope.get().get(PersistenceService.class).loadAll());
    }

    @Test
    public void listDetailAddsChecksAndDeletesKeywords() {
        TestBackend.start();
        ShoppingListViewData list = createList("Weekend");
        ShoppingListDetailActivity activity = openDetail(list);
        ShoppingListDetailContentView content = activity.binding.included.shoppingListDetailContent;
        RecyclerView recycler = content.getRecyclerView();

        // The user types two keywords in the header field, each ended with Done.
        addKeyword(activity, "Milk");
        addKeyword(activity, "Eggs");

        // A swipe to the right checks one row; the menu's check-all checks the rest.
        RecyclerView.ViewHolder milk = recycler.findContainingViewHolder(row(recycler, "Milk"));
        // Calling the adapter's onItemDismiss with RIGHT takes the same path as a right swipe,
        // without simulating the touch gesture.
        content.getAdapter().onItemDismiss(milk.getAdapterPosition(), ItemTouchHelper.RIGHT);
        // Both conditions together make sure the swipe checked only Milk.
        TestBackend.waitFor(() -> struck(row(recycler, "Milk")) && !struck(row(recycler, "Eggs")));
        // A RoboMenuItem carrying only the id is enough for the activity's menu handling.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_all));
        TestBackend.waitFor(() -> struck(row(recycler, "Eggs")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_uncheck_all));
        TestBackend.waitFor(() -> !struck(row(recycler, "Milk")) && !struck(row(recycler, "Eggs")));

        // A swipe to the left deletes the row, on screen and on disk.
        RecyclerView.ViewHolder eggs = recycler.findContainingViewHolder(row(recycler, "Eggs"));
        // The same dismiss call with LEFT takes the delete path instead of the check path.
        content.getAdapter().onItemDismiss(eggs.getAdapterPosition(), ItemTouchHelper.LEFT);
        // The row must be gone both from the screen and from storage, while Milk stays.
        TestBackend.waitFor(() -> row(recycler, "Eggs") == null && !stored().contains("Eggs"));
        assertNotNull(row(recycler, "Milk"));
    }

    /** The cards of the lists tab, laid out. */
    private static RecyclerView listsGrid(MainSectionsActivity activity) {
        // The same fixed measure and layout as row(), so the cards are bound before being read.
        RecyclerView grid = activity.findViewById(R.id.rv_shopping_lists_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        return grid;
    }

    /** The names on the cards of the lists tab. */
    private static List<String> cardNames(MainSectionsActivity activity) {
        RecyclerView grid = listsGrid(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Children without a list_name_edit field are skipped, so only list cards are named.
            EditText nameView = grid.getChildAt(i).findViewById(R.id.list_name_edit);
            if (nameView != null) {
                names.add(nameView.getText().toString());
            }
        }
        return names;
    }

    /** Waits for the condition; on a timeout, says what the tab shows and what is stored. */
    private static void await(MainSectionsActivity activity, BooleanSupplier condition) {
        // On a timeout, the condition's error is rethrown with what the cards, the controller and
        // the storage hold at that moment.
        try {
            TestBackend.waitFor(condition);
        } catch (AssertionError e) {
            // The cast to SCRATCHObservableImpl reads the controller's last delivered result
            // without subscribing again.
            CallbackResultViewData<List<ShoppingListViewData>> lists = ((SCRATCHObservableImpl<CallbackResultViewData<List<ShoppingListViewData>>>)
                    AndroidScope.get().get(ShoppingListController.class).getShoppingLists()).getLastResult();
            List<String> names = new ArrayList<>();
            for (ShoppingListViewData list : lists.getResult()) {
                names.add(list.getName());
            }
            // The original timeout is kept as the cause.
            throw new AssertionError("cards " + cardNames(activity) + ", controller " + names + ", stored " + stored(), e);
        }
    }

    /** The card of the list with that name, or null. */
    private static View listCard(MainSectionsActivity activity, String name) {
        RecyclerView grid = listsGrid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            EditText nameView = grid.getChildAt(i).findViewById(R.id.list_name_edit);
            if (nameView != null && name.equals(nameView.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static void typeAndPressReturn(EditText field, String text) {
        assertTrue(field.requestFocus());
        field.setText(text);
        // Passing the field's own imeOptions as the action code delivers whatever action the field
        // declares, as the keyboard's return key would.
        field.onEditorAction(field.getImeOptions());
    }

    private static ListView findListView(View view) {
        // A depth-first search for the first ListView under the view.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a card's "more" menu and taps the item at that index (0 rename, 1 delete). */
    private static void cardMenu(View card, int item) {
        card.findViewById(R.id.more_button).performClick();
        // Idling the main looper lets the popup post and show its window.
        ShadowLooper.idleMainLooper();
        // The popup menu shows as a list in a window of its own.
        ShadowWindowManagerImpl windows = Shadow.extract(card.getContext().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        ListView list = findListView(views.get(views.size() - 1));
        assertNotNull("no menu", list);
        // performItemClick gets an item view from the adapter, plus its position and id, as the
        // menu's own click listener expects.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, list.getAdapter().getItemId(item));
        // Idling again runs the action the menu item triggered.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTabCreatesRenamesFavouritesAndDeletesLists() {
        TestBackend.start();
        // selectedTab(2) opens the activity on the lists tab.
        MainSectionsActivity activity = Robolectric.buildActivity(MainSectionsActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoMainSectionsActivity().selectedTab(2).build())
                .setup().get();
        // Lets the tab's posted loading and layout run before the fields are looked up.
        ShadowLooper.idleMainLooper();

        // Create: a name typed in the last card, ended with the return key.
        EditText create = activity.findViewById(R.id.create_list_edit).findViewById(R.id.edit_text);
        // The create field is the inner edit_text of the create_list_edit component.
        typeAndPressReturn(create, "Barbecue");
        await(activity, () -> listCard(activity, "Barbecue") != null && stored().contains("Barbecue"));

        // A tap on the card opens the list in the tab, with the list's own actions.
        listCard(activity, "Barbecue").performClick();
        ShadowLooper.idleMainLooper();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        // The message shows what the container actually holds when it is not the detail fragment.
        assertTrue(String.valueOf(detail), detail instanceof ShoppingListDetailFragment);
        assertEquals("Barbecue", ((ShoppingListDetailFragment) detail).shoppingListViewData.getName());
        Menu actions = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(actions.findItem(R.id.action_share));
        assertNotNull(actions.findItem(R.id.action_check_all));
        // Going back returns to the card grid, so listCard can find the cards again.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        // Rename: from the card's menu, then a new name in the card's own field.
        cardMenu(listCard(activity, "Barbecue"), 0);
        EditText nameField = listCard(activity, "Barbecue").findViewById(R.id.list_name_edit);
        typeAndPressReturn(nameField, "Grill party");
        // Storage must no longer hold the old name at all, so the rename replaced it rather than
        // adding a list.
        await(activity, () -> listCard(activity, "Grill party") != null && stored().contains("Grill party")
                && !stored().contains("Barbecue"));

        // Favourite: the star of the card.
        listCard(activity, "Grill party").findViewById(R.id.favorite_button).performClick();
        // A card with the star selected shows that the favourite change reached the screen.
        await(activity, () -> {
            View card = listCard(activity, "Grill party");
            return card != null && card.findViewById(R.id.favorite_button).isSelected();
        });
        AtomicReference<CallbackResultViewData<ShoppingListViewData>> favourite = new AtomicReference<>();
        // The controller's favourite-list query confirms the change beyond the star's state.
        AndroidScope.get().get(ShoppingListController.class).getFavouriteCartViewData().subscribe((t, r) -> favourite.set(r));
        TestBackend.waitFor(() -> favourite.get() != null);
        assertEquals("Grill party", favourite.get().getResult().getName());

        // A collection on the way must not cut the tab off from the lists (the screen's combined
        // observable is held only weakly by its sources and subscribers).
        System.gc();

        // Delete: from the card's menu, confirmed in the dialog.
        cardMenu(listCard(activity, "Grill party"), 1);
        // The delete item opens a confirmation dialog, which is the latest dialog shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", dialog);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The list must disappear from both the grid and storage after the confirmation.
        await(activity, () -> listCard(activity, "Grill party") == null && !stored().contains("Grill party"));
    }

    @Test
    public void theCreateFieldReboundToAnotherCellLeavesTheFirstCellsName() {
        // The lists tab builds a new create cell on each refresh and binds it to the same field.
        TestBackend.start();
        MainSectionsActivity activity = Robolectric.buildActivity(MainSectionsActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoMainSectionsActivity().selectedTab(2).build())
                .setup().get();
        // Idling lets the tab finish building its cells before the field is looked up.
        ShadowLooper.idleMainLooper();
        ClearableEditText field = activity.findViewById(R.id.create_list_edit);
        TextFieldViewModelBase first = TextFieldViewModelBase.builder().text("Barbecue").build();
        TextFieldViewModelBase second = TextFieldViewModelBase.builder().text("Picnic").build();
        // Binding a second model to the same field must not write into the first model.
        field.setViewModel(first);
        field.setViewModel(second);
        // Each model still holds its own text, so the first binding was not overwritten when the
        // field was rebound.
        assertEquals("Barbecue", first.getText());
        assertEquals("Picnic", second.getText());
    }

    /** Records what the add-to-list paths tell the screen. */
    private static class ScreenMessages implements FlippController.OnFlippProductClickedListener {
        /**
         * Messages are kept in arrival order, and their prefixes tell success apart from error
         * paths.
         */
        final List<String> messages = new ArrayList<>();

        @Override public void showProductWasAddedMessage(String message) { messages.add("added " + message); }
        @Override public void showProductAddError(String message) { messages.add("error " + message); }
        /**
         * All error callbacks share the "error " prefix, so a test sees that an error occurred but
         * not which path raised it.
         */
        @Override public void showFavouriteShoppingListDetailFetchError(String message) { messages.add("error " + message); }
        @Override public void showCreateShoppingListDialog(@Nonnull ShoppingListCreationDialogListener callback) { messages.add("create dialog"); }
        @Override public void onFlippProductAddedToFavouriteShoppingList() { messages.add("flyer item added"); }
        @Override public void onFlippProductDeletedFromFavouriteShoppingList() { messages.add("flyer item removed"); }
        @Override public void showFlippProductDeleteError(@Nonnull String message) { messages.add("error " + message); }
    }

    @Test
    public void recipeIngredientsAndFlyerItemsGoToTheFavouriteList() {
        TestBackend.start();
        ShoppingListController controller = AndroidScope.get().get(ShoppingListController.class);
        // A second list exists, so the checks below show that items go to the list set as
        // favourite and not merely to the only list.
        createList("Errands");
        ShoppingListViewData pantry = createList("Pantry");
        AtomicReference<CallbackResultViewData<NoResults>> favourite = new AtomicReference<>();
        controller.setFavoriteShoppingList(pantry).subscribe((t, r) -> favourite.set(r));
        TestBackend.waitFor(() -> favourite.get() != null);
        // The favourite must be set before the add paths run, since they target the favourite
        // list.
        assertTrue(favourite.get().isSuccess());

        // The recipe screen's "add items to list" with two checked ingredients.
        ScreenMessages recipeScreen = new ScreenMessages();
        // The arguments are the keywords, the recipe's id and title, and the listener that
        // receives the screen messages.
        controller.onAddRecipeKeywordsToFavouriteListClicked(Arrays.asList("Flour", "Sugar"), "42", "Pound cake", recipeScreen);
        TestBackend.waitFor(() -> !recipeScreen.messages.isEmpty());
        assertTrue(recipeScreen.messages.toString(), recipeScreen.messages.get(0).startsWith("added "));
        // Another recipe whose "Flour " (trailing space) is already in the list: only Butter is added.
        controller.onAddRecipeKeywordsToFavouriteListClicked(Arrays.asList("Flour ", "Butter"), "43", "Shortbread", recipeScreen);
        TestBackend.waitFor(() -> recipeScreen.messages.size() == 2);
        assertTrue(recipeScreen.messages.toString(), recipeScreen.messages.get(1).startsWith("added "));

        // A tap on a flyer item adds its name to the favourite list, a second tap takes it out.
        FlippProductImpl apples = new FlippProductImpl();
        apples.setName("Gala apples");
        // The view data wraps the product with id "7" as a flyer item, which is the kind the flyer
        // tap path handles.
        FlippProductViewDataImpl item = new FlippProductViewDataImpl("7", apples, FlippProductViewData.FlippProductType.flyerItem);
        ScreenMessages flyerScreen = new ScreenMessages();
        FlippController flyer = AndroidScope.get().get(FlippController.class);
        // The first tap adds the product's name to the favourite list.
        flyer.onFlippProductClicked(item, flyerScreen);
        TestBackend.waitFor(() -> flyerScreen.messages.contains("flyer item added"));

        AtomicReference<CallbackResultViewData<ShoppingListDetailViewData>> detail = new AtomicReference<>();
        controller.getShoppingListDetail(pantry).subscribe((t, r) -> detail.set(r));
        // Waiting for at least four items allows earlier, shorter results to arrive first; the
        // exact set is checked after sorting.
        TestBackend.waitFor(() -> detail.get() != null && detail.get().getResult().getShoppingListItems().size() >= 4);
        List<String> names = new ArrayList<>();
        for (ShoppingListItemViewData entry : detail.get().getResult().getShoppingListItems()) {
            names.add(entry.getKeywordViewData().getDisplayName());
        }
        // sort(null) uses natural String order, so the check below does not depend on insertion
        // order.
        names.sort(null);
        // Flour appears once, so the trailing-space "Flour " was not added as a second item.
        assertEquals(Arrays.asList("Butter", "Flour", "Gala apples", "Sugar"), names);
        assertTrue(stored().contains("Gala apples"));

        // A second tap on the same item removes it from the list and from storage.
        flyer.onFlippProductClicked(item, flyerScreen);
        TestBackend.waitFor(() -> flyerScreen.messages.contains("flyer item removed") && !stored().contains("Gala apples"));
    }

    /** Records the events the app hands to Firebase Analytics. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingFirebaseAnalytics {
        /**
         * The list is static and shared by every test using this shadow, so it is cleared before
         * the call under test.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle parameters) {
            // A TreeMap sorts the Bundle's keys, so the string is stable. For example,
            // content_type, item_name and social_media_name print in that order. A null Bundle
            // prints as "{}".
            events.add(name + " " + (parameters == null ? "{}" : new TreeMap<String, Object>() {{
                for (String key : parameters.keySet()) {
                    put(key, parameters.get(key));
                }
            }}));
        }
    }

    /**
     * The Config shadows FirebaseAnalytics with the recorder and instruments the analytics package
     * so the shadow can replace its methods.
     */
    @Test
    @Config(shadows = RecordingFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void shareOpensTheChooserAndTheChosenAppIsTrackedInFirebase() {
        TestBackend.start();
        ShoppingListDetailActivity activity = openDetail(createList("Picnic"));
        // A keyword is added first, so the shared text is not empty.
        addKeyword(activity, "Bread");

        // Share opens the system chooser with the list as text.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // Null here means the share action started no activity at all.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("share started nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text begins with the list's only keyword.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bread"));

        // The user picks an email app: the system sends the chooser's callback intent, with the
        // chosen component added, to ShareContentReceiver.
        PendingIntent callback = PendingIntent.getBroadcast(activity, 0, new Intent(activity, ShareContentReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // With FLAG_NO_CREATE, the lookup returns only an already existing PendingIntent, so
        // non-null shows the share registered a callback aimed at ShareContentReceiver.
        assertNotNull("no chooser callback", callback);
        // Copies the saved callback intent and adds the chosen component, as the system does when
        // the user picks a target.
        Intent delivered = new Intent(shadowOf(callback).getSavedIntent())
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail"));
        // Clears events logged earlier in the test, so only the receiver's event is checked.
        RecordingFirebaseAnalytics.events.clear();
        // The receiver is called directly with the delivered intent, which is what a broadcast
        // would do.
        new ShareContentReceiver().onReceive(activity, delivered);

        // The chosen mail component must be logged as social_media_name=email for a shopping-list
        // share, with an empty item_name.
        assertTrue(RecordingFirebaseAnalytics.events.toString(), RecordingFirebaseAnalytics.events.contains(
                "share {content_type=shopping_list, item_name=, social_media_name=email}"));
    }
}
