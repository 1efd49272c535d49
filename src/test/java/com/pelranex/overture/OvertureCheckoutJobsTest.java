package com.pelranex.overture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.AndroidScope;
import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.TestBackend;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.OnlineOrderTimeSlotController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.OnlineOrderTimeSlot;
import com.pelranex.service.store.StoreService;
import com.pelranex.viewmodel.product.cells.onlineordertimeslot.OnlineOrderTimeSlotViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The Overture checkout jobs, run as the IGA banner by a signed-in customer of store 8130. */
@RunWith(RobolectricTestRunner.class)
public class OvertureCheckoutJobsTest {

    @Before
    public void signInAsIga() {
        OvertureBanner.use(Banner.IGA);
        AtomicReference<CallbackResultViewData<?>> login = new AtomicReference<>();
        CoreScope.get().get(AccountController.class).login("marie@example.com", "secret1").subscribe((token, result) -> {
            if (!result.isLoading()) {
                login.set(result);
            }
        });
        TestBackend.waitFor(() -> login.get() != null);
        assertTrue(login.get().isSuccess());
        AtomicReference<SCRATCHOperationResult<?>> store = new AtomicReference<>();
        CoreScope.get().get(StoreService.class).setFavouriteStore("8130").subscribe((token, result) -> store.set(result));
        TestBackend.waitFor(() -> store.get() != null);
        assertTrue(store.get().isSuccess());
    }

    @After
    public void restore() {
        OvertureBanner.restore();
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
