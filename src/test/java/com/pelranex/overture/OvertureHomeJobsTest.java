/*
 * Checks that the home feed, built under the IGA banner, lists known sale products. The test
 * builds the home route and asks the Android scope's view-model factory for a HomeViewModel. It
 * attaches the view model and then polls until product cells appear in its grid. The banner is set
 * before each test and restored after it, so other tests keep their own banner.
 */
package com.pelranex.overture;

import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.AndroidScope;
import com.pelranex.Banner;
import com.pelranex.TestBackend;
import com.pelranex.routes.AppRoute;
import com.pelranex.viewmodel.home.HomeViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Overture home feed, run as the IGA banner. */
@RunWith(RobolectricTestRunner.class)
public class OvertureHomeJobsTest {

    @Before
    public void useIga() {
        OvertureBanner.use(Banner.IGA);
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void homeShowsTheWeeksSpecials() {
        SCRATCHRoute route = AppRoute.builder().segment(AppRoute.HOME).build();
        HomeViewModel home = AndroidScope.get().get(ViewModelComponentFactory.class).create(HomeViewModel.class, route);
        home.attach();

        // Polls because the grid fills after attach; asserting at once could see an empty list.
        TestBackend.waitFor(() -> !specials(home).isEmpty());
        // The products on sale.
        assertTrue(String.valueOf(specials(home)), specials(home).contains("Orchard Gala Apples 1.36 kg"));
        assertTrue(String.valueOf(specials(home)), specials(home).contains("Laiterie Old Cheddar Cheese 400 g"));
    }

    private static List<String> specials(HomeViewModel home) {
        List<String> names = new ArrayList<>();
        // A null grid or cell list gives an empty list, which keeps the poll above waiting instead
        // of throwing.
        if (home.getGrid() != null && home.getGrid().getCells() != null) {
            for (Object cell : home.getGrid().getCells()) {
                // Cells of any other type are skipped, so only product names are compared.
                if (cell instanceof ProductCellViewModel) {
                    names.add(((ProductCellViewModel) cell).getDisplayName().getText());
                }
            }
        }
        return names;
    }
}
