package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.pelranex.CoreScope;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel;
import com.pelranex.viewmodel.product.search.ProductSearchResultViewModel;
import com.pelranex.viewmodel.ComparableViewModel;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;
import com.pelranex.ViewTexts;
import com.pelranex.catalog.CatalogFragment;
import com.pelranex.catalog.CatalogSubcategoryFragment;
import com.pelranex.extensions.FragmentManagerExtensionsKt;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.productdetails.ProductDetailsFragment;
import com.pelranex.productdetails.ProductImageActivity;
import com.pelranex.search.SearchWithFiltersFragment;
import com.pelranex.searchproducts.SearchProductFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void categoryProductListIsSortedAndFiltered() {
        // The params are what the category screen would pass: the display and internal names, not
        // from a flyer, and an empty hierarchy.
        SCRATCHRoute route = AppRoute.builder().segment(AppRoute.PRODUCT_SEARCH_RESULT)
                .param("is_from_flyer", "false")
                .param("categoryDisplayName", "Fruits & Vegetables")
                .param("categoryInternalName", "fruits-vegetables")
                .param("hierarchicalNames", "")
                .build();
        ProductSearchResultViewModel results = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(ProductSearchResultViewModel.class, SCRATCHRoute.class, route);
        // attach starts the load. Until it does, productNames returns an empty list and the wait
        // keeps polling.
        results.attach();
        TestBackend.waitFor(() -> !productNames(results).isEmpty());
        assertEquals(Arrays.asList("Orchard Gala Apples 1.36 kg", "Tropica Bananas 1 kg", "Orchard Carrots 907 g"), productNames(results));

        // The sort dialog's route: Z to A by full name.
        results.update(AppRoute.builder().segment(AppRoute.SEARCH_SORT).segment("ZtoA").build());
        TestBackend.waitFor(() -> productNames(results).size() == 3 && productNames(results).get(0).startsWith("Tropica"));
        // Z to A by full name: "Tropica" comes before "Orchard", and "Orchard Gala" before
        // "Orchard Carrots" because G comes after C.
        assertEquals(Arrays.asList("Tropica Bananas 1 kg", "Orchard Gala Apples 1.36 kg", "Orchard Carrots 907 g"), productNames(results));

        // The filter dialog's route: only what is on promotion.
        results.update(AppRoute.builder().segment(AppRoute.SEARCH_FILTER).param("in_promotion", "true").build());
        // The list must equal a single-item list, so the wait ends only once both other products
        // are gone.
        TestBackend.waitFor(() -> productNames(results).equals(Collections.singletonList("Orchard Gala Apples 1.36 kg")));
    }

    @Test
    public void productSearchSuggestsThenListsTheMatches() {
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class).setup().get();
        // The pushed fragment is not on top with a view at once, hence the wait for both.
        main.pushNewFragment(new CatalogFragment(), null);
        TestBackend.waitFor(() -> top(main) instanceof CatalogFragment && top(main).getView() != null);
        // Tapping the keyword field replaces the catalog with the search screen, which the next
        // wait checks.
        top(main).getView().findViewById(R.id.tv_search_by_keyword).performClick();
        TestBackend.waitFor(() -> top(main) instanceof SearchProductFragment && top(main).getView() != null);
        ((EditText) top(main).getView().findViewById(R.id.et_search)).setText("chee");

        // The suggestion's row, laid out under the search field, is tapped.
        TestBackend.waitFor(() -> row(top(main).getView().findViewById(R.id.suggestion_list), "Old Cheddar Cheese") != null);
        row(top(main).getView().findViewById(R.id.suggestion_list), "Old Cheddar Cheese").findViewById(R.id.item_tv).performClick();
        // Waits for both the new screen and a result row whose text includes the full product
        // name.
        TestBackend.waitFor(() -> top(main) instanceof SearchWithFiltersFragment && top(main).getView() != null
                && row(top(main).getView().findViewById(R.id.rv_products), "Laiterie Old Cheddar Cheese 400 g") != null);
        // The results of that term, under it.
        assertEquals("Old Cheddar Cheese", String.valueOf(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void productDetailShowsTheProductItsPriceAndWhatGoesWithIt() {
        // The detail route is PRODUCT_DETAIL followed by the product id as its own segment.
        SCRATCHRoute route = AppRoute.builder().segment(AppRoute.PRODUCT_DETAIL).segment("p-201").build();
        ProductDetailViewModel detail = AndroidScope.get().get(ViewModelsFactory.class)
                .getViewModel(ProductDetailViewModel.class, SCRATCHRoute.class, route);
        detail.attach();

        // cellsOf treats a null grid or null cells as empty, so this waits until the split grid
        // has cells.
        TestBackend.waitFor(() -> !cellsOf(detail.getSplitGrid()).isEmpty());
        assertEquals("Old Cheddar Cheese", detail.getTitle());
        // The first split-grid cell is the product's own detail cell. It wraps the
        // ProductCellViewModel that carries the current price.
        ProductCellViewModel product = ((DetailProductCellViewModel) cellsOf(detail.getSplitGrid()).get(0)).getProductCellViewModel();
        assertTrue(product.getCurrentPrice().getPrice(), product.getCurrentPrice().getPrice().contains("5.99"));
        // Bought together: the other dairy product.
        List<String> related = new ArrayList<>();
        // Only product cells that are not the detail cell count as related, so the product itself
        // is left out.
        for (ComparableViewModel cell : cellsOf(detail.getFullscreenGrid())) {
            if (cell instanceof ProductCellViewModel && !(cell instanceof DetailProductCellViewModel)) {
                related.add(((ProductCellViewModel) cell).getDisplayName().getText());
            }
        }
        assertEquals(Collections.singletonList("Laiterie 2% Milk 2 L"), related);
    }

    @Test
    public void scannedBarcodeFindsTheProductAndReturnsIt() throws Exception {
        // The screenSource extra is set to the same value later passed to onContentScanned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("screenSource", "Grocery");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // What the camera's decoder hands the activity's presenter.
        Field presenter = ScanActivity.class.getDeclaredField("scanPresenter");
        presenter.setAccessible(true);
        ((ScanPresenter) presenter.get(scan)).onContentScanned("0006041000050", "Grocery");

        // Finishing is the signal that the lookup is done. Only after that are the result code and
        // result intent read.
        TestBackend.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The found product comes back as a Serializable extra under the activity's own result
        // key.
        ProductViewData product = (ProductViewData) shadowOf(scan).getResultIntent().getSerializableExtra(ScanActivity.RESULT_PRODUCT_VIEW_DATA);
        assertEquals("p-201", product.getProductId());
    }

    @Test
    public void scannedCouponPayloadAddsItsProductToTheCartAndAppliesItsCoupon() throws Exception {
        // This test alone signs in, as a second customer, because the scan has to put the product
        // into a customer's cart.
        OvertureBanner.signIn("lea@example.com", "secret3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("screenSource", "Grocery");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        Field presenter = ScanActivity.class.getDeclaredField("scanPresenter");
        presenter.setAccessible(true);
        View popup = scan.findViewById(R.id.success_popup);
        // Checked first, so the later wait proves the scan itself brought up the popup.
        assertFalse(popup.isShown());
        // A promotion's payload names its product by sku.
        ((ScanPresenter) presenter.get(scan)).onContentScanned("[{\"sku\": \"201\", \"coupon\": \"SAVE5\"}]", "Grocery");
        TestBackend.waitFor(popup::isShown);

        ShoppingCartService carts = CoreScope.get().get(ShoppingCartService.class);
        AtomicReference<Cart> cart = new AtomicReference<>();
        // Each poll subscribes again to the first cart value and reads the latest one. The wait
        // ends only once a coupon is on the cart.
        TestBackend.waitFor(() -> {
            carts.shoppingCart().first().subscribe((token, value) -> cart.set(value));
            return cart.get().coupons() != null && !cart.get().coupons().isEmpty();
        });
        // The scanned product is expected on the first line of the first shipment.
        assertEquals("p-201", cart.get().shipments().get(0).lineItems().get(0).productId());
        assertEquals("SAVE5", cart.get().coupons().get(0).couponCode());
        // 5.99 for p-201, the price its detail shows above, less the 5.00 of SAVE5 gives 0.99.
        assertEquals(0.99, cart.get().total(), 0.001);
    }

    @Test
    public void theRootCategoriesLeadThroughASubcategoryToAProductItsDetailAndItsImage() {
        MainSectionsActivity main = Robolectric.buildActivity(MainSectionsActivity.class).setup().get();
        CatalogFragment catalog = new CatalogFragment();
        main.pushNewFragment(catalog, null);
        // tapRow waits for the catalog to list the category, then taps that row.
        tapRow(main, CatalogFragment.class, R.id.rv_root_categories, "Fruits & Vegetables");
        // The browse-all item first, then the root categories of the data in their order.
        List<String> roots = ViewTexts.texts(catalog.getView().findViewById(R.id.rv_root_categories));
        // subList(1, size) drops index 0, the browse-all item, before the comparison.
        assertEquals(Arrays.asList("Fruits & Vegetables", "Dairy & Eggs", "Bakery"), roots.subList(1, roots.size()));
        // Matching is case-sensitive, so the lowercase "fruits" does not hit "Fruits &
        // Vegetables". The first subcategory row whose text contains it is tapped.
        tapRow(main, CatalogSubcategoryFragment.class, R.id.rv_sub_categories, "fruits");
        tapRow(main, CatalogSubcategoryFragment.class, R.id.rv_sub_categories, "All products");
        // Substring matching lets "Gala Apples" hit the row named "Orchard Gala Apples 1.36 kg".
        tapRow(main, SearchWithFiltersFragment.class, R.id.rv_products, "Gala Apples");

        // The product's detail, shown once its picture has loaded (not left transparent behind a
        // postponed transition).
        TestBackend.waitFor(() -> top(main) instanceof ProductDetailsFragment && top(main).isResumed());
        RecyclerView detail = top(main).getView().findViewById(R.id.rv_product_details);
        TestBackend.waitFor(() -> detail.findViewById(R.id.iv_detail_product_cell_picture) != null);
        // Alpha must be exactly 1, since the tolerance is 0.
        assertEquals(1f, top(main).getView().getAlpha(), 0f);
        // The first five texts in layout order, from the name to the price.
        assertEquals(Arrays.asList("Orchard Gala Apples", "Orchard", "1.36 kg", "Available in store", "$3.99"), ViewTexts.texts(detail).subList(0, 5));

        // The zoom screen, on that product, its picture paired with the one tapped.
        detail.findViewById(R.id.iv_detail_product_cell_picture).performClick();
        // The picture's click records the zoom intent on the activity, and the zoom screen is
        // built from it.
        Intent zoom = shadowOf(main).getNextStartedActivity();
        ProductImageActivity zoomed = Robolectric.buildActivity(ProductImageActivity.class, zoom).setup().get();
        assertEquals("p-100", zoomed.getProductViewData().getProductId());
        // Equal transition names are what pair the two images in a shared-element transition.
        assertEquals(detail.findViewById(R.id.iv_detail_product_cell_picture).getTransitionName(),
                zoomed.findViewById(R.id.product_image_image_view).getTransitionName());
    }

    /** Waits for the screen on top to list a row with the text, then taps that row. */
    private static void tapRow(MainSectionsActivity main, Class<? extends Fragment> screen, int list, String text) {
        // One wait covers the screen's type, its view and a row with the text. The row is then
        // looked up again for the click.
        TestBackend.waitFor(() -> screen.isInstance(top(main)) && top(main).getView() != null && row(top(main).getView().findViewById(list), text) != null);
        row(top(main).getView().findViewById(list), text).performClick();
    }

    /**
     * Matches against the toString of each child's text list. A text split across two TextViews
     * can also match, joined with ", ". Only children currently laid out are checked. The first
     * match in child order is returned, or null if there is none.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ViewTexts.texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The fragment at index 0 of the support fragment manager is treated as the screen on top.
     */
    private static Fragment top(MainSectionsActivity main) {
        return FragmentManagerExtensionsKt.fragmentAt(main.getSupportFragmentManager(), 0);
    }

    private static List<ComparableViewModel> cellsOf(GridViewModel grid) {
        return grid == null || grid.getCells() == null ? Collections.<ComparableViewModel>emptyList() : grid.getCells();
    }

    /**
     * Returns an empty list while the grid or its cells are still null, so waits can test isEmpty
     * without a null check. Cells that are not product cells are skipped.
     */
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
