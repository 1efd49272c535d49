/*
 * Implements the application context with mostly fixed answers: authentication is always reported
 * as authentified, each getProfile call returns a new Profile, and the favourite store emits a
 * placeholder store. The remaining getters return null, and setters other than
 * setAuthenticationState have empty bodies. setAuthenticationState is the only method that keeps
 * anything, by pushing each value to stateObservable for subscribers.
 */
package com.pelranex.context.pelranex;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.pelranex.context.AuthenticationInfo;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.Profile;
import com.pelranex.context.iga.UserIGA;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.overture.StoreDetailOverture;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class ApplicationContextPelranex implements ApplicationContext {

    /**
     * Written only by setAuthenticationState and exposed by getAuthenticationStateObservable, so
     * subscribers see every state passed to the setter.
     */
    private final SCRATCHObservableImpl<AuthenticationState> stateObservable = new SCRATCHObservableImpl<>(true);

    @Nonnull
    @Override
    public Profile getProfile() {
        // A new instance per call, so changes a caller makes to the returned Profile are not seen
        // by later callers.
        return new Profile();
    }

    @Override
    public AuthenticationState getAuthenticationState() {
        // Fixed result that does not depend on any value passed to setAuthenticationState or held
        // in stateObservable.
        return AuthenticationState.authentified;
    }

    @Override
    public void setAuthenticationState(AuthenticationState authenticationState) {
        stateObservable.notifyEvent(authenticationState);
    }

    @Override
    public SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable() {
        return stateObservable;
    }

    @Override
    public void cleanUpCachedData() {

    }
    @Override
    public SCRATCHObservable<StoreDetailOverture> getFavouriteStore() {
        // Each call builds a separate observable seeded with the placeholder store, so two callers
        // never share one observable. Its value carries the id "Pelranex" and null for every other
        // field.
        return new SCRATCHObservableImpl<>(true, new PelranexDummyStoreDetailOverture());
    }

    @Override
    public void setFavouriteStore(StoreDetailOverture storeDetailOverture) {

    }

    @Override
    public void clearFavouriteStore() {

    }

    @Override
    public AuthenticationInfo getAuthenticationInfo() {
        // Returns null, like the other user-related getters below, so callers must handle a null
        // result.
        return null;
    }

    @Override
    public CarmaUser getCarmaUser() {
        return null;
    }

    @Override
    public void setCarmaUser(CarmaUser carmaUser) {

    }

    @Override
    public SCRATCHObservable<CarmaUser> getCarmaUserObservable() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public void setLanguage(String s) {

    }

    @Override
    public SCRATCHObservable<Profile> getProfileObservable() {
        return null;
    }

    @Override
    public void setProfile(Profile currentProfile) {

    }

    @Override
    public UserIGA getUser() {
        return null;
    }

    @Override
    public void setUser(UserIGA currentUser) {

    }

    /**
     * Placeholder store whose only non-null value is the id "Pelranex"; every other accessor returns
     * null.
     */
    private static class PelranexDummyStoreDetailOverture implements StoreDetailOverture {

        @Override
        public StoreSchedule deliverySchedule() {
            return null;
        }

        @Override
        public LocalizableString displayName() {
            return null;
        }

        @Override
        public String email() {
            return null;
        }

        @Override
        public FulfillmentLocation fulfillmentLocation() {
            return null;
        }

        @Override
        public String id() {
            return "Pelranex";
        }

        @Override
        public Location location() {
            return null;
        }

        @Override
        public String name() {
            return null;
        }

        @Override
        public String number() {
            return null;
        }

        @Override
        public String phoneNumber() {
            return null;
        }

        @Override
        public StoreSchedule pickUpSchedule() {
            return null;
        }

        @Override
        public PropertyBag propertyBag() {
            return null;
        }

        @Override
        public String scopeId() {
            return null;
        }

        @Override
        public StoreSchedule storeSchedule() {
            return null;
        }
    }
}
