package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.model.Cart;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.presenter.scan.ScanPresenter;
import com.pelranex.scan.ScanActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.AndroidScope;
import com.pelranex.Banner;
import com.pelranex.TestBackend;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryItemViewModel;
import com.pelranex.viewmodel.catalog.root.CatalogRootCategoryViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModel;
import com.pelranex.viewmodel.ComparableViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelranex.CoreScope;
import com.pelranex.controller.ProductController;
import com.pelranex.viewmodel.catalog.CatalogRouteHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The Overture catalog and product jobs, run as the IGA banner. */
@RunWith(RobolectricTestRunner.class)
public class OvertureCatalogJobsTest {

    @Before
    public void useIga() {
        OvertureBanner.use(Banner.IGA);
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void groceryTabListsTheRootCategories() {
        SCRATCHRoute route = AppRoute.builder().segment(AppRoute.GROCERY).build();
        CatalogRootCategoryViewModel catalog = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(CatalogRootCategoryViewModel.class, SCRATCHRoute.class, route);
        catalog.attach();

        TestBackend.waitFor(() -> catalog.getGrid().getCells() != null && !catalog.getGrid().getCells().isEmpty());
        List<String> names = new ArrayList<>();
        for (ComparableViewModel cell : catalog.getGrid().getCells()) {
            names.add(((CatalogRootCategoryItemViewModel) cell).getName().getText());
        }
        // The browse-all item first, then the root categories of the data in their order.
        assertEquals(Arrays.asList("Fruits & Vegetables", "Dairy & Eggs", "Bakery"), names.subList(1, names.size()));
    }

    @Test
    public void categoryProductListIsSortedAndFiltered() {
        SCRATCHRoute route = AppRoute.builder().segment(AppRoute.PRODUCT_SEARCH_RESULT)
                .param("is_from_flyer", "false")
                .param("categoryDisplayName", "Fruits & Vegetables")
                .param("categoryInternalName", "fruits-vegetables")
                .param("hierarchicalNames", "")
                .build();
        ProductSearchResultViewModel results = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(ProductSearchResultViewModel.class, SCRATCHRoute.class, route);
        results.attach();
        TestBackend.waitFor(() -> !productNames(results).isEmpty());
        assertEquals(Arrays.asList("Orchard Gala Apples 1.36 kg", "Tropica Bananas 1 kg", "Orchard Carrots 907 g"), productNames(results));

        // The sort dialog's route: Z to A by full name.
        results.update(AppRoute.builder().segment(AppRoute.SEARCH_SORT).segment("ZtoA").build());
        TestBackend.waitFor(() -> productNames(results).size() == 3 && productNames(results).get(0).startsWith("Tropica"));
        assertEquals(Arrays.asList("Tropica Bananas 1 kg", "Orchard Gala Apples 1.36 kg", "Orchard Carrots 907 g"), productNames(results));

        // The filter dialog's route: only what is on promotion.
        results.update(AppRoute.builder().segment(AppRoute.SEARCH_FILTER).param("in_promotion", "true").build());
        TestBackend.waitFor(() -> productNames(results).equals(Collections.singletonList("Orchard Gala Apples 1.36 kg")));
    }

    @Test
    public void productSearchSuggestsThenListsTheMatches() {
        List<String> suggestions = new ArrayList<>();
        CoreScope.get().get(ProductController.class).getSearchSuggestions("chee").subscribe((token, result) -> {
            if (result.isSuccess()) {
                suggestions.addAll(result.getResult().getSuggestions());
            }
        });
        TestBackend.waitFor(() -> !suggestions.isEmpty());
        assertEquals(Collections.singletonList("Old Cheddar Cheese"), suggestions);

        ProductSearchResultViewModel results = AndroidScope.get().get(ViewModelsFactory.class).getViewModel(ProductSearchResultViewModel.class,
                SCRATCHRoute.class, CatalogRouteHelper.buildProductSearchResultsRoute(suggestions.get(0), null, false));
        results.attach();
        TestBackend.waitFor(() -> !productNames(results).isEmpty());
        assertEquals(Collections.singletonList("Laiterie Old Cheddar Cheese 400 g"), productNames(results));
        assertEquals("Old Cheddar Cheese", results.getTitle());
    }

    @Test
    public void productDetailShowsTheProductItsPriceAndWhatGoesWithIt() {
        SCRATCHRoute route = AppRoute.builder().segment(AppRoute.PRODUCT_DETAIL).segment("p-201").build();
        ProductDetailViewModel detail = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(ProductDetailViewModel.class, SCRATCHRoute.class, route);
        detail.attach();

        TestBackend.waitFor(() -> !cellsOf(detail.getSplitGrid()).isEmpty());
        assertEquals("Old Cheddar Cheese", detail.getTitle());
        ProductCellViewModel product = ((DetailProductCellViewModel) cellsOf(detail.getSplitGrid()).get(0)).getProductCellViewModel();
        assertTrue(product.getCurrentPrice().getPrice(), product.getCurrentPrice().getPrice().contains("5.99"));
        // Bought together: the other dairy product.
        List<String> related = new ArrayList<>();
        for (ComparableViewModel cell : cellsOf(detail.getFullscreenGrid())) {
            if (cell instanceof ProductCellViewModel && !(cell instanceof DetailProductCellViewModel)) {
                related.add(((ProductCellViewModel) cell).getDisplayName().getText());
            }
        }
        assertEquals(Collections.singletonList("Laiterie 2% Milk 2 L"), related);
    }

    @Test
    public void scannedBarcodeFindsTheProductAndReturnsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("screenSource", "Grocery");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // What the camera's decoder hands the activity's presenter.
        Field presenter = ScanActivity.class.getDeclaredField("scanPresenter");
        presenter.setAccessible(true);
        ((ScanPresenter) presenter.get(scan)).onContentScanned("0006041000050", "Grocery");

        TestBackend.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        ProductViewData product = (ProductViewData) shadowOf(scan).getResultIntent().getSerializableExtra(ScanActivity.RESULT_PRODUCT_VIEW_DATA);
        assertEquals("p-201", product.getProductId());
    }

