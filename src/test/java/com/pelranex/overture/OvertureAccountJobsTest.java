package com.pelranex.overture;

import static com.pelranex.ViewTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.google.android.material.textfield.TextInputLayout;
import com.pelranex.account.AirMilesActivity;
import com.pelranex.account.LoginProvider;
import com.pelranex.account.SocialNetworkEmailActivity;
import com.pelranex.account.SocialNetworkEmailActivityDelegate;
import com.pelranex.account.SocialNetworkNamesActivity;
import com.pelranex.account.SocialNetworkPasswordActivity;
import com.pelranex.Henson;
import com.pelranex.controller.viewdata.CreateSocialUserQueryViewData;
import com.pelranex.presenter.profile.preferences.ProfilePreferencesPresenter;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;
import com.pelranex.account.CreateAccountActivity;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.store.StoreService;
import com.pelranex.controller.viewdata.CallbackResultViewData;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The Overture account jobs, run as the IGA banner. */
@RunWith(RobolectricTestRunner.class)
public class OvertureAccountJobsTest {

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
        login.findViewById(R.id.login_btn).performClick();

        TestBackend.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(StoreSelectorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CoreScope.get().get(AccountController.class).isLoggedIn());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgot_password).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("marie@example.com");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        String done = login.getString(R.string.login_reset_password_success);
        TestBackend.waitFor(() -> texts(login.getWindow().getDecorView()).contains(done));
    }

    @Test
    public void newAccountIsCreatedAndGoesOnToTheAirMilesCard() {
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        type(create, R.id.ti_first_name, "Luc");
        type(create, R.id.ti_last_name, "Gagnon");
        type(create, R.id.ti_postal_code, "H2T 1S6");
        type(create, R.id.ti_email_address, "luc@example.com");
        type(create, R.id.ti_password, "motdepasse1");
        ((CheckBox) create.findViewById(R.id.cb_confirm_conditions)).setChecked(true);
        create.findViewById(R.id.btn_create_account).performClick();

        TestBackend.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(create).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(AirMilesActivity.class.getName(), next.getComponent().getClassName());
        // The new account signs in with its password.
        assertTrue(signIn("luc@example.com", "motdepasse1").isSuccess());
    }

    @Test
    public void airMilesCardIsCheckedAfterSigningIn() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertTrue(result(accounts.validateAirMilesCardNumber("80012345678", "H2X 1Y4")).isSuccess());
        CallbackResultViewData<?> wrong = result(accounts.validateAirMilesCardNumber("1234", "H2X 1Y4"));
        assertFalse(wrong.isSuccess());
    }

    @Test
    public void storeChosenAfterSigningInIsKeptAsTheCustomersStore() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        // What the store selector does with the store picked (StoreControllerIGA.setFavoriteStore).
        StoreService stores = CoreScope.get().get(StoreService.class);
        AtomicReference<SCRATCHOperationResult<StoreDetailOverture>> chosen = new AtomicReference<>();
        stores.setFavouriteStore("8130").subscribe((token, result) -> chosen.set(result));
        TestBackend.waitFor(() -> chosen.get() != null);
        assertEquals("8130", chosen.get().getSuccessValue().number());

        AtomicReference<StoreDetailOverture> favourite = new AtomicReference<>();
        CoreScope.get().get(ApplicationContext.class).getFavouriteStore().subscribe((token, store) -> favourite.set(store));
        TestBackend.waitFor(() -> favourite.get() != null && "8130".equals(favourite.get().number()));
        // The server keeps it as the customer's store.
        AtomicReference<SCRATCHOperationResult<StoreDetailOverture>> fromServer = new AtomicReference<>();
        stores.getFavouriteStore().subscribe((token, result) -> fromServer.set(result));
        TestBackend.waitFor(() -> fromServer.get() != null);
        assertEquals("8130", fromServer.get().getSuccessValue().number());
    }

    @Test
    public void logoutSignsOutToAGuestSession() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertTrue(accounts.isLoggedIn());

        assertTrue(result(accounts.logout()).isSuccess());
        assertFalse(accounts.isLoggedIn());
        assertEquals(AuthenticationState.authentified, CoreScope.get().get(AuthenticationServiceIGA.class).getAuthenticationState());
    }

    @Test
    public void socialUserIsLinkedByPasswordOrRegisteredThenSignsInWithItsSocialId() {
        // Gigya hands on a social identity (id, signature, timestamp) the server does not know yet.
        String socialId = "fb-" + UUID.randomUUID();
        AccountController accounts = CoreScope.get().get(AccountController.class);
        assertFalse(result(accounts.authorizeSocialUser(socialQuery(accounts.createAuthorizeSocialUserQueryViewData(), socialId, "marie@example.com"))).isSuccess());
        // So the sign-in screen opens the password screen, which links it to Marie's account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent intent = SocialNetworkPasswordActivity.intent(login, "marie@example.com", "1700000000", socialId, "sig", null, LoginProvider.FACEBOOK);
        Activity password = Robolectric.buildActivity(SocialNetworkPasswordActivity.class, intent).setup().get();
        ((EditText) password.findViewById(R.id.password)).setText("secret1");
        password.findViewById(R.id.login_btn).performClick();
        TestBackend.waitFor(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        assertTrue(accounts.isLoggedIn());
        // Now the social id alone signs in.
        assertTrue(result(accounts.logout()).isSuccess());
        assertTrue(result(accounts.authorizeSocialUser(socialQuery(accounts.createAuthorizeSocialUserQueryViewData(), socialId, "marie@example.com"))).isSuccess());
        assertEquals("Marie", accounts.getProfile().firstName());

        // An unknown social user is registered, with the name and email the provider lacked filled in.
        Intent namesIntent = Henson.with(login).gotoSocialNetworkNamesActivity().loginProvider(LoginProvider.TWITTER).firstName("Jade").build();
        Activity names = Robolectric.buildActivity(SocialNetworkNamesActivity.class, namesIntent).setup().get();
        ((EditText) names.findViewById(R.id.last_name)).setText("Roy");
        names.findViewById(R.id.login_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(names).getResultCode());
        Intent filled = shadowOf(names).getResultIntent();
        String newId = "tw-" + UUID.randomUUID();
        Activity emailScreen = Robolectric.buildActivity(SocialNetworkEmailActivity.class,
                Henson.with(login).gotoSocialNetworkEmailActivity().loginProvider(LoginProvider.TWITTER).build()).setup().get();
        ((EditText) emailScreen.findViewById(R.id.email)).setText(newId + "@example.com");
        emailScreen.findViewById(R.id.login_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(emailScreen).getResultCode());
        String email = shadowOf(emailScreen).getResultIntent().getStringExtra(SocialNetworkEmailActivityDelegate.emailExtraKey);
        CreateSocialUserQueryViewData create = socialQuery(accounts.createCreateSocialUserQueryViewData(), newId, email);
        create.setFirstName(filled.getStringExtra(SocialNetworkNamesActivity.RESULT_FIRST_NAME));
        create.setLastName(filled.getStringExtra(SocialNetworkNamesActivity.RESULT_LAST_NAME));
        assertTrue(result(accounts.createSocialUser(create)).isSuccess());
        assertEquals(newId + "@example.com", accounts.getProfile().email());
        assertEquals("Roy", accounts.getProfile().lastName());
        assertTrue(result(accounts.getSocialUser(socialQuery(accounts.createGetSocialUserQueryViewData(), newId, email))).isSuccess());
    }

    @Test
    public void substitutionPreferenceIsChosenFromTheLookupAndKeptInTheProfile() {
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        ProfilePreferencesPresenter presenter = CoreScope.get().get(ProfilePreferencesPresenter.class);
        AtomicReference<List<SubstitutionOptionViewData>> options = new AtomicReference<>();
        AtomicReference<SubstitutionOptionViewData> shown = new AtomicReference<>();
        presenter.attachListener(new ProfilePreferencesPresenter.Listener() {
            @Override public void displayUserPreferredSubstitution(SubstitutionOptionViewData option) { shown.set(option); }
            @Override public void onFailedSavingUserProfile(String message) { throw new AssertionError(message); }
            @Override public void displayAvailableSubstitutions(List<SubstitutionOptionViewData> list) { options.set(list); }
            @Override public void onFailedLoadingSubstitutionOptions(String message) { throw new AssertionError(message); }
        });
        // The banner's options of the /customer/substitutionpreference lookup, in their sort order.
        TestBackend.waitFor(() -> options.get() != null);
        List<String> values = new ArrayList<>();
        for (SubstitutionOptionViewData option : options.get()) {
            values.add(option.getValue());
        }
        assertEquals(java.util.Arrays.asList("YES", "NO"), values);

        presenter.setPreferredSubstitutionOption(options.get().get(1));
        // Saved in the customer's profile on the server, whose answer the profile takes.
        AccountController accounts = CoreScope.get().get(AccountController.class);
        TestBackend.waitFor(() -> "NO".equals(accounts.getProfile().preferredSubstitutionOption()));
        presenter.detachListener();
        // The server kept it: the profile of the next sign-in has it.
        assertTrue(result(accounts.logout()).isSuccess());
        assertTrue(signIn("marie@example.com", "secret1").isSuccess());
        assertEquals("NO", accounts.getProfile().preferredSubstitutionOption());
    }

    private static <Q extends com.pelranex.controller.viewdata.SocialUserQueryViewData> Q socialQuery(Q query, String socialId, String email) {
        query.setSocialUserId(socialId);
        query.setUserSignature("sig-" + socialId);
        query.setTimestamp("1700000000");
        query.setEmail(email);
        return query;
    }

    private static CallbackResultViewData<?> signIn(String email, String password) {
        return result(CoreScope.get().get(AccountController.class).login(email, password));
    }

    /** The first answer that is not a loading state. */
    private static <T> CallbackResultViewData<T> result(SCRATCHObservable<CallbackResultViewData<T>> observable) {
        AtomicReference<CallbackResultViewData<T>> result = new AtomicReference<>();
        observable.subscribe((token, value) -> {
            if (!value.isLoading()) {
                result.compareAndSet(null, value);
            }
        });
        TestBackend.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static void type(Activity activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }
}
