/*
 * Session state shared across the application. It covers the language setting inherited from the
 * language provider, the token holder, current user, profile, Carma user, favourite store and
 * authentication state, most of them paired with an observable. getProfile is declared non-null
 * while setProfile accepts null.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.context.AuthenticationInfo;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.overture.StoreDetailOverture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ApplicationContext extends LanguageProvider {
    public AuthenticationInfo getAuthenticationInfo();

    public UserIGA getUser();

    public void setUser(UserIGA user);

    /**
     * Deprecated but still read when building subscription update requests for newsletter ids,
     * email and subscriptions.
     */
    @Deprecated
    @Nonnull
    Profile getProfile();

    void setProfile(@Nullable Profile profile);

    SCRATCHObservable<Profile> getProfileObservable();

    public void cleanUpCachedData();

    public SCRATCHObservable<StoreDetailOverture> getFavouriteStore();

    public void setFavouriteStore(StoreDetailOverture favouriteStore);

    public void clearFavouriteStore();

    public AuthenticationState getAuthenticationState();

    public void setAuthenticationState(AuthenticationState state);

    public SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable();

    SCRATCHObservable<CarmaUser> getCarmaUserObservable();

    @Deprecated
    CarmaUser getCarmaUser();

    void setCarmaUser(CarmaUser carmaUser);
}
