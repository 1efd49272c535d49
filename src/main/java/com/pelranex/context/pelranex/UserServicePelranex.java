/*
 * Keeps the single app user in an observable, persists it as one serialized string in key-value
 * storage, and sends it to the server when it has a push token. user() loads the stored user
 * lazily on first access, or builds defaults with all notifications enabled, and notifies the
 * observable. updateUser either waits for the HTTP result before saving and notifying, or saves
 * and notifies at once when there is no token. The constructor subscribes to application state
 * changes. Each switch to foreground fetches one position, writes it into the current user and
 * calls updateUser.
 */
package com.pelranex.context.pelranex;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.Banner;
import com.pelranex.api.pelranex.UserHttpOperationFactory;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.model.Coordinates;
import com.pelranex.model.UpdateUserRequest;
import com.pelranex.model.UpdateUserRequestImpl;
import com.pelranex.service.DeviceService;
import com.pelranex.service.GeolocationService;
import com.pelranex.util.StoreUtil;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class UserServicePelranex implements UserService {

    private static final String TAG = UserServicePelranex.class.getName();
    /**
     * The only storage key for the user. Data saved under another key is not read, so loadUser
     * would fall back to fresh defaults.
     */
    private static final String USER_KEY = "pelranexUser";
    /**
     * Shared by saveUser (objectToString) and loadUser (mapObject), so the stored format is
     * whatever this mapper writes and reads.
     */
    private static final UserPelranexMapper USER_MAPPER = new UserPelranexMapper();
    private final DeviceService deviceService;
    private final ItchPropertyResolver propertyResolver;
    private final UserHttpOperationFactory userHttpOperationFactory;
    private SCRATCHKeyValueStorage keyValueStorage;
    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private SCRATCHApplicationState applicationState;
    private GeolocationService geolocationService;
    /**
     * Holds the current user. An empty last result means nothing has been loaded yet, which user()
     * checks before calling loadUser.
     */
    private SCRATCHObservableImpl<UserPelranex> userObservable = new SCRATCHObservableImpl<>(true);

    UserServicePelranex(DeviceService deviceService, ItchPropertyResolver propertyResolver, UserHttpOperationFactory userHttpOperationFactory, SCRATCHKeyValueStorage keyValueStorage, DynamicItchPropertyResolver dynamicItchPropertyResolver, SCRATCHApplicationState applicationState, GeolocationService geolocationService) {
        super();
        this.deviceService = deviceService;
        this.propertyResolver = propertyResolver;
        this.userHttpOperationFactory = userHttpOperationFactory;
        this.keyValueStorage = keyValueStorage;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.applicationState = applicationState;
        this.geolocationService = geolocationService;
        // Runs last, after every field is assigned, because the foreground callback uses
        // geolocationService, user() and the storage through updateUser.
        registerToAppStateChanges();
    }

    @Override
    public SCRATCHObservable<UserPelranex> user() {
        // The first call loads synchronously and notifies before the observable is returned. Later
        // calls reuse the last notified user.
        if (userObservable.getLastResult() == null) {
            loadUser();
        }
        return userObservable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateUser(UserPelranex user) {
        SCRATCHLogger.d(TAG, "Updating user: " + user);
        // Only the server branch notifies this observable. When the push token is null or empty,
        // callers receive no event on it.
        SCRATCHObservableImpl<SCRATCHOperationResult<Void>> operationResult = new SCRATCHObservableImpl<>(true);

        // A null or "" token skips the network entirely. For example, a fresh-install user with no
        // token is saved and published at once.
        if (!SCRATCHStringUtils.isNullOrEmpty(user.pushToken())) {
            SCRATCHHttpOperation<Void> operation = userHttpOperationFactory.updateUser(user.pushToken(), buildRequest(user));
            // first() makes the callback run once. On failure the user is still saved to storage
            // but is not pushed to userObservable, so storage can hold newer data than in-memory
            // subscribers see.
            operation.didFinishEvent().first().subscribe((token, httpOperationResult) -> {
                if (httpOperationResult.isSuccess()){
                    userObservable.notifyEvent(user);
                }
                // Saving happens whether or not the request succeeded.
                saveUser(user);
                operationResult.notifyEvent(httpOperationResult);
            });
            // The operation starts only after the subscription is in place, so the finish event
            // cannot be missed.
            operation.start();
        }
        else {
            saveUser(user);
            userObservable.notifyEvent(user);
        }
        return operationResult;
    }

    private UpdateUserRequest buildRequest(UserPelranex user) {
        // The banner is lower-cased before capitalize, e.g. "PELRANEX" becomes "pelranex" first.
        // cultureName and pushProvider are cast to String, so a non-String property value throws
        // ClassCastException.
        return new UpdateUserRequestImpl.Builder()
                .airmilesNumber(user.airMilesNumber())
                .bannerInd(SCRATCHStringUtils.capitalize(Banner.getCurrent().toLowerCase()))
                .deviceId(deviceService.getDeviceId())
                .deviceName(deviceService.getDeviceName())
                .homeStore(user.favoriteStoreId())
                .latitude(user.positionLatitude())
                .longitude(user.positionLongitude())
                .locale((String) propertyResolver.get("cultureName"))
                .osVersion(deviceService.getOsVersion())
                .platform(deviceService.getNativePlatform().name())
                .pushProvider((String) propertyResolver.get("pushProvider"))
                .webGui(user.webGui())
                .flyerNotificationsEnabled(user.flyerNotificationsEnabled())
                .offerNotificationsEnabled(user.offerNotificationsEnabled())
                .otherNotificationsEnabled(user.otherNotificationsEnabled())
                .build();
    }

    private void saveUser(UserPelranex user) {
        // The whole user is re-serialized and overwrites any previous value under USER_KEY.
        String serializedUser = USER_MAPPER.objectToString(user);
        keyValueStorage.putString(USER_KEY, serializedUser);
    }

    private void loadUser() {
        UserPelranex user;
        // The null default tells a never-saved user apart from a stored one.
        String serializedUser = keyValueStorage.getString(USER_KEY, null);

        if (serializedUser == null) {
            // User defaults values for the first load on fresh install.
            user = new UserPelranexImpl();
            user.setFlyerNotificationsEnabled(true);
            user.setOfferNotificationsEnabled(true);
            user.setOtherNotificationsEnabled(true);
        }
        else {
            user = USER_MAPPER.mapObject(new MinimalJsonRootNode(serializedUser));
            // Sanitize store name in order to remove the store number from the string
            user.setFavoriteStoreName(StoreUtil.sanitizeStoreName(user.favoriteStoreName(), StoreUtil.StoreNumberPosition.AFTER));
        }

        SCRATCHLogger.d(TAG, "User loaded: " + user);

        // When the name is null the resolver is not touched, so any earlier favoriteStoreName
        // value stays in place.
        if (user.favoriteStoreName() != null) {
            dynamicItchPropertyResolver.put("favoriteStoreName", user.favoriteStoreName());
        }
        // Notifying sets the last result, which stops user() from loading again.
        userObservable.notifyEvent(user);
    }

    private void registerToAppStateChanges() {
        applicationState.getStateChangedObservable().subscribe(new SCRATCHObservable.Callback<SCRATCHApplicationState.State>() {
            @Override
            public void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHApplicationState.State state) {
                // Other states are ignored. Each return to foreground triggers exactly one
                // position request.
                if (state == SCRATCHApplicationState.State.FOREGROUND) {
                    SCRATCHLogger.i(TAG, "App is now in foreground, asking for user's position...");
                    geolocationService.getUserPosition().first().subscribe(new SCRATCHObservable.Callback<Coordinates>() {
                        @Override
                        public void onEvent(@Nonnull SCRATCHObservable.Token token, final Coordinates userPosition) {
                            // May trigger loadUser if no user has been published yet. first()
                            // takes only the current user.
                            user().first().subscribe(new SCRATCHObservable.Callback<UserPelranex>() {
                                @Override
                                public void onEvent(@Nonnull SCRATCHObservable.Token token, UserPelranex user) {
                                    // A known position is stored as text via String.valueOf, for
                                    // example a latitude of 45.5 becomes "45.5". No position
                                    // clears both coordinates to null instead of keeping stale
                                    // ones.
                                    if (userPosition != null) {
                                        String latitude = String.valueOf(userPosition.latitude());
                                        String longitude = String.valueOf(userPosition.longitude());

                                        SCRATCHLogger.i(TAG, "User's position found, updating the user...");
                                        SCRATCHLogger.v(TAG, "User's position is latitude: " + latitude + ", longitude: " + longitude);

                                        // Mutates the instance already held by userObservable
                                        // before updateUser publishes it.
                                        user.setPositionLatitude(latitude);
                                        user.setPositionLongitude(longitude);
                                    } else {
                                        SCRATCHLogger.i(TAG, "User's position not available.");
                                        user.setPositionLatitude(null);
                                        user.setPositionLongitude(null);
                                    }
                                    // The returned result observable is not used here. Whether the
                                    // server is called depends only on the user's push token.
                                    updateUser(user);
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
