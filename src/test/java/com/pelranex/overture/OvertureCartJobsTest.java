package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.Henson;
import com.pelranex.R;
import com.pelranex.order.OrderDetailsActivity;
import com.pelranex.order.OrderHistoryActivity;
import com.pelranex.order.OrderInfo;
import com.pelranex.productdetails.ProductDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.concurrent.atomic.AtomicReference;

/** The Overture cart and order jobs, run as the IGA banner by a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class OvertureCartJobsTest {

    @Before
    public void signInAsIga() {
        OvertureBanner.use(Banner.IGA);
        OvertureBanner.signIn("marie@example.com", "secret1");
        // The store the customer shops at, chosen after signing in (the cart goes with it).
        OvertureBanner.chooseStore("8130");
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void productAddedToTheCartIsPricedAndItsQuantityChanged() {
        ProductController products = CoreScope.get().get(ProductController.class);
        AtomicReference<ProductViewData> apples = new AtomicReference<>();
        products.getProductByProductId("p-100", products.getPriceValidityViewData()).subscribe((token, result) -> apples.set(result.getResult()));
        TestBackend.waitFor(() -> apples.get() != null);

        ShoppingListController lists = CoreScope.get().get(ShoppingListController.class);
        AtomicReference<CallbackResultViewData<?>> added = new AtomicReference<>();
        lists.updateCartWithProductQuantity(apples.get(), 2).subscribe((token, result) -> added.set(result));
        TestBackend.waitFor(() -> added.get() != null);
        assertTrue(String.valueOf(added.get().getError()), added.get().isSuccess());
        ShoppingCartService carts = CoreScope.get().get(ShoppingCartService.class);
        TestBackend.waitFor(() -> cart(carts) != null && cart(carts).itemCount() == 2);
        assertEquals(7.98, cart(carts).total(), 0.001);

        AtomicReference<CallbackResultViewData<?>> changed = new AtomicReference<>();
        lists.updateCartWithProductQuantity(apples.get(), 3).subscribe((token, result) -> changed.set(result));
        TestBackend.waitFor(() -> changed.get() != null);
        assertTrue(String.valueOf(changed.get().getError()), changed.get().isSuccess());
        TestBackend.waitFor(() -> cart(carts).itemCount() == 3);
        assertEquals(11.97, cart(carts).total(), 0.001);
    }

    @Test
    public void orderHistoryListsTheCustomersOrdersNewestFirstAndOpensOne() {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        TestBackend.waitFor(() -> history.findViewById(R.id.order_history_row_root) != null);

        // The newest order: 5.99 + 2 x 3.49 + 3 x 1.69.
        assertEquals("6", ((TextView) history.findViewById(R.id.order_history_row_item_count)).getText().toString());
        assertTrue(((TextView) history.findViewById(R.id.order_history_row_price)).getText().toString().contains("18.04"));
        history.findViewById(R.id.order_history_row_root).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void orderDetailFetchesTheOrderByItsNumberAndListsItsLines() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoOrderDetailsActivity()
                .orderInfo(new OrderInfo("IGA-100231", null, null)).build();
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        RecyclerView lines = detail.findViewById(R.id.order_details_recycler_view);
        TestBackend.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);

        // A line of the order: 2 x Gala Apples at 3.99 (the milk, and the footer, follow).
        List<String> texts = new ArrayList<>();
        collectTexts(lines.getChildAt(0), texts);
        assertTrue(String.valueOf(texts), texts.containsAll(Arrays.asList("Gala Apples", "2", "$7.98")));
        assertTrue(lines.getAdapter().getItemCount() >= 2);

        // The line opens the product's detail screen, its name in the toolbar.
        lines.getChildAt(0).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, product).setup().get();
        assertEquals("Gala Apples", screen.getSupportActionBar().getTitle());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Cart cart(ShoppingCartService carts) {
        AtomicReference<Cart> cart = new AtomicReference<>();
        carts.shoppingCart().first().subscribe((token, value) -> cart.set(value));
        return cart.get();
    }
}