    @Test
    public void scannedCouponPayloadAddsItsProductToTheCartAndAppliesItsCoupon() throws Exception {
        OvertureBanner.signIn("lea@example.com", "secret3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("screenSource", "Grocery");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        Field presenter = ScanActivity.class.getDeclaredField("scanPresenter");
        presenter.setAccessible(true);
        // A promotion's payload names its product by sku.
        ((ScanPresenter) presenter.get(scan)).onContentScanned("[{\"sku\": \"201\", \"coupon\": \"SAVE5\"}]", "Grocery");

        ShoppingCartService carts = CoreScope.get().get(ShoppingCartService.class);
        AtomicReference<Cart> cart = new AtomicReference<>();
        TestBackend.waitFor(() -> {
            carts.shoppingCart().first().subscribe((token, value) -> cart.set(value));
            return cart.get().coupons() != null && !cart.get().coupons().isEmpty();
        });
        assertEquals("p-201", cart.get().shipments().get(0).lineItems().get(0).productId());
        assertEquals("SAVE5", cart.get().coupons().get(0).couponCode());
        assertEquals(0.99, cart.get().total(), 0.001);
    }

    private static List<ComparableViewModel> cellsOf(GridViewModel grid) {
        return grid == null || grid.getCells() == null ? Collections.<ComparableViewModel>emptyList() : grid.getCells();
    }

    private static List<String> productNames(ProductSearchResultViewModel results) {
        List<String> names = new ArrayList<>();
        if (results.getGrid() != null && results.getGrid().getCells() != null) {
            for (ComparableViewModel cell : results.getGrid().getCells()) {
                if (cell instanceof ProductCellViewModel) {
                    names.add(((ProductCellViewModel) cell).getDisplayName().getText());
                }
            }
        }
        return names;
    }
}
