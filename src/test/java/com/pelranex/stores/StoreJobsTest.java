package com.pelranex.stores;

import static org.junit.Assert.assertEquals;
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

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.google.gson.JsonObject;
import com.pelranex.CoreScope;
import com.pelranex.Henson;
import com.pelranex.TestBackend;
import com.pelranex.backend.BackendServer;
import com.pelranex.controller.NotificationsController;

import org.junit.BeforeClass;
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
 * API and kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreJobsTest.PostalCodeGeocoder.class)
public class StoreJobsTest {

    /** The device's geocoder, which knows one postal code (Robolectric's own answers only the asynchronous lookup). */
    @Implements(Geocoder.class)
    public static class PostalCodeGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            if (!locationName.contains("B3L 1A3")) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CANADA);
            address.setLatitude(44.6488);
            address.setLongitude(-63.6001);
            return Collections.singletonList(address);
        }
    }

    private static BackendServer backend;

    /** Before the Application is built (Robolectric builds it before each test's @Before). */
    @BeforeClass
    public static void startBackend() {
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
}
