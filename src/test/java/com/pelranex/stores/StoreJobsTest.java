package com.pelranex.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.google.gson.JsonObject;
import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.Henson;
import com.pelranex.TestBackend;
import com.pelranex.backend.BackendServer;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.NotificationsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.overture.OvertureBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The store jobs: the locator finds the stores around a postal code through the app's geocoding and
 * the store API, and a tap in selection mode makes the store the favourite one, sent to the user
 * API and kept on the device; outside selection mode a tap opens the store's details (hours,
 * services, directions, call, favourite).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreJobsTest.PostalCodeGeocoder.class)
public class StoreJobsTest {

    /**
     * The device's geocoder, which knows a postal code of Halifax and one of Montreal's Plateau
     * (Robolectric's own answers only the asynchronous lookup).
     */
    @Implements(Geocoder.class)
    public static class PostalCodeGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            boolean plateau = locationName.contains("H2J 2K8");
            if (!plateau && !locationName.contains("B3L 1A3")) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CANADA);
            address.setLatitude(plateau ? 45.5230 : 44.6488);
            address.setLongitude(plateau ? -73.5830 : -63.6001);
            return Collections.singletonList(address);
        }
    }

    private static BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @Test
    public void storeLocatorListsStoresNearPostalCodeAndSelectsFavourite() {
        String token = "store-locator-device";
        // The device has a push token, as when Firebase answers at start-up.
        CoreScope.get().get(NotificationsController.class).registerToken(token, false);
        TestBackend.waitFor(() -> backend.device(token) != null);

        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoStoreLocatorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                .defaultSearch("B3L 1A3")
                .storeSelectionMode(true)
                .build();
        StoreLocatorActivity activity = Robolectric.buildActivity(StoreLocatorActivity.class, intent).setup().get();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);

        // The banner's stores within the radius, nearest first, under the header.
        List<String> names = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(com.pelranex.R.id.name)).getText().toString());
        }
        assertEquals(4, names.size());
        assertTrue(names.toString(), names.get(0).startsWith("Quinpool"));
        assertTrue(names.toString(), names.get(3).startsWith("Bedford"));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestBackend.waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TestBackend.waitFor(() -> backend.device(token).has("homeStore"));
        JsonObject sent = backend.device(token);
        assertEquals("1002", sent.get("homeStore").getAsString());
        // Kept on the device once the user API has answered.
        TestBackend.waitFor(() -> storedUser().contains("1002"));
        assertTrue(storedUser(), storedUser().matches(".*\"favoriteStoreId\": ?\"1002\".*"));
    }

    @Test
    public void storeDetailShowsHoursAndOffersDirectionsCallAndFavourite() {
        String token = "store-detail-device";
        CoreScope.get().get(NotificationsController.class).registerToken(token, false);
        TestBackend.waitFor(() -> backend.device(token) != null);

        // Outside selection mode a tap on a store of the locator opens it.
        StoreLocatorActivity locator = tapStoreInLocator("B3L 1A3", "Portland Street");
        Intent storeIntent = shadowOf(locator).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), storeIntent.getComponent().getClassName());

        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, storeIntent).setup().get();
        ViewGroup hours = store.findViewById(com.pelranex.R.id.store_details_opening_hours_section);
        TestBackend.waitFor(() -> hours.getChildCount() > 0);

        // The week's hours of the store from the store API (open all day), and its services.
        assertEquals(7, hours.getChildCount());
        String week = texts(hours);
        assertTrue(week, week.contains("Monday") && week.contains("Sunday") && week.contains("Open 24hrs"));
        String services = texts(store.findViewById(com.pelranex.R.id.store_details_services_section));
        assertTrue(services, services.contains("Gas bar"));
        assertEquals("902-555-0103", ((TextView) store.findViewById(com.pelranex.R.id.store_details_phone_number)).getText().toString());
        // The distance from the searched place, in km once.
        String distance = ((TextView) store.findViewById(com.pelranex.R.id.store_details_distance)).getText().toString();
        assertTrue(distance, distance.matches("\\d+[.,]\\d\\d km"));

        // Directions in the maps app, a call through the dialer.
        store.findViewById(com.pelranex.R.id.store_details_location).performClick();
        Intent directions = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("geo:44.666,-63.567?q=114%20Portland%20Street%20B2Y%201H8"));
        store.findViewById(com.pelranex.R.id.store_details_phone).performClick();
        Intent call = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertTrue(call.getDataString(), call.getDataString().startsWith("tel:") && call.getDataString().contains("0103"));

        // Made the favourite store: sent to the user API and kept on the device.
        store.findViewById(com.pelranex.R.id.store_details_favorite).performClick();
        TestBackend.waitFor(() -> backend.device(token).has("homeStore") && storedUser().contains("1003"));
        assertEquals("1003", backend.device(token).get("homeStore").getAsString());
    }

    /** The store screen closes at once on a tablet: there a tap shows the store in the locator itself. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void storeTappedOnATabletIsShownInTheLocator() {
        StoreLocatorActivity locator = tapStoreInLocator("B3L 1A3", "Portland Street");
        RecyclerView list = find(locator.getWindow().getDecorView(), RecyclerView.class);

        ViewGroup hours = locator.findViewById(com.pelranex.R.id.store_details_opening_hours_section);
        assertNotNull("no store details in the locator", hours);
        TestBackend.waitFor(() -> hours.getChildCount() > 0);
        TextView phone = locator.findViewById(com.pelranex.R.id.store_details_phone_number);
        assertTrue(phone.isShown());
        assertEquals("902-555-0103", phone.getText().toString());
        // The store shown is the one marked in the list.
        layout(list);
        assertEquals(locator.getColor(com.pelranex.R.color.accent), ((TextView) rowNamed(list, "Portland Street").findViewById(com.pelranex.R.id.name)).getCurrentTextColor());
    }

    /** An IGA guest's favourite store is refused by the server: the button keeps its look and says so. */
    @Test
    public void favouriteRefusedByTheServerIsNotShownAsSet() {
        OvertureBanner.use(Banner.IGA);
        try {
            StoreLocatorActivity locator = tapStoreInLocator("H2J 2K8", "IGA Plateau");
            StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(locator).getNextStartedActivity()).setup().get();

            TextView favourite = store.findViewById(com.pelranex.R.id.store_details_favorite);
            favourite.performClick();
            String refused = CoreScope.get().get(LocalizedStringSource.class).get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE);
            String isFavourite = store.getString(com.pelranex.R.string.store_details_is_favorite);
            TestBackend.waitFor(() -> texts(store.getWindow().getDecorView()).contains(refused) || favourite.getText().toString().equals(isFavourite));
            assertNotEquals(isFavourite, favourite.getText().toString());
            assertTrue(texts(store.getWindow().getDecorView()).contains(refused));
        } finally {
            OvertureBanner.restore();
        }
    }

    /**
     * Without a search the stores are found around the device; with no Play services to give its
     * position, around the default point, where no store is near: the favourite store alone, and
     * the screen says that no store is near.
     */
    @Test
    public void searchWithoutPositionListsTheFavouriteStoreAlone() {
        UserService users = CoreScope.get().get(UserService.class);
        users.user().first().subscribe((token, user) -> {
            user.setFavoriteStoreId("2001");
            users.updateUser(user);
        });

        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoStoreLocatorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                .build();
        StoreLocatorActivity activity = Robolectric.buildActivity(StoreLocatorActivity.class, intent).setup().get();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(activity.getString(com.pelranex.R.string.store_locator_header_favorite_store),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        rowNamed(list, "Mountain Road");
        String noneNear = activity.getString(com.pelranex.R.string.store_locator_no_nearby_stores);
        TestBackend.waitFor(() -> texts(activity.getWindow().getDecorView()).contains(noneNear));
    }

    private static View rowNamed(RecyclerView list, String prefix) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(com.pelranex.R.id.name);
            if (name != null && name.getText().toString().startsWith(prefix)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no store " + prefix);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String storedUser() {
        return CoreScope.get().get(SCRATCHKeyValueStorage.class).getString("pelranexUser", "");
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Outside selection mode, the user searches the locator for a postal code and taps a store. */
    private StoreLocatorActivity tapStoreInLocator(String postalCode, String storeName) {
        Intent locatorIntent = Henson.with(RuntimeEnvironment.getApplication()).gotoStoreLocatorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                .defaultSearch(postalCode)
                .storeSelectionMode(false)
                .build();
        StoreLocatorActivity locator = Robolectric.buildActivity(StoreLocatorActivity.class, locatorIntent).setup().get();
        RecyclerView list = find(locator.getWindow().getDecorView(), RecyclerView.class);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        rowNamed(list, storeName).performClick();
        return locator;
    }
}
