/*
 * Robolectric tests of the account flows, with OvertureBanner switched to the IGA banner before
 * each test and put back after it. Some tests drive screens by clicking views, building each next
 * activity from the intent the previous one started, and passing results back with receiveResult.
 * Others call the controllers and services held by CoreScope directly. signIn and result turn an
 * observable answer into one final value by polling TestBackend.waitFor. find and type locate
 * views, and the PlateauGeocoder shadow stands in for the device geocoder in the locator test.
 * Tests that check what the server kept sign out and then sign in again before reading the
 * profile.
 */
package com.pelranex.overture;

import static com.pelranex.ViewTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.account.AirMilesActivity;
import com.pelranex.account.SocialNetworkEmailActivity;
import com.pelranex.account.SocialNetworkPasswordActivity;
import com.pelranex.Henson;
import com.pelranex.presenter.profile.preferences.ProfilePreferencesPresenter;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;
import com.pelranex.account.CreateAccountActivity;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.store.StoreService;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CreateAccountViewData;
import com.pelranex.main.MainSectionsActivity;
import com.pelranex.stores.BaseStoreLocatorActivity;
import com.pelranex.stores.StoreLocatorActivity;
import com.pelranex.model.AuthenticationState;

import com.pelranex.Banner;
import com.pelranex.CoreScope;
import com.pelranex.R;
import com.pelranex.TestBackend;
import com.pelranex.account.LoginActivity;
import com.pelranex.account.StoreSelectorActivity;
import com.pelranex.controller.AccountController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The Overture account jobs, run as the IGA banner. */
@RunWith(RobolectricTestRunner.class)
public class OvertureAccountJobsTest {

    /**
     * Every screen and scope object in these tests sees the IGA banner. restore in the After
     * method undoes the switch even when a test fails.
     */
    @Before
    public void useIga() {
        OvertureBanner.use(Banner.IGA);
    }

    @After
    public void restore() {
        OvertureBanner.restore();
    }

