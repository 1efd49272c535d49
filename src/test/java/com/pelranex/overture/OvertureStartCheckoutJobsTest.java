package com.pelranex.overture;

import static org.junit.Assert.assertTrue;

import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.presenter.shoppinglists.impl.ShoppingListDetailPresenterOverture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Starting the checkout from the cart, run as the IGA banner by a customer who signed in and chose no store. */
@RunWith(RobolectricTestRunner.class)
public class OvertureStartCheckoutJobsTest {

    @Before
    public void signInAsIga() {
        OvertureBanner.use(Banner.IGA);
        AtomicBoolean signedIn = new AtomicBoolean();
        CoreScope.get().get(AccountController.class).login("paul@example.com", "secret2")
                .subscribe((token, result) -> signedIn.set(result.isSuccess()));
        TestBackend.waitFor(signedIn::get);
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void checkoutFromTheBannersFeaturedStoreFirstAsksForTheCustomersStore() {
        // The cart tab opens the cart screen once the customer's cart is there.
        AtomicBoolean cartLoaded = new AtomicBoolean();
        CoreScope.get().get(ShoppingListController.class).getShoppingCart().subscribe((token, cart) -> cartLoaded.set(true));
        TestBackend.waitFor(cartLoaded::get);
        // The customer's store is still the banner's featured store (8123): no store was chosen
        // (the stand-in keeps the stores other tests choose, so this customer is left to this one).
        ShoppingListDetailPresenterOverture cart = (ShoppingListDetailPresenterOverture) CoreScope.get().get(ShoppingListDetailPresenter.class);
        CartScreen screen = new CartScreen();
        cart.attachListener(screen);
        cart.performFooterAction();

        TestBackend.waitFor(() -> screen.storeSelector);
        // The screen holds its presenter while it shows (the presenter's callbacks hold it weakly).
        cart.detachListener();
    }

    /** What the cart screen is told (ShoppingListDetailAdapter opens the next screens). */
    private static final class CartScreen implements ShoppingListDetailPresenter.Listener {
        volatile boolean storeSelector;

        @Override public void navigateToStoreSelector() { storeSelector = true; }
        @Override public void navigateToNativeCheckout() { }
        @Override public void navigateToWebCheckout(String url) { }
        @Override public void setLoadingVisible(boolean loadingVisible) { }
        @Override public void setCommentFieldsEnabled(boolean commentFieldsEnabled) { }
        @Override public void setSubstitutionFieldsEnabled(boolean substitutionFieldsEnabled) { }
        @Override public void onFailedToInitiateCheckout(String errorMessage) { }
        @Override public void onFailedUpdatingShoppingList(String errorMessage) { }
        @Override public void showThemedDialog(ThemedPopupViewData theme) { }
        @Override public void displayAvailableSubstitutions(List<SubstitutionOptionViewData> substitutionOptionViews) { }
        @Override public void onFailedLoadingSubstitutionOptions(String errorMessage) { }
    }
}
