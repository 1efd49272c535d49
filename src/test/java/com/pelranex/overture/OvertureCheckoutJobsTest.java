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
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.CheckoutSummaryPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.payment.CheckoutPaymentPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.receipt.CheckoutReceiptPresenter;
import com.pelranex.presenter.receipt.viewData.CheckoutReceiptViewData;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.review.CheckoutReviewPresenter;
import com.pelranex.presenter.review.viewdata.impl.CheckoutReviewPaymentDetailsViewDataImpl;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The Overture checkout jobs, run as the IGA banner by a signed-in customer of store 8130. */
@RunWith(RobolectricTestRunner.class)
public class OvertureCheckoutJobsTest {

    /**
     * JUnit makes a new instance for each test, so this list keeps only the current test's proxies
     * reachable and is dropped with it.
     */
    private final List<Object> screens = new java.util.ArrayList<>();

    @Before
    public void signInAsIga() {
        OvertureBanner.use(Banner.IGA);
        OvertureBanner.signIn("marie@example.com", "secret1");
        // The checkout, its slots and the order history checked later all belong to this store.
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
        // A concurrent list, so calls appended by the proxy and the wait's reads of the list need
        // no locking.
        List<String> calls = new CopyOnWriteArrayList<>();
        ShoppingListDetailPresenterOverture presenter = (ShoppingListDetailPresenterOverture) CoreScope.get().get(ShoppingListDetailPresenter.class);
        // Stands in for the cart screen. Each call is recorded as its name plus Arrays.toString of
        // its arguments, if any, and returns null. A call with arguments is recorded like
        // "showThemed[x]", so the exact match on "navigateToNativeCheckout" requires a call
        // without arguments.
        ShoppingListDetailPresenter.Listener screen = (ShoppingListDetailPresenter.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShoppingListDetailPresenter.Listener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    return null;
                });
        // Held here because presenters hold their screens weakly.
        screens.add(screen);
        presenter.attachListener(screen);
        presenter.performFooterAction();
        // The wait also ends on either failure, so a refused checkout fails the next assertion
        // with the recorded calls listed instead of timing out.
        TestBackend.waitFor(() -> calls.contains("navigateToNativeCheckout") || calls.stream().anyMatch(c -> c.startsWith("onFailedToInitiateCheckout") || c.startsWith("showThemed")));
        assertTrue(calls.toString(), calls.contains("navigateToNativeCheckout"));
        presenter.detachListener();
    }

    @Test
    public void checkoutStepsFromTheTimeSlotThroughPaymentAndReviewToTheReceipt() {
        addToCart("p-100", 9);
        CheckoutService checkout = CoreScope.get().get(CheckoutService.class);
        AtomicReference<SCRATCHOperationResult<Void>> started = new AtomicReference<>();
        // first() takes one result. The slot, payment and review steps below run against the
        // checkout opened here.
        checkout.initiateCheckout().first().subscribe((token, result) -> started.set(result));
        TestBackend.waitFor(() -> started.get() != null);
        assertTrue(String.valueOf(started.get().getErrors()), started.get().isSuccess());

        // Time slots: the first one open is reserved.
        AtomicReference<SCRATCHOperationResult<List<TimeSlot>>> slots = new AtomicReference<>();
        checkout.getAvailableTimeSlots().first().subscribe((token, result) -> slots.set(result));
        TestBackend.waitFor(() -> slots.get() != null);
        assertTrue(String.valueOf(slots.get().getErrors()), slots.get().isSuccess());
        // reserveTimeSlot takes a day's date and one of its slots; the first of each is used.
        TimeSlot day = slots.get().getSuccessValue().get(0);
        AtomicReference<SCRATCHOperationResult<Void>> reserved = new AtomicReference<>();
        checkout.reserveTimeSlot(day.date(), day.slots().get(0)).first().subscribe((token, result) -> reserved.set(result));
        TestBackend.waitFor(() -> reserved.get() != null);
        assertTrue(String.valueOf(reserved.get().getErrors()), reserved.get().isSuccess());

        // The slot is the cart's now.
        AtomicReference<SCRATCHOperationResult<List<TimeSlot>>> after = new AtomicReference<>();
        checkout.getAvailableTimeSlots().first().subscribe((token, result) -> after.set(result));
        TestBackend.waitFor(() -> after.get() != null);
        // Fetched again: the reserved slot should now come back marked as selected.
        assertTrue(after.get().getSuccessValue().get(0).slots().get(0).isSelected());

        // Go to payment: the summary shows the pick-up details from the cart's customer, the
        // reserved slot and the gifts of the week.
        CheckoutSummaryPresenter summary = CoreScope.get().get(CheckoutSummaryPresenter.class);
        // One map per screen. The summary's listener and its navigation delegate share
        // summaryScreen, so navigation and error calls land in one place.
        Map<String, Object[]> summaryScreen = new ConcurrentHashMap<>(), pickUp = new ConcurrentHashMap<>(), hours = new ConcurrentHashMap<>(), gifts = new ConcurrentHashMap<>();
        summary.getCheckoutPickupDetailPresenter().attachListener(screen(CheckoutPickupDetailPresenter.Listener.class, pickUp));
        summary.getTimeSlotsPresenter().attachListener(screen(CheckoutTimeSlotsPresenter.Listener.class, hours));
        summary.getWeeklyGiftsPresenter().attachListener(screen(CheckoutWeeklyGiftPresenter.Listener.class, gifts));
        summary.attachListener(screen(CheckoutSummaryPresenter.Listener.class, summaryScreen));
        summary.setNavigationDelegate(screen(CheckoutSummaryPresenter.Navigation.class, summaryScreen));
        // The slot is the second argument of setTimeSlotSelected. Requiring it to be non-null
        // keeps an early call without a slot from ending the wait.
        TestBackend.waitFor(() -> pickUp.containsKey("setPersonalDetail") && hours.containsKey("setTimeSlotSelected") && hours.get("setTimeSlotSelected")[1] != null && gifts.containsKey("displayWeeklyGifts"));
        // The pick-up first name comes from the cart's customer.
        assertEquals("Marie", ((PersonalDetailViewData) pickUp.get("setPersonalDetail")[0]).getFirstName());
        assertEquals(2, ((List<?>) gifts.get("displayWeeklyGifts")[0]).size());
        summary.getShoppingCartFooterPresenter().performAction();
        // Waits for success or either failure, then asserts success, so a failure names the calls
        // that were made.
        TestBackend.waitFor(() -> summaryScreen.containsKey("navigateToCheckoutPayment") || summaryScreen.containsKey("onFailedToInitiatePayment") || summaryScreen.containsKey("displayErrorAlert"));
        assertTrue(summaryScreen.keySet().toString(), summaryScreen.containsKey("navigateToCheckoutPayment"));

        // Payment: upon reception chosen, the terms accepted, on to the review.
        CheckoutPaymentPresenter payment = CoreScope.get().get(CheckoutPaymentPresenter.class);
        Map<String, Object[]> paymentScreen = new ConcurrentHashMap<>(), types = new ConcurrentHashMap<>();
        payment.attachListener(screen(CheckoutPaymentPresenter.Listener.class, paymentScreen));
        payment.getCheckoutPaymentDisclaimerPresenter().attachListener(screen(CheckoutPaymentDisclaimerPresenter.Listener.class, paymentScreen));
        payment.getPaymentTypesPresenter().attachListener(screen(CheckoutPaymentTypesPresenter.Listener.class, types));
        // Waits for the list and for the first selection before choosing index 1, so the later
        // check sees the presenter's response and not its first choice.
        TestBackend.waitFor(() -> types.containsKey("setPaymentTypes") && types.containsKey("selectPaymentType"));
        payment.getPaymentTypesPresenter().selectPaymentType(1);
        TestBackend.waitFor(() -> Integer.valueOf(1).equals(types.get("selectPaymentType")[0]) || types.containsKey("displayError"));
        // The recorded argument is a boxed Object, so it is compared to 1 with equals.
        assertTrue(types.keySet().toString(), Integer.valueOf(1).equals(types.get("selectPaymentType")[0]));
        payment.getCheckoutPaymentDisclaimerPresenter().toggleModalitiesAcceptance();
        payment.getShoppingCartFooterPresenter().performAction();
        TestBackend.waitFor(() -> paymentScreen.containsKey("navigateToCheckoutReview") || paymentScreen.containsKey("displayErrorAlert"));
        assertTrue(paymentScreen.keySet().toString(), paymentScreen.containsKey("navigateToCheckoutReview"));

        // Review: the payment chosen (the cart's payment); paying places the order.
        CheckoutReviewPresenter review = CoreScope.get().get(CheckoutReviewPresenter.class);
        Map<String, Object[]> reviewScreen = new ConcurrentHashMap<>();
        // The review is configured with the CheckoutContext recorded from the payment step before
        // its screen is attached.
        review.configure((CheckoutContext) paymentScreen.get("navigateToCheckoutReview")[0]);
        review.attachListener(screen(CheckoutReviewPresenter.Listener.class, reviewScreen));
        TestBackend.waitFor(() -> reviewScreen.containsKey("displaySectionViewDataList"));
        List<?> sections = (List<?>) reviewScreen.get("displaySectionViewDataList")[0];
        // contains uses equals, so this matches a section with the same two payment codes.
        assertTrue(sections.toString(), sections.contains(new CheckoutReviewPaymentDetailsViewDataImpl("UponReception", "OnSiteUnspecified")));
        review.getShoppingCartFooterPresenter().performAction();
        TestBackend.waitFor(() -> reviewScreen.containsKey("navigateToCheckoutConfirmation") || reviewScreen.containsKey("displayErrorMessage"));
        assertTrue(reviewScreen.keySet().toString(), reviewScreen.containsKey("navigateToCheckoutConfirmation"));

        // Receipt: the order's number; the order is in the customer's history at the store.
        CheckoutReceiptPresenter receipt = CoreScope.get().get(CheckoutReceiptPresenter.class);
        Map<String, Object[]> receiptScreen = new ConcurrentHashMap<>();
        // The receipt is configured with the confirmation data the review navigated with, before
        // its screen is attached.
        receipt.configure((OrderConfirmationViewData) reviewScreen.get("navigateToCheckoutConfirmation")[0]);
        receipt.attachListener(screen(CheckoutReceiptPresenter.Listener.class, receiptScreen));
        TestBackend.waitFor(() -> receiptScreen.containsKey("displayReceiptViewData"));
        String number = ((CheckoutReceiptViewData) receiptScreen.get("displayReceiptViewData")[0]).getReceiptSuccessItemViewData().getOrderNumber();
        assertTrue(number, number.startsWith("IGA-"));
        // Every order group is flattened into one list. The new order must appear with the 9 items
        // added above.
        assertTrue(pastOrders().stream().anyMatch(listed -> listed.getItemCount() == 9 && listed.getStoreName().equals("IGA Plateau")));
    }

    /**
     * A checkout screen: what its presenter last told it, by method; a hide animation ends at
     * once, and the pick-up fields hold what was put in them.
     */
    @SuppressWarnings("unchecked")
    private <T> T screen(Class<T> type, Map<String, Object[]> told) {
        // Once setPersonalDetail has been recorded, each get* call is answered by the
        // PersonalDetailViewData method of the same name on that argument, so the pick-up
        // presenter reads back what it set. Before then, getters are recorded like any other call
        // and return null. Every other call overwrites its method's entry with its arguments, or
        // an empty array. Each AnimationListener argument is completed at once, so presenters
        // waiting on an animation carry on.
        T screen = (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().startsWith("get") && told.containsKey("setPersonalDetail")) {
                return PersonalDetailViewData.class.getMethod(method.getName()).invoke(told.get("setPersonalDetail")[0]);
            }
            told.put(method.getName(), args == null ? new Object[0] : args);
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof AnimationListener) {
                    ((AnimationListener<?>) arg).onCompleted();
                }
            }
            return null;
        });
        // Presenters hold their screens weakly; the test holds them as the activity would.
        screens.add(screen);
        return screen;
    }

    private static List<OrderViewData> pastOrders() {
        AtomicReference<List<OrderGroupViewData>> orders = new AtomicReference<>();
        // Asks for page 0 of past orders and skips results that are still loading.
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
        // The cart update takes a ProductViewData, so the product is fetched by id first.
        products.getProductByProductId(productId, products.getPriceValidityViewData()).subscribe((token, result) -> product.set(result.getResult()));
        TestBackend.waitFor(() -> product.get() != null);
        AtomicReference<CallbackResultViewData<?>> added = new AtomicReference<>();
        CoreScope.get().get(ShoppingListController.class).updateCartWithProductQuantity(product.get(), quantity).subscribe((token, result) -> added.set(result));
        TestBackend.waitFor(() -> added.get() != null);
        // The error goes into the message so that a refused add shows why.
        assertTrue(String.valueOf(added.get().getError()), added.get().isSuccess());
    }

    @Test
    public void timeSlotBannerShowsTheNextSlotsOfTheFavouriteStore() {
        AtomicReference<OnlineOrderTimeSlot> slots = new AtomicReference<>();
        // Only a successful, non-null result is kept, so earlier emissions do not end the wait.
        CoreScope.get().get(OnlineOrderTimeSlotController.class).getOnlineOrderTimeSlot().subscribe((token, result) -> {
            if (result.isSuccess() && result.getSuccessValue() != null) {
                slots.set(result.getSuccessValue());
            }
        });
        TestBackend.waitFor(() -> slots.get() != null);

        // The banner view model is built through the factory from the fetched slots, as the screen
        // would.
        OnlineOrderTimeSlotViewModel banner = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(OnlineOrderTimeSlotViewModel.class, OnlineOrderTimeSlot.class, slots.get());
        assertEquals("IGA Plateau", banner.getStoreName().getText());
        assertEquals("4300 Saint-Denis St, Montreal,", banner.getAddressLineWithNameAndCity().getText());
        // Two delivery and two pick-up slots are expected; the first of each carries the time
        // range checked below.
        assertEquals(2, banner.delivery().timeSlots().size());
        assertEquals("10:00 - 12:00", banner.delivery().timeSlots().get(0).getTimeRange().getText());
        assertEquals(2, banner.pickUp().timeSlots().size());
        assertEquals("9:00 - 10:00", banner.pickUp().timeSlots().get(0).getTimeRange().getText());
    }
}
