package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.AndroidScope;
import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.controller.OnlineOrderTimeSlotController;
import com.pelranex.controller.OrderController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.presenter.shoppinglists.impl.ShoppingListDetailPresenterOverture;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;
import com.pelranex.controller.viewdata.OrderGroupViewData;
import com.pelranex.controller.viewdata.OrderViewData;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The Overture checkout jobs, run as the IGA banner by a signed-in customer of store 8130. */
@RunWith(RobolectricTestRunner.class)
public class OvertureCheckoutJobsTest {

    @Before
    public void signInAsIga() {
        OvertureBanner.use(Banner.IGA);
        OvertureBanner.signIn("marie@example.com", "secret1");
        OvertureBanner.chooseStore("8130");
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void checkoutAtTheCustomersStoreStartsTheNativeCheckout() {
        // (At the banner's featured store a store is asked for first: OvertureStartCheckoutJobsTest.)
        addToCart("p-100", 9);
        List<String> calls = new CopyOnWriteArrayList<>();
        ShoppingListDetailPresenterOverture presenter = (ShoppingListDetailPresenterOverture) CoreScope.get().get(ShoppingListDetailPresenter.class);
        presenter.attachListener((ShoppingListDetailPresenter.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShoppingListDetailPresenter.Listener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    return null;
                }));
        presenter.performFooterAction();
        TestBackend.waitFor(() -> calls.contains("navigateToNativeCheckout") || calls.stream().anyMatch(c -> c.startsWith("onFailedToInitiateCheckout") || c.startsWith("showThemed")));
        assertTrue(calls.toString(), calls.contains("navigateToNativeCheckout"));
        presenter.detachListener();
    }

    @Test
    public void checkoutStepsReserveATimeSlot() {
        addToCart("p-100", 9);
        CheckoutService checkout = CoreScope.get().get(CheckoutService.class);
        AtomicReference<SCRATCHOperationResult<Void>> started = new AtomicReference<>();
        checkout.initiateCheckout().first().subscribe((token, result) -> started.set(result));
        TestBackend.waitFor(() -> started.get() != null);
        assertTrue(String.valueOf(started.get().getErrors()), started.get().isSuccess());

        // Time slots: the first one open is reserved.
        AtomicReference<SCRATCHOperationResult<List<TimeSlot>>> slots = new AtomicReference<>();
        checkout.getAvailableTimeSlots().first().subscribe((token, result) -> slots.set(result));
        TestBackend.waitFor(() -> slots.get() != null);
        assertTrue(String.valueOf(slots.get().getErrors()), slots.get().isSuccess());
        TimeSlot day = slots.get().getSuccessValue().get(0);
        AtomicReference<SCRATCHOperationResult<Void>> reserved = new AtomicReference<>();
        checkout.reserveTimeSlot(day.date(), day.slots().get(0)).first().subscribe((token, result) -> reserved.set(result));
        TestBackend.waitFor(() -> reserved.get() != null);
        assertTrue(String.valueOf(reserved.get().getErrors()), reserved.get().isSuccess());

        // The slot is the cart's now.
        AtomicReference<SCRATCHOperationResult<List<TimeSlot>>> after = new AtomicReference<>();
        checkout.getAvailableTimeSlots().first().subscribe((token, result) -> after.set(result));
        TestBackend.waitFor(() -> after.get() != null);
        assertTrue(after.get().getSuccessValue().get(0).slots().get(0).isSelected());

        // The order is placed (pay on reception) from the cart's lines and listed among the customer's orders.
        // (The promise itself is not awaited: with no payment chosen on the cart, the purchase analytics
        // throw on its empty payments before the order is handed back; the payment step has no stand-in yet.)
        checkout.completeUponReceptionPaymentCheckout();
        TestBackend.waitFor(() -> pastOrders().stream().anyMatch(listed -> listed.getItemCount() == 9));
    }

    private static List<OrderViewData> pastOrders() {
        AtomicReference<List<OrderGroupViewData>> orders = new AtomicReference<>();
        CoreScope.get().get(OrderController.class).getPastOrders(0).subscribe((token, result) -> {
            if (!result.isLoading()) {
                orders.set(result.getResult());
            }
        });
        TestBackend.waitFor(() -> orders.get() != null);
        List<OrderViewData> listed = new java.util.ArrayList<>();
        orders.get().forEach(group -> listed.addAll(group.getOrderViewDataList()));
        return listed;
    }

    private static void addToCart(String productId, int quantity) {
        ProductController products = CoreScope.get().get(ProductController.class);
        AtomicReference<ProductViewData> product = new AtomicReference<>();
        products.getProductByProductId(productId, products.getPriceValidityViewData()).subscribe((token, result) -> product.set(result.getResult()));
        TestBackend.waitFor(() -> product.get() != null);
        AtomicReference<CallbackResultViewData<?>> added = new AtomicReference<>();
        CoreScope.get().get(ShoppingListController.class).updateCartWithProductQuantity(product.get(), quantity).subscribe((token, result) -> added.set(result));
        TestBackend.waitFor(() -> added.get() != null);
        assertTrue(String.valueOf(added.get().getError()), added.get().isSuccess());
    }

    @Test
    public void timeSlotBannerShowsTheNextSlotsOfTheFavouriteStore() {
        AtomicReference<OnlineOrderTimeSlot> slots = new AtomicReference<>();
        CoreScope.get().get(OnlineOrderTimeSlotController.class).getOnlineOrderTimeSlot().subscribe((token, result) -> {
            if (result.isSuccess() && result.getSuccessValue() != null) {
                slots.set(result.getSuccessValue());
            }
        });
        TestBackend.waitFor(() -> slots.get() != null);

        OnlineOrderTimeSlotViewModel banner = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(OnlineOrderTimeSlotViewModel.class, OnlineOrderTimeSlot.class, slots.get());
        assertEquals("IGA Plateau", banner.getStoreName().getText());
        assertEquals("4300 Saint-Denis St, Montreal,", banner.getAddressLineWithNameAndCity().getText());
        assertEquals(2, banner.delivery().timeSlots().size());
        assertEquals("10:00 - 12:00", banner.delivery().timeSlots().get(0).getTimeRange().getText());
        assertEquals(2, banner.pickUp().timeSlots().size());
        assertEquals("9:00 - 10:00", banner.pickUp().timeSlots().get(0).getTimeRange().getText());
    }
}
