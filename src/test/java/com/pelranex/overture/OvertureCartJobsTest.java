package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.order.OrderDetailsActivity;
import com.pelranex.order.OrderHistoryActivity;
import com.pelranex.order.OrderInfo;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.shoppinglist.ShoppingListDetailActivity;
import static com.pelranex.ViewTexts.texts;
import com.pelranex.productdetails.ProductDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.concurrent.atomic.AtomicReference;

/** The Overture cart and order jobs, run as the IGA banner by a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class OvertureCartJobsTest {

    @Before
    public void signInAsIga() {
        // The banner has to come first. use bootstraps the scopes that the later CoreScope
        // lookups, including the sign-in, are served from.
        OvertureBanner.use(Banner.IGA);
        OvertureBanner.signIn("marie@example.com", "secret1");
        // The store the customer shops at, chosen after signing in (the cart goes with it).
        OvertureBanner.chooseStore("8130");
    }

    @After
    public void restore() {
        // JUnit runs this even when the test fails, so the kill-switch properties and the banner
        // set by use are always put back.
        OvertureBanner.restore();
    }

    @Test
    public void theCartTabShowsTheRowsAndTotalsAndTakesAQuantityAndAPromoCode() {
        // Two apples in the cart, as the product screen adds them.
        ProductController products = CoreScope.get().get(ProductController.class);
        AtomicReference<ProductViewData> apples = new AtomicReference<>();
        // The product is fetched before the cart update because the update takes a
        // ProductViewData, not an id. The price validity argument comes from the same controller.
        products.getProductByProductId("p-100", products.getPriceValidityViewData()).subscribe((token, result) -> apples.set(result.getResult()));
        TestBackend.waitFor(() -> apples.get() != null);
        AtomicReference<CallbackResultViewData<?>> added = new AtomicReference<>();
        // Asks for 2 of the product. At 3.99 each, this is the $7.98 the cart screen is expected
        // to show below.
        CoreScope.get().get(ShoppingListController.class).updateCartWithProductQuantity(apples.get(), 2).subscribe((token, result) -> added.set(result));
        TestBackend.waitFor(() -> added.get() != null);
        assertTrue(String.valueOf(added.get().getError()), added.get().isSuccess());

        // The bottom bar's cart item opens the cart screen.
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class).setup().get();
        // In Robolectric, the click only records the Intent and does not launch anything. The test
        // reads that intent and builds the cart activity from it itself.
        View cartItem = main.findViewById(R.id.nav_cart);
        assertEquals(View.VISIBLE, cartItem.getVisibility());
        cartItem.performClick();
        TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingListDetailActivity.class.getName(), opened.getComponent().getClassName());
        ShoppingListDetailActivity cart = Robolectric.buildActivity(ShoppingListDetailActivity.class, opened).setup().get();
        RecyclerView rows = cart.findViewById(R.id.shopping_list_detail_recycler_view);
        View totals = cart.findViewById(R.id.checkout_button);
        // Rows and totals fill in asynchronously. Waiting for both texts keeps the assertion below
        // from reading a half-filled screen.
        TestBackend.waitFor(() -> texts(rows).contains("Gala Apples") && texts(totals).contains("$7.98"));
        assertTrue(String.valueOf(texts(totals)), texts(totals).containsAll(Arrays.asList("Number of items", "2", "Subtotal", "Total")));

        // One more apple, through the row's quantity panel: saved once the panel closes.
        rows.findViewById(R.id.quantity_button).performClick();
        rows.findViewById(R.id.increase).performClick();
        // idleFor moves the main looper's clock ahead five seconds, which runs delayed messages
        // that idle alone would leave queued. After that, three apples at 3.99 should give $11.97.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.waitFor(() -> texts(totals).contains("$11.97"));

        // A code the store does not know is refused; a known one takes its amount off the total.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TestBackend.waitFor(() -> rows.findViewById(R.id.promo_code) != null);
        EditText code = rows.findViewById(R.id.promo_code);
        code.setText("NOPE");
        rows.findViewById(R.id.promo_apply).performClick();
        // The refusal is shown outside the list and totals, so the whole decor view's text is
        // searched.
        TestBackend.waitFor(() -> texts(cart.getWindow().getDecorView()).contains("Coupon NOPE was not found."));
        assertFalse(texts(totals).contains("Discount"));
        code.setText("SAVE5");
        rows.findViewById(R.id.promo_apply).performClick();
        TestBackend.waitFor(() -> texts(totals).contains("Discount"));
        // 11.97 - 5.00 = 6.97, so the subtotal, the discount and the new total must all appear.
        assertTrue(String.valueOf(texts(totals)), texts(totals).containsAll(Arrays.asList("$11.97", "-$5.00", "$6.97")));
        assertTrue(String.valueOf(texts(rows)), texts(rows).containsAll(Arrays.asList("SAVE5", "$5 off your order")));

        // Taken off again, the cart is back to its full total.
        rows.findViewById(R.id.cancel_promo).performClick();
        // Both parts are needed: the discount line gone, and the total back to the undiscounted
        // 11.97.
        TestBackend.waitFor(() -> !texts(totals).contains("Discount") && texts(totals).contains("$11.97"));
    }

    @Test
    public void orderHistoryListsTheCustomersOrdersNewestFirstAndOpensOne() {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        // Rows arrive from the backend asynchronously. The first match is the first row, which is
        // the newest order.
        TestBackend.waitFor(() -> history.findViewById(R.id.order_history_row_root) != null);

        // The newest order: 5.99 + 2 x 3.49 + 3 x 1.69.
        assertEquals("6", ((TextView) history.findViewById(R.id.order_history_row_item_count)).getText().toString());
        // contains, so the check holds whatever text is formatted around the amount.
        assertTrue(((TextView) history.findViewById(R.id.order_history_row_price)).getText().toString().contains("18.04"));
        history.findViewById(R.id.order_history_row_root).performClick();
        // No wait comes before this, so the click must start the activity right away.
        // getNextStartedActivity also removes the intent it returns.
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void orderDetailFetchesTheOrderByItsNumberAndListsItsLines() {
        // Only the order number is given to the screen. Its lines must be fetched by that number
        // before the adapter fills.
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoOrderDetailsActivity()
                .orderInfo(new OrderInfo("IGA-100231", null, null)).build();
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        RecyclerView lines = detail.findViewById(R.id.order_details_recycler_view);
        TestBackend.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);

        // A line of the order: 2 x Gala Apples at 3.99 (the milk, and the footer, follow).
        List<String> texts = new ArrayList<>();
        // Only the first child, the order's first line, is read. collectTexts flattens its nested
        // TextViews into one list.
        collectTexts(lines.getChildAt(0), texts);
        // 2 x 3.99 = 7.98.
        assertTrue(String.valueOf(texts), texts.containsAll(Arrays.asList("Gala Apples", "2", "$7.98")));
        assertTrue(lines.getAdapter().getItemCount() >= 2);

        // Share opens the system's share sheet with the fetched order as text, and no error.
        detail.findViewById(R.id.action_share).performClick();
        // Running the main looper lets the share work finish before the error text and the started
        // intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertFalse(String.valueOf(shown), shown.contains(detail.getString(R.string.shopping_list_share_error)));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertTrue("share started nothing", chooser != null && Intent.ACTION_CHOOSER.equals(chooser.getAction()));
        // The chooser carries the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("Gala Apples"));

        // The line opens the product's detail screen, its name in the toolbar.
        lines.getChildAt(0).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        // The product screen is built from the intent the line's click recorded, as with the cart
        // screen above.
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, product).setup().get();
        assertEquals("Gala Apples", screen.getSupportActionBar().getTitle());
    }

    /**
     * Walks the view tree depth-first and appends each TextView's text in child order. Views that
     * are neither a TextView nor a ViewGroup add nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
