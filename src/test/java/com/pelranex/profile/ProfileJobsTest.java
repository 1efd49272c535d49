/*
 * Runs the profile and settings screens against a local test backend and checks what the backend
 * stores for this device. startApp starts the backend and registers a push token unique to the
 * run. It then waits until the backend holds a device record for that token, and every assertion
 * reads fields of that record's JSON. Changes are made through the screens or controllers, and the
 * tests poll until the backend reflects them because saving happens asynchronously.
 */
package com.pelranex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelranex.AndroidScope;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.backend.BackendServer;
import com.pelranex.context.pelranex.UserService;
import com.pelranex.controller.NotificationsController;
import com.pelranex.controller.UserController;
import com.pelranex.settings.SettingsActivity;
import com.pelranex.stores.StoreLocatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user's own screens: the profile (Air Miles number edited and sent with the user, the
 * favourite store read from the store API, "edit" to the locator) and the settings' offers
 * notifications switch, saved through the user API.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Set in startApp and used by every test to find this device's record.
     */
    private BackendServer backend;
    private String token;

    @Before
    public void startApp() {
        backend = TestBackend.start();
        // The device has a push token, as when Firebase answers at start-up.
        token = "profile-" + System.nanoTime();
        AndroidScope.get().get(NotificationsController.class).registerToken(token, false);
        TestBackend.waitFor(() -> backend.device(token) != null);
    }

    @Test
    public void profileShowsFavouriteStoreAndSavesTheEditedAirMilesNumber() {
        // The user chose the Quinpool store earlier.
        UserService users = AndroidScope.get().get(UserService.class);
        // Takes the first emitted user, sets its favourite store to 1001 and saves it; the wait
        // below confirms that the homeStore field took the value.
        users.user().first().subscribe((subscription, user) -> {
            user.setFavoriteStoreId("1001");
            users.updateUser(user);
        });
        TestBackend.waitFor(() -> "1001".equals(stringOf(backend.device(token), "homeStore")));

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The store name fills in only after the store API answers, so the test waits for
        // non-empty text first.
        TestBackend.waitFor(() -> ((TextView) profile.findViewById(R.id.profile_store_name)).getText().length() > 0);
        assertEquals("Quinpool", ((TextView) profile.findViewById(R.id.profile_store_name)).getText().toString());
        assertEquals("6139 Quinpool Road", ((TextView) profile.findViewById(R.id.profile_store_address)).getText().toString());
        // With a store found, the fallback view is hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.profile_store_fallback).getVisibility());

        ((EditText) profile.findViewById(R.id.profile_air_miles_number)).setText("80007654326");
        // Typing the number is enough to send it, with no save button pressed.
        TestBackend.waitFor(() -> "80007654326".equals(stringOf(backend.device(token), "airmilesNumber")));
        // The saved card also gains a web GUID in the record.
        assertEquals("9b81d0aa-2c44-4f0e-8e7f-55a3c6b9d021", stringOf(backend.device(token), "webGui"));

        profile.findViewById(R.id.profile_store_edit).performClick();
        // Runs pending main-looper work so the click's navigation has happened before the intent
        // is read.
        ShadowLooper.idleMainLooper();
        Intent locator = shadowOf(profile).getNextStartedActivity();
        assertEquals(StoreLocatorActivity.class.getName(), locator.getComponent().getClassName());
        // The locator must open in store selection mode.
        assertTrue(locator.getBooleanExtra("storeSelectionMode", false));
    }

    @Test
    public void aNewCardTheOffersServiceDoesNotKnowIsSavedWithoutTheOldCardsWebGui() {
        // The user saved a card earlier, with its web GUID.
        AndroidScope.get().get(UserController.class).setAirMilesNumber("80007654326");
        // Waits until the old card's web GUID is stored, so the null check below shows that it was
        // dropped.
        TestBackend.waitFor(() -> "9b81d0aa-2c44-4f0e-8e7f-55a3c6b9d021".equals(stringOf(backend.device(token), "webGui")));

        // On the profile, the user types a new valid card whose member lookup fails.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // Lets the screen finish its pending start-up work before the new number is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) profile.findViewById(R.id.profile_air_miles_number)).setText("10000000005");
        TestBackend.waitFor(() -> "10000000005".equals(stringOf(backend.device(token), "airmilesNumber")));
        // The new card is saved with no webGui, not with the old card's value.
        assertNull(stringOf(backend.device(token), "webGui"));
    }

    @Test
    public void settingsSwitchSavesOffersNotificationsWithTheUser() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        CheckedTextView offers = settings.findViewById(R.id.settings_notifications);
        // The offers switch starts checked and enabled.
        assertTrue(offers.isChecked());
        assertTrue(offers.isEnabled());

        offers.performClick();
        // Waiting until the switch is enabled again marks the end of the save.
        TestBackend.waitFor(() -> offers.isEnabled());
        assertFalse(offers.isChecked());
        assertFalse(backend.device(token).get("offerNotificationsEnabled").getAsBoolean());
        // Only offers notifications are turned off; flyer notifications stay on.
        assertTrue(backend.device(token).get("flyerNotificationsEnabled").getAsBoolean());
    }

    private static String stringOf(JsonObject json, String key) {
        // Returns null for a missing record, a missing key or a JSON null, so the polls can
        // compare with equals without throwing.
        return json == null || !json.has(key) || json.get(key).isJsonNull() ? null : json.get(key).getAsString();
    }
}
