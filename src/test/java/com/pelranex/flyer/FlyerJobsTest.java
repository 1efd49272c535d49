package com.pelranex.flyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.flipp.flyerkit.FlyerView;
import com.pelranex.CoreScope;
import com.pelranex.Henson;
import com.pelranex.TestBackend;
import com.pelranex.context.pelranex.UserPelranex;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The flyer jobs, from the backend stand-in's Flipp API: the viewer, whose taps clip a flyer item
 * to the favourite list and take it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyerJobsTest {

    /** Before the Application that Robolectric builds ahead of each test's @Before. */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void tappingAFlyerItemAddsItToTheFavouriteListAndTappingAgainRemovesIt() {
        FlyerViewData flyer = flyerOfFavouriteStore("101", 5001);
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoFlippFlyerActivity().flyerViewData(flyer).build();
        FlippFlyerActivity activity = Robolectric.buildActivity(FlippFlyerActivity.class, intent).setup().get();

        FlyerView flyerView = find(activity.getWindow().getDecorView(), FlyerView.class);
        assertEquals(5001, flyerView.getFlyerId());
        FlyerView.FlyerViewListener listener = ReflectionHelpers.getField(flyerView, "listener");
        TestBackend.waitFor(() -> !((List<?>) ReflectionHelpers.getField(listener, "annotations")).isEmpty());

        // The first tap on "Red apples" (0,0 200x100) finds no favourite list: the user names one.
        listener.onSingleTap(flyerView, new FlyerView.TapAnnotation(), 50, 40);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Weekly picks");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.waitFor(() -> favouriteKeywords().contains("Red apples"));

        listener.onSingleTap(flyerView, new FlyerView.TapAnnotation(), 50, 40);
        TestBackend.waitFor(() -> !favouriteKeywords().contains("Red apples"));
    }

    /** Sets the user's favourite store and returns one of its flyers as the controller lists them. */
    private static FlyerViewData flyerOfFavouriteStore(String storeNumber, int flyerId) {
        UserService users = CoreScope.get().get(UserService.class);
        AtomicReference<UserPelranex> user = new AtomicReference<>();
        users.user().first().subscribe((token, value) -> user.set(value));
        user.get().setFavoriteStoreNumber(storeNumber);
        user.get().setFavoriteStoreName("Store " + storeNumber);
        user.get().setPushToken(null);
        users.updateUser(user.get());

        AtomicReference<List<FlyerViewData>> flyers = new AtomicReference<>();
        SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> state = CoreScope.get().get(FlyerController.class).getFlyers();
        state.subscribe((token, value) -> {
            if (value != null && value.isSuccess()) {
                flyers.set(value.getData());
            }
        });
        TestBackend.waitFor(() -> flyers.get() != null);
        for (FlyerViewData flyer : flyers.get()) {
            if (flyer.getFlyerId() == flyerId) {
                return flyer;
            }
        }
        throw new AssertionError("no flyer " + flyerId + " in " + flyers.get());
    }

    /** The keywords of the favourite shopping list, as the app reads them. */
    private static List<String> favouriteKeywords() {
        ShoppingListController lists = CoreScope.get().get(ShoppingListController.class);
        List<String> keywords = new ArrayList<>();
        AtomicReference<ShoppingListViewData> favourite = new AtomicReference<>();
        lists.getFavouriteCartViewData().first().subscribe((token, result) -> {
            if (result.isSuccess()) {
                favourite.set(result.getResult());
            }
        });
        if (favourite.get() != null) {
            lists.getShoppingListDetail(favourite.get()).first().subscribe((token, result) -> {
                if (result.isSuccess()) {
                    for (ShoppingListItemViewData item : result.getResult().getShoppingListItems()) {
                        if (item.getType() == ShoppingListItemViewData.Type.keyword) {
                            keywords.add(item.getKeywordViewData().getDisplayName());
                        }
                    }
                }
            });
        }
        return keywords;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
