/*
 * Keeps the session's user, profile, Carma user, favourite store and authentication state,
 * publishes them through observables and mirrors them into analytics user properties. The
 * constructor wires all reactions up front. Authentication state is recomputed once both token and
 * user have emitted non-null values, and after each further one. Profile emissions update account
 * type, Air Miles and user id analytics, and states other than not_authentified set the logged-in
 * flag. The profile is a java.util.Observable watched by this class, so edits on it are
 * republished.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.AuthenticationInfo;
import com.pelranex.context.AuthenticationInfoProvider;
import com.pelranex.context.LanguageProviderImpl;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.AnalyticUserProperties;

import java.util.Observable;
import java.util.Observer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ApplicationContextImpl extends LanguageProviderImpl implements ApplicationContext, Observer {
    private UserIGA user;
    /**
     * Current profile, with this class registered as its java.util.Observer while it is held; null
     * until set or first requested.
     */
    private Profile profile;
    private CarmaUser carmaUser;
    private SCRATCHObservableImpl<Profile> profileObservable;
    private SCRATCHObservableImpl<CarmaUser> carmaUserObservable;

    private SCRATCHObservableImpl<UserIGA> userObservable = new SCRATCHObservableImpl(true);
    private SCRATCHObservableImpl<StoreDetailOverture> favouriteStoreDetailObservable = new SCRATCHObservableImpl(true);
    private SCRATCHObservableImpl<AuthenticationState> stateObservable = new SCRATCHObservableImpl(true);

    /**
     * Owns every subscription made in the constructor so they can be cancelled together in
     * finalize.
     */
    @Nonnull
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private ConfigurationService configurationService;
    private AuthenticationInfoProvider authenticationInfoProvider;
    private SCRATCHKeyValueStorage keyValueStorage;
    private final AnalyticUserProperties analyticUserProperties;

    /**
     * Package-private: instances come from the Itch provider in this package, which resolves the
     * five dependencies.
     */
    ApplicationContextImpl(DynamicItchPropertyResolver dynamicItchPropertyResolver,
                           ConfigurationService configurationService,
                           AuthenticationInfoProvider authenticationInfoProvider,
                           SCRATCHKeyValueStorage keyValueStorage,
                           AnalyticUserProperties analyticUserProperties){
        super(dynamicItchPropertyResolver);

        this.profileObservable = SCRATCHObservables.behaviorSubject();
        this.configurationService = configurationService;
        this.authenticationInfoProvider = authenticationInfoProvider;
        this.keyValueStorage = keyValueStorage;
        this.analyticUserProperties = analyticUserProperties;
        carmaUserObservable = new SCRATCHObservableImpl<>(true);

        // Token and user streams are filtered for non-null before combining, so setting either to
        // null triggers no recompute; the callback ignores the combined values and recomputes
        // state with getAuthenticationState.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        builder.addObservable(
            this.authenticationInfoProvider
                .getAuthenticationInfo()
                .getTokenObservable()
                .filter(SCRATCHFilters.isNotNull())
        );
        builder.addObservable(this.userObservable
                .filter(SCRATCHFilters.isNotNull())
                );
        builder.build()
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<Object[], ApplicationContextImpl>(subscriptionManager, this) {
                    @Override
                    protected void onNonNullEvent(@Nonnull Object[] events, @Nonnull ApplicationContextImpl impl) {
                        impl.stateObservable.notifyEvent(impl.getAuthenticationState());
                    }
                });

        // ProfileConsumer is static and receives the context as an argument, as do the lambdas
        // below, so no callback captures this directly.
        this.profileObservable.subscribe(subscriptionManager, this, new ProfileConsumer());

        // Maps profiles to an optional identifier, drops consecutive duplicates, then skips
        // empties, so analytics gets a user id only when it changes to a present value;
        // republishing the same profile sets nothing.
        this.profileObservable.map(profile -> {
            if(profile !=null){
                return SCRATCHOptional.ofNullable(profile.getIdentifier());
            }
            return SCRATCHOptional.<String>empty();
        }).distinctUntilChanged()
                .filter(SCRATCHFilters.isPresent())
                .subscribe(subscriptionManager, this,
                        (identifier, applicationContext) -> applicationContext.analyticUserProperties.setUserId(identifier.get()));

        // not_authentified is filtered out and leaves the flag as it was; every other state sets
        // it to whether the state is logged_in, e.g. authentified sets false.
        getAuthenticationStateObservable()
                .filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified))
                .subscribe(subscriptionManager, this,
                        (state, applicationContext) -> applicationContext.analyticUserProperties.setUserIsLoggedIn(state == AuthenticationState.logged_in));
    }

    private static class ProfileConsumer implements SCRATCHConsumer2<Profile, ApplicationContextImpl>{
        @Override
        public void accept(Profile profile, ApplicationContextImpl applicationContext) {
            // A null profile, or a profile without an account type, reports a null account type;
            // Air Miles is reported only for a non-blank card number.
            ProfileViewData.AccountType accountType = null;
            if (profile != null) {
                ProfileViewDataImpl viewData = new ProfileViewDataImpl(profile);
                applicationContext.analyticUserProperties.setAccountType(profile.getAccountType() != null ? viewData.accountType() : accountType);
                applicationContext.analyticUserProperties.setHasAirMilesNumber(SCRATCHStringUtils.isNotBlank(profile.getAirMilesCardNumber()));
            } else {
                applicationContext.analyticUserProperties.setAccountType(accountType);
                applicationContext.analyticUserProperties.setHasAirMilesNumber(false);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.subscriptionManager.cancel();
    }

    @Override
    public AuthenticationInfo getAuthenticationInfo() {
        return this.authenticationInfoProvider.getAuthenticationInfo();
    }

    public UserIGA getUser() {
        return this.user;
    }

    public void setUser(UserIGA user) {
        // Publishes even a null user; the combined stream filters that out, so state is not
        // recomputed when the user is cleared.
        this.user = user;
        this.userObservable.notifyEvent(this.user);
    }

    @Nonnull
    public Profile getProfile() {
        // Never returns null: a missing profile is created through setProfile, which registers the
        // observer and publishes it.
        if(this.profile == null){
            setProfile(new Profile());
        }

        // Fills a missing favourite store number from the configuration's featured store, checked
        // again on each call while a configuration exists.
        if(this.profile.getFavoriteStoreNumber() == null && this.configurationService.getConfiguration() != null){
            this.profile.setFavoriteStoreNumber(this.configurationService.getConfiguration().getFeaturedStore());
        }

        return this.profile;
    }

    @Override
    public void setProfile(@Nullable  Profile profile) {
        // Moves observer registration from the old profile to the new one. Only a non-null profile
        // that differs from the held instance is published; null just unregisters and clears the
        // field.
        if (this.profile != null) {
            this.profile.deleteObserver(this);
        }

        if (profile != null) {
            profile.addObserver(this);

            if (this.profile != profile && profileObservable != null) {
                profileObservable.notifyEvent(profile);
            }
        }
        this.profile = profile;
    }

    @Override
    public SCRATCHObservable<Profile> getProfileObservable() {
        // Each call publishes the current profile before returning, and getProfile creates one if
        // absent, so calling this after cleanUpCachedData yields a fresh profile.
        this.profileObservable.notifyEvent( getProfile());
        return this.profileObservable;
    }

    @Override
    public SCRATCHObservable<CarmaUser> getCarmaUserObservable() {
        return this.carmaUserObservable;
    }

    public CarmaUser getCarmaUser() {
        // Loads from key-value storage on first use and again after cleanUpCachedData has cleared
        // the field.
        if (this.carmaUser == null) {
            this.carmaUser = CarmaUser.fromStorage(this.keyValueStorage);
        }

        return this.carmaUser;
    }

    public void setCarmaUser(CarmaUser carmaUser) {
        this.carmaUser = carmaUser;
        // Persists a non-null user and clears storage for null, then publishes through
        // getCarmaUser; for null that reloads from the storage just cleared, so subscribers get
        // whatever fromStorage returns then.
        if (carmaUser != null) {
            carmaUser.save(this.keyValueStorage);
        } else {
            CarmaUser.clearStorage(this.keyValueStorage);
        }
        this.carmaUserObservable.notifyEvent(getCarmaUser());
    }

    /**
     * Drops the cached user, profile, CarmaUser and their last observable results, and clears
     * stored CarmaUser data. The auth token, favourite store and authentication state are left
     * untouched.
     */
    public void cleanUpCachedData() {
        this.user = null;
        setProfile(null);
        this.carmaUser = null;

        if (this.profileObservable != null) {
            this.profileObservable.invalidateLastResult();
        }
        this.carmaUserObservable.invalidateLastResult();

        CarmaUser.clearStorage(this.keyValueStorage);
    }

    public SCRATCHObservable<StoreDetailOverture> getFavouriteStore(){
        return this.favouriteStoreDetailObservable;
    }

    public void setFavouriteStore(StoreDetailOverture favouriteStore){
        // favouriteStore must not be null, since its name is read for analytics before the store
        // is published.
        analyticUserProperties.setUserFavoriteStoreName(favouriteStore.name());
        this.favouriteStoreDetailObservable.notifyEvent(favouriteStore);
    }

    public void clearFavouriteStore(){
        // Only clears the observable's last result; the favourite store name already sent to
        // analytics is kept.
        this.favouriteStoreDetailObservable.clearLastResult();
    }

    /**
     * Derived on each call: no token gives not_authentified, a token with no user or an anonymous
     * user gives authentified, and a token plus a non-anonymous user gives logged_in.
     */
    public AuthenticationState getAuthenticationState(){
        if(getAuthenticationInfo().getToken() == null){
            return AuthenticationState.not_authentified;
        }

        if(getUser() == null || getUser().isAnonymous()){
            return AuthenticationState.authentified;
        }

        return AuthenticationState.logged_in;
    }

    public void setAuthenticationState(AuthenticationState state){
        // Publishes the given state without storing it, so getAuthenticationState keeps returning
        // the derived value.
        this.stateObservable.notifyEvent(state);
    }

    public SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable(){
        return this.stateObservable;
    }

    @Override
    public void update(Observable observable, Object o) {
        // Reacts only to notifications from the currently held profile, republishing it to profile
        // subscribers.
        if (profile == observable) {
            ((SCRATCHObservableImpl<Profile>) getProfileObservable()).notifyEvent(profile);
        }
    }
}