    @Test
    public void emailLoginSignsInAndGoesOnToTheStoreSelector() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_edt)).setText("marie@example.com");
        ((EditText) login.findViewById(R.id.login_password_edt)).setText("secret1");
        // The sign-in is asynchronous, so the test polls until the screen finishes instead of
        // asserting right away.
        login.findViewById(R.id.login_btn).performClick();

        TestBackend.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StoreSelectorActivity.class.getName(), next.getComponent().getClassName());
        // The screen and the test share the controller through CoreScope, so the sign-in the
        // screen made is visible here.
        assertTrue(CoreScope.get().get(AccountController.class).isLoggedIn());
    }

    @Test
    public void closeButtonLeavesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_close).performClick();
        // Butterknife's listeners take the next tap (of any screen) once the main looper ran.
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());
        // Closing finishes the screen without starting another one, so the started-activity queue
        // stays empty.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_password).performClick();
        // getLatestDialog returns the dialog the forgot-password tap just showed. The screen shows
        // a MaterialDialog, whose input field and positive button are used here.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("marie@example.com");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        String done = login.getString(R.string.login_reset_password_success);
        // texts collects the texts under the decor view. The test waits until the success string
        // from the resources appears among them.
        TestBackend.waitFor(() -> texts(login.getWindow().getDecorView()).contains(done));
        // The message goes after its time, before the next try.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // An email without an account: the server's message is shown.
        login.findViewById(R.id.login_forgot_password).performClick();
        // The second tap shows a new dialog, so the latest dialog is read again instead of reusing
        // the first one.
        MaterialDialog unknown = (MaterialDialog) ShadowDialog.getLatestDialog();
        unknown.getInputEditText().setText("nobody@example.com");
        unknown.getActionButton(DialogAction.POSITIVE).performClick();
        // This text is compared as a literal because it comes from the server's answer, not from a
        // string resource.
        TestBackend.waitFor(() -> texts(login.getWindow().getDecorView()).contains("Unknown email"));
    }

    @Test
    public void newAccountIsCreatedAndGoesOnToTheAirMilesCard() {
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        // Each id is a TextInputLayout; type writes into the EditText inside it.
        type(create, R.id.ti_first_name, "Luc");
        type(create, R.id.ti_last_name, "Gagnon");
        type(create, R.id.ti_postal_code, "H2T 1S6");
        type(create, R.id.ti_email_address, "luc@example.com");
        type(create, R.id.ti_password, "motdepasse1");
        ((CheckBox) create.findViewById(R.id.cb_confirm_conditions)).setChecked(true);
        create.findViewById(R.id.btn_create_account).performClick();

        // Each poll advances the main looper by one second so delayed work posted by the screen
        // runs. peekNextStartedActivity leaves the intent queued for the getNextStartedActivity
        // call below.
        TestBackend.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(create).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(AirMilesActivity.class.getName(), next.getComponent().getClassName());
        // The card step is built from the intent the create screen started, so it gets the extras
        // that screen set.
        AirMilesActivity airMiles = Robolectric.buildActivity(AirMilesActivity.class, next).setup().get();
        assertTrue(airMiles.findViewById(R.id.air_miles_add_card).isShown());
        // Skipping the card goes on to the store choice that a new account is asked for.
        airMiles.findViewById(R.id.air_miles_skip).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent store = shadowOf(airMiles).getNextStartedActivity();
        assertEquals(StoreSelectorActivity.class.getName(), store.getComponent().getClassName());
        // The fromModule extra marks this store choice as part of onboarding, the same value the
        // selector test below builds by hand.
        assertEquals(BaseStoreLocatorActivity.Module.ONBOARDING, store.getExtras().get("fromModule"));
        assertTrue(airMiles.isFinishing());
        // Without a store to ask for, Back leaves the step with nothing after it.
        AirMilesActivity noStore = Robolectric.buildActivity(AirMilesActivity.class,
                Henson.with(create).gotoAirMilesActivity().shouldAskForStore(false).build()).setup().get();
        // Built with shouldAskForStore false, the card step finishes on Back and starts nothing.
        noStore.onBackPressed();
        assertNull(shadowOf(noStore).getNextStartedActivity());
        assertTrue(noStore.isFinishing());
        // The new account signs in with its password.
        assertTrue(signIn("luc@example.com", "motdepasse1").isSuccess());
    }

    @Test
    public void airMilesCardIsCheckedAfterSigningIn() {
        // The card check below runs with a signed-in session.
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertTrue(result(accounts.validateAirMilesCardNumber("80012345678", "H2X 1Y4")).isSuccess());
        // A number that fails the server's check comes back as a non-success answer, not as an
        // exception.
        CallbackResultViewData<?> wrong = result(accounts.validateAirMilesCardNumber("1234", "H2X 1Y4"));
        assertFalse(wrong.isSuccess());
    }

    @Test
    @Config(shadows = PlateauGeocoder.class)
    public void storeChosenInTheLocatorBecomesTheCustomersStore() {
        // A new customer, who has no store yet.
        AccountController accounts = CoreScope.get().get(AccountController.class);
        // The random email gives a new account on every run, so the customer has no favourite
        // store yet.
        CreateAccountViewData account = accounts.createCreateAccountViewData();
        account.setEmail(UUID.randomUUID() + "@example.com");
        account.setPassword("motdepasse1");
        assertTrue(result(accounts.createAccount(account)).isSuccess());

        // The intent carries fromModule ONBOARDING, as the card step sets it, so a chosen store
        // goes on to the main screen.
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoStoreSelectorActivity().fromModule(BaseStoreLocatorActivity.Module.ONBOARDING).build();
        StoreSelectorActivity selector = Robolectric.buildActivity(StoreSelectorActivity.class, intent).setup().get();
        selector.findViewById(R.id.store_selector_choose_store).performClick();
        // The selector starts the locator for a result, so its intent is read with
        // getNextStartedActivityForResult and the locator is built from it.
        StoreLocatorActivity locator = Robolectric.buildActivity(StoreLocatorActivity.class, shadowOf(selector).getNextStartedActivityForResult().intent).setup().get();
        // find searches depth first, so this is the first EditText in view order, taken to be the
        // search field.
        EditText search = find(locator.getWindow().getDecorView(), EditText.class);
        search.setText("H2J 2K8");
        // The search action triggers the search as the keyboard's search key would. The
        // PlateauGeocoder shadow turns this postal code into coordinates and any other text into
        // no address.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The stores near the postal code (the other banner's store is far).
        RecyclerView list = find(locator.getWindow().getDecorView(), RecyclerView.class);
        // Every poll measures and lays out the list again, so rows bound since the last try exist
        // as children before their texts are read.
        TestBackend.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return texts(list).contains("IGA Plateau");
        });
        // The list's texts are the assertion message, so a failure shows what was listed.
        assertFalse(texts(list).toString(), texts(list).contains("Thrifty Foods Fort Street"));
        // Clicks every row whose texts include the store name; the loop does not stop at the first
        // match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("IGA Plateau")) {
                list.getChildAt(i).performClick();
            }
        }

        // The onboarding goes on to the main screen; the server keeps the store as the customer's.
        TestBackend.waitFor(locator::isFinishing);
        assertEquals(MainSectionsActivity.class.getName(), shadowOf(locator).getNextStartedActivity().getComponent().getClassName());
        AtomicReference<SCRATCHOperationResult<StoreDetailOverture>> fromServer = new AtomicReference<>();
        // The store number is read back from the store service after the locator has finished, not
        // from the list row.
        CoreScope.get().get(StoreService.class).getFavouriteStore().subscribe((token, result) -> fromServer.set(result));
        TestBackend.waitFor(() -> fromServer.get() != null);
        assertEquals("8130", fromServer.get().getSuccessValue().number());
    }

    @Test
    public void logoutSignsOutToAGuestSession() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertTrue(accounts.isLoggedIn());

        // result waits for the logout's final answer and skips any loading states.
        assertTrue(result(accounts.logout()).isSuccess());
        assertFalse(accounts.isLoggedIn());
        // After logout the controller reports no sign-in while the authentication service stays
        // authentified, which is the guest session the test name refers to.
        assertEquals(AuthenticationState.authentified, CoreScope.get().get(AuthenticationServiceIGA.class).getAuthenticationState());
    }

    @Test
    public void networkButtonSignsANewUserInThroughTheEmailScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Twitter shares no email: its screen asks for it.
        login.findViewById(R.id.login_twitter_btn).performClick();
        // The network button starts the email screen for a result, and the test builds that screen
        // from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SocialNetworkEmailActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity emailScreen = Robolectric.buildActivity(SocialNetworkEmailActivity.class, asked.intent).setup().get();
        ((EditText) emailScreen.findViewById(R.id.email)).setText("jade.roy@example.com");
        emailScreen.findViewById(R.id.login_btn).performClick();
        // Robolectric does not pass results between activities, so the email screen's code and
        // data are handed to login as onActivityResult would receive them.
        shadowOf(login).receiveResult(asked.intent, shadowOf(emailScreen).getResultCode(), shadowOf(emailScreen).getResultIntent());

        // The server does not know the user: an account is created with the network's names.
        TestBackend.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertTrue(accounts.isLoggedIn());
        assertEquals("jade.roy@example.com", accounts.getProfile().email());
        assertEquals("Roy", accounts.getProfile().lastName());
    }

    @Test
    public void networkOfAnAccountsEmailIsLinkedByItsPasswordThenSignsInAlone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Facebook shares Marie's email, whose account the network is not linked to yet.
        login.findViewById(R.id.login_facebook_btn).performClick();
        // The password screen starts only after an asynchronous step, so the test polls with peek
        // and then takes the intent from the queue.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        Activity password = Robolectric.buildActivity(SocialNetworkPasswordActivity.class, asked.intent).setup().get();
        ((EditText) password.findViewById(R.id.password)).setText("secret1");
        password.findViewById(R.id.login_btn).performClick();
        TestBackend.waitFor(password::isFinishing);
        // Only the password screen's result code is forwarded; no data intent is passed.
        shadowOf(login).receiveResult(asked.intent, shadowOf(password).getResultCode(), null);
        // Login finishes when it handles the result, so this is asserted without waiting.
        assertTrue(login.isFinishing());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertEquals("Marie", accounts.getProfile().firstName());

        // Linked, the network alone signs her in.
        assertTrue(result(accounts.logout()).isSuccess());
        // A fresh login screen after logout: this time the same network button signs in without
        // the password screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.login_facebook_btn).performClick();
        TestBackend.waitFor(again::isFinishing);
        assertEquals(StoreSelectorActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(accounts.isLoggedIn());
    }

    @Test
    public void newUserAfterASignOutIsAskedForTheirOwnAirMilesCard() {
        // Marie, who has a card, signed in and out on this device before.
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        // Signing out first checks that nothing from the previous profile carries over to the next
        // user on the device.
        assertTrue(result(accounts.logout()).isSuccess());

        // Google shares Élise's names and email: the server creates her account, which has no card.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_google_btn).performClick();
        TestBackend.waitFor(login::isFinishing);
        // The new account has no card, so sign-in goes to the card step instead of the store
        // selector.
        assertEquals(AirMilesActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("elise.gagnon@example.com", accounts.getProfile().email());
        assertNull(accounts.getProfile().airMilesCardNumber());
        assertNull(accounts.getProfile().postalCode());
    }

    @Test
    public void substitutionPreferenceIsChosenFromTheLookupAndKeptInTheProfile() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        // The listener stores each callback's value in an AtomicReference for the test to poll.
        // Both failure callbacks throw, so a load or save error is raised instead of passing
        // silently.
        ProfilePreferencesPresenter presenter = CoreScope.get().get(ProfilePreferencesPresenter.class);
        AtomicReference<List<SubstitutionOptionViewData>> options = new AtomicReference<>();
        AtomicReference<SubstitutionOptionViewData> shown = new AtomicReference<>();
        ProfilePreferencesPresenter.Listener screen = new ProfilePreferencesPresenter.Listener() {
            @Override public void displayUserPreferredSubstitution(SubstitutionOptionViewData option) { shown.set(option); }
            @Override public void onFailedSavingUserProfile(String message) { throw new AssertionError(message); }
            @Override public void displayAvailableSubstitutions(List<SubstitutionOptionViewData> list) { options.set(list); }
            @Override public void onFailedLoadingSubstitutionOptions(String message) { throw new AssertionError(message); }
        };
        presenter.attachListener(screen);
        // The banner's options of the /customer/substitutionpreference lookup, in their sort order.
        TestBackend.waitFor(() -> options.get() != null);
        List<String> values = new ArrayList<>();
        for (SubstitutionOptionViewData option : options.get()) {
            values.add(option.getValue());
        }
        assertEquals(java.util.Arrays.asList("YES", "NO"), values);

        // Index 1 is NO, following the order asserted just above.
        presenter.setPreferredSubstitutionOption(options.get().get(1));
        // Saved in the customer's profile on the server, whose answer the profile takes.
        AccountController accounts = CoreScope.get().get(AccountController.class);
        TestBackend.waitFor(() -> "NO".equals(accounts.getProfile().preferredSubstitutionOption()));
        // The presenter holds its screen weakly; the test holds it until here, as the activity would.
        Reference.reachabilityFence(screen);
        // The listener is detached only after the saved value has reached the profile.
        presenter.detachListener();
        // The server kept it: the profile of the next sign-in has it.
        assertTrue(result(accounts.logout()).isSuccess());
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        assertEquals("NO", accounts.getProfile().preferredSubstitutionOption());
    }

    @Test
    public void ordersNotificationsSettingIsSavedOnTheServer() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        AtomicReference<SCRATCHOperationResult<Boolean>> saved = new AtomicReference<>();
        // first keeps only the update's first answer, so the subscription ends after one result.
        CoreScope.get().get(AuthenticationServiceIGA.class).updateShouldReceiveNotifications(true).first().subscribe((token, result) -> saved.set(result));
        TestBackend.waitFor(() -> saved.get() != null);
        assertTrue(saved.get().isSuccess());
        // The server kept it: the profile of the next sign-in has it.
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertTrue(result(accounts.logout()).isSuccess());
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        // The setting is read from the profile of a new sign-in, so it must have come back from
        // the server.
        assertTrue(accounts.getProfile().notificationsEnabled());
    }

    /**
     * Signs in through the controller, not the login screen, and returns the first answer that is
     * not a loading state.
     */
    private static CallbackResultViewData<?> signIn(String email, String password) {
        return result(CoreScope.get().get(AccountController.class).login(email, password));
    }

    /** The first answer that is not a loading state. */
    private static <T> CallbackResultViewData<T> result(SCRATCHObservable<CallbackResultViewData<T>> observable) {
        // Loading values are skipped, and compareAndSet keeps the first final answer even if later
        // values arrive. The AtomicReference is shared between the subscription callback and the
        // polling lambda.
        AtomicReference<CallbackResultViewData<T>> result = new AtomicReference<>();
        observable.subscribe((token, value) -> {
            if (!value.isLoading()) {
                result.compareAndSet(null, value);
            }
        });
        TestBackend.waitFor(() -> result.get() != null);
        return result.get();
    }

    /** The device's geocoder, which knows one postal code of the Plateau. */
    @Implements(Geocoder.class)
    public static class PlateauGeocoder {
        /**
         * While this shadow is configured, Robolectric calls this method in place of
         * Geocoder.getFromLocationName. maxResults is ignored, and contains lets the postal code
         * sit inside a longer query. The address has only coordinates set.
         */
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            Address address = new Address(Locale.CANADA);
            address.setLatitude(45.5230);
            address.setLongitude(-73.5830);
            return locationName.contains("H2J 2K8") ? Collections.singletonList(address) : Collections.<Address>emptyList();
        }
    }

    /** The first view of the type under the view. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The loop descends only while the view itself does not match and is a ViewGroup, trying
        // children in order and returning the first match found depth first. If no child matches,
        // the last line returns the view itself when it matches, or null.
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /**
     * layout is the id of a TextInputLayout, not of an EditText; its inner EditText receives the
     * text.
     */
    private static void type(Activity activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }
}
