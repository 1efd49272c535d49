package com.pelranex.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.AndroidScope;
import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.service.PersistenceService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The shopping-list jobs of the PELRANEX banner: lists kept on disk through the app's own
 * controller, service and cart operations, driven from the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListJobsTest {

    @Before
    public void setUp() {
        TestBackend.start();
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
    public void listDetailAddsChecksSharesAndDeletesKeywords() {
        ShoppingListViewData list = createList("Weekend");
        ShoppingListDetailActivity activity = Robolectric.buildActivity(ShoppingListDetailActivity.class,
                Henson.with(RuntimeEnvironment.getApplication()).gotoShoppingListDetailActivity()
                        .shoppingListViewData(list).build()).setup().get();
        ShoppingListDetailContentView content = activity.binding.included.shoppingListDetailContent;
        RecyclerView recycler = content.getRecyclerView();

        // The user types two keywords in the header field, each ended with Done.
        ShoppingListDetailHeaderView header = activity.binding.shoppingListHeader;
        assertTrue(header.itemText.requestFocus());
        for (String keyword : new String[]{"Milk", "Eggs"}) {
            header.itemText.setText(keyword);
            header.itemText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TestBackend.waitFor(() -> row(recycler, keyword) != null && stored().contains(keyword));
        }

        // A swipe to the right checks one row; the menu's check-all checks the rest.
        RecyclerView.ViewHolder milk = recycler.findContainingViewHolder(row(recycler, "Milk"));
        content.getAdapter().onItemDismiss(milk.getAdapterPosition(), ItemTouchHelper.RIGHT);
        TestBackend.waitFor(() -> struck(row(recycler, "Milk")) && !struck(row(recycler, "Eggs")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_all));
        TestBackend.waitFor(() -> struck(row(recycler, "Eggs")));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_uncheck_all));
        TestBackend.waitFor(() -> !struck(row(recycler, "Milk")) && !struck(row(recycler, "Eggs")));

        // Share opens the chooser with the list as text.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("share started nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Milk") && text.contains("Eggs"));

        // A swipe to the left deletes the row, on screen and on disk.
        RecyclerView.ViewHolder eggs = recycler.findContainingViewHolder(row(recycler, "Eggs"));
        content.getAdapter().onItemDismiss(eggs.getAdapterPosition(), ItemTouchHelper.LEFT);
        TestBackend.waitFor(() -> row(recycler, "Eggs") == null && !stored().contains("Eggs"));
        assertNotNull(row(recycler, "Milk"));
    }
}
