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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.AndroidScope;
import com.pelranex.CoreScope;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.recipe.ShareContentReceiver;
import com.pelranex.service.PersistenceService;

import org.junit.After;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The shopping-list jobs of the PELRANEX banner: lists kept on disk through the app's own
 * controller, service and cart operations, driven from the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListJobsTest {

    /**
     * Each test's Application runs the bootstrap, which registers the monitoring tools once on a
     * singleton of the process-wide scopes; a later Application in the same sandbox would find
     * them registered and fail. The scopes are dropped after each test, as a new process would.
     */
    @After
    public void dropTheScopes() throws Exception {
        for (Class<?> scope : new Class<?>[]{AndroidScope.class, CoreScope.class}) {
            Field instance = scope.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field barrier = scope.getDeclaredField("reentryBarrier");
            barrier.setAccessible(true);
            ((AtomicBoolean) barrier.get(null)).set(false);
        }
    }

    /** Opens the detail screen of the list. */
    private static ShoppingListDetailActivity openDetail(ShoppingListViewData list) {
        return Robolectric.buildActivity(ShoppingListDetailActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoShoppingListDetailActivity()
                        .shoppingListViewData(list).build()).setup().get();
    }

    /** Types the keyword in the header field, ends it with Done and waits for its row. */
    private static void addKeyword(ShoppingListDetailActivity activity, String keyword) {
        ShoppingListDetailHeaderView header = activity.binding.shoppingListHeader;
        assertTrue(header.itemText.requestFocus());
        header.itemText.setText(keyword);
        header.itemText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView recycler = activity.binding.included.shoppingListDetailContent.getRecyclerView();
        TestBackend.waitFor(() -> row(recycler, keyword) != null && stored().contains(keyword));
    }

    private static ShoppingListViewData createList(String name) {
        ShoppingListController controller = AndroidScope.get().get(ShoppingListController.class);
        AtomicReference<CallbackResultViewData<ShoppingListViewData>> created = new AtomicReference<>();
        controller.createShoppingList(name).subscribe((t, r) -> created.set(r));
        TestBackend.waitFor(() -> created.get() != null);
        assertTrue(String.valueOf(created.get().getError()), created.get().isSuccess());
        return created.get().getResult();
    }

    /** Lays the list out and returns the name view of the row that shows the text, or null. */
    private static TextView row(RecyclerView recyclerView, String text) {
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
        return view != null && (view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private static String stored() {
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
        content.getAdapter().onItemDismiss(milk.getAdapterPosition(), ItemTouchHelper.RIGHT);
        TestBackend.waitFor(() -> struck(row(recycler, "Milk")) && !struck(row(recycler, "Eggs")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_all));
        TestBackend.waitFor(() -> struck(row(recycler, "Eggs")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_uncheck_all));
        TestBackend.waitFor(() -> !struck(row(recycler, "Milk")) && !struck(row(recycler, "Eggs")));

        // A swipe to the left deletes the row, on screen and on disk.
        RecyclerView.ViewHolder eggs = recycler.findContainingViewHolder(row(recycler, "Eggs"));
        content.getAdapter().onItemDismiss(eggs.getAdapterPosition(), ItemTouchHelper.LEFT);
        TestBackend.waitFor(() -> row(recycler, "Eggs") == null && !stored().contains("Eggs"));
        assertNotNull(row(recycler, "Milk"));
    }

    /** The cards of the lists tab, laid out. */
    private static RecyclerView listsGrid(MainSectionsActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv_shopping_lists_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        return grid;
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
        field.onEditorAction(field.getImeOptions());
    }

    private static ListView findListView(View view) {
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
        ShadowLooper.idleMainLooper();
        // The popup menu shows as a list in a window of its own.
        ShadowWindowManagerImpl windows = Shadow.extract(card.getContext().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        ListView list = findListView(views.get(views.size() - 1));
        assertNotNull("no menu", list);
        list.performItemClick(list.getAdapter().getView(item, null, list), item, list.getAdapter().getItemId(item));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTabCreatesRenamesFavouritesAndDeletesLists() {
        TestBackend.start();
        MainSectionsActivity activity = Robolectric.buildActivity(MainSectionsActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoMainSectionsActivity().selectedTab(2).build())
                .setup().get();
        ShadowLooper.idleMainLooper();

        // Create: a name typed in the last card, ended with the return key.
        EditText create = activity.findViewById(R.id.create_list_edit).findViewById(R.id.edit_text);
        typeAndPressReturn(create, "Barbecue");
        TestBackend.waitFor(() -> listCard(activity, "Barbecue") != null && stored().contains("Barbecue"));

        // Rename: from the card's menu, then a new name in the card's own field.
        cardMenu(listCard(activity, "Barbecue"), 0);
        EditText nameField = listCard(activity, "Barbecue").findViewById(R.id.list_name_edit);
        typeAndPressReturn(nameField, "Grill party");
        TestBackend.waitFor(() -> listCard(activity, "Grill party") != null && stored().contains("Grill party")
                && !stored().contains("Barbecue"));

        // Favourite: the star of the card.
        listCard(activity, "Grill party").findViewById(R.id.favorite_button).performClick();
        TestBackend.waitFor(() -> {
            View card = listCard(activity, "Grill party");
            return card != null && card.findViewById(R.id.favorite_button).isSelected();
        });
        AtomicReference<CallbackResultViewData<ShoppingListViewData>> favourite = new AtomicReference<>();
        AndroidScope.get().get(ShoppingListController.class).getFavouriteCartViewData().subscribe((t, r) -> favourite.set(r));
        TestBackend.waitFor(() -> favourite.get() != null);
        assertEquals("Grill party", favourite.get().getResult().getName());

        // Delete: from the card's menu, confirmed in the dialog.
        cardMenu(listCard(activity, "Grill party"), 1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", dialog);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.waitFor(() -> listCard(activity, "Grill party") == null && !stored().contains("Grill party"));
    }

    /** Records the events the app hands to Firebase Analytics. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingFirebaseAnalytics {
        static final List<String> events = new ArrayList<>();

        @Implementation
        public void logEvent(String name, Bundle parameters) {
            events.add(name + " " + (parameters == null ? "{}" : new TreeMap<String, Object>() {{
                for (String key : parameters.keySet()) {
                    put(key, parameters.get(key));
                }
            }}));
        }
    }

    @Test
    @Config(shadows = RecordingFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void shareOpensTheChooserAndTheChosenAppIsTrackedInFirebase() {
        // Lists are kept on disk. This test runs in a sandbox of its own (Firebase Analytics
        // instrumented), where the stand-in, already listening in the default sandbox, is not
        // started again; the build's environment.baseUrl points at it either way.
        ShoppingListDetailActivity activity = openDetail(createList("Picnic"));
        addKeyword(activity, "Bread");

        // Share opens the system chooser with the list as text.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("share started nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bread"));

        // The user picks an email app: the system sends the chooser's callback intent, with the
        // chosen component added, to ShareContentReceiver.
        PendingIntent callback = PendingIntent.getBroadcast(activity, 0, new Intent(activity, ShareContentReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull("no chooser callback", callback);
        Intent delivered = new Intent(shadowOf(callback).getSavedIntent())
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail"));
        RecordingFirebaseAnalytics.events.clear();
        new ShareContentReceiver().onReceive(activity, delivered);

        assertTrue(RecordingFirebaseAnalytics.events.toString(), RecordingFirebaseAnalytics.events.contains(
                "share {content_type=shopping_list, item_name=, social_media_name=email}"));
    }
}
