/*
 * Registers this device's push token and the user's notification segment choices with a Carma
 * backend, using HTTP operations built by the injected factory. Each request is keyed by an
 * original id: the lower-cased profile email when the profile has one, otherwise an alphanumeric
 * phrase built from the device id. A token refresh first fetches the existing Carma user and
 * stores it, or null, in the application context. It then re-registers the token with that stored
 * user's segment values, and a successful registration replaces the stored user. The last valid
 * token is kept in a field so that later refreshes and unregistering can reuse it.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.carma.NotificationsHttpOperationFactoryCarma;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.Profile;
import com.pelranex.controller.viewdata.NotificationSegmentType;
import com.pelranex.controller.viewdata.NotificationSegmentsChangeRequest;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.controller.viewdata.impl.NotificationSegmentsChangeRequestImpl;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl;
import com.pelranex.model.CarmaInvalidateTokenRequestImpl;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.CarmaUserRequest;
import com.pelranex.model.CarmaUserRequestImpl;
import com.pelranex.model.DevicePushToken;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;
import com.pelranex.service.NotificationServiceCarmaProvider;
import com.pelranex.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class NotificationServiceCarmaProviderIGA implements NotificationServiceCarmaProvider {
    /**
     * Fallback original id for profiles without an email; it is computed once in the constructor
     * from the device id, so it stays fixed for the life of the instance.
     */
    private String defaultCarmaUserIdentifier;

    /**
     * These codes go into the device info of requests: the app type is picked by platform in
     * getNewCarmaUserRequestForCurrentSetup, and the invalidation type is used in unregisterToken.
     */
    private final static String DEVICE_APP_TYPE_ANDROID = "2";
    private final static String DEVICE_APP_TYPE_IOS = "1";
    private final static String TOKEN_INVALIDATION_TYPE = "1";
    private static final String TAG = NotificationServiceCarmaProviderIGA.class.getName();
    /**
     * Names sent when the profile has no email; the last name is built in the constructor from the
     * platform name, so platform ANDROID gives "ANDROID user".
     */
    private String defaultFirstName="Anonymous";
    private String defaultLastName;
    /**
     * Last token that passed isValidToken in a refresh or change request; it stays null until
     * then, so the no-argument refresh and unregisterToken do nothing before a valid token
     * arrives.
     */
    private DevicePushToken currentToken;

    private NotificationsHttpOperationFactoryCarma notificationsHttpOperationFactoryCarma;
    private ItchPropertyResolver itchPropertyResolver;
    private DeviceService deviceService;

    private LanguageService languageService;

    private ApplicationContext applicationContext;

    /**
     * Package-private; the Itch provider in this package calls it with dependencies taken from the
     * scope.
     */
    NotificationServiceCarmaProviderIGA(NotificationsHttpOperationFactoryCarma notificationsHttpOperationFactoryCarma, ItchPropertyResolver itchPropertyResolver, DeviceService deviceService, LanguageService languageService, ApplicationContext applicationContext) {
        this.notificationsHttpOperationFactoryCarma = notificationsHttpOperationFactoryCarma;
        this.itchPropertyResolver = itchPropertyResolver;
        this.deviceService = deviceService;

        this.languageService = languageService;

        this.applicationContext = applicationContext;
        defaultCarmaUserIdentifier = StringUtils.alphaNumericPhrase(deviceService.getDeviceId());
        defaultLastName = deviceService.getNativePlatform().name() + " user";
    }

    @Override
    public void refreshTokenRegistration() {
        // Reuses the stored token; if none has been stored yet, the overload returns at its
        // validity check.
        refreshTokenRegistration(currentToken);
    }

    @Override
    public void refreshTokenRegistration(@Nonnull final DevicePushToken token) {
        // Null tokens and tokens with an empty value are ignored without being stored, so an
        // earlier good token stays current.
        if(!isValidToken(token)) {
            return;
        }

        currentToken = token;

        // The fetched user is only used to seed the segment values for the registration that
        // follows.
        SCRATCHHttpOperation<CarmaUser> operation = notificationsHttpOperationFactoryCarma.fetch(getCurrentOriginalId());
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<CarmaUser>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token subscriptionToken, SCRATCHOperationResult<CarmaUser> carmaUserSCRATCHOperationResult) {
                // A missing or failed fetch clears the stored user, which makes
                // notificationSegmentsChangeRequestWithCurrentValues switch every segment on for
                // the registration below.
                if(carmaUserSCRATCHOperationResult == null || !carmaUserSCRATCHOperationResult.isSuccess()) {
                    applicationContext.setCarmaUser(null);
                }else{
                    CarmaUser carmaUser = carmaUserSCRATCHOperationResult.getSuccessValue();
                    applicationContext.setCarmaUser(carmaUser);
                }
                // Registration runs whether or not the fetch succeeded; its result observable is
                // not subscribed here, and performRequest updates the stored user on success.
                sendCurrentToken(token, notificationSegmentsChangeRequestWithCurrentValues());
            }
        });
        operation.start();
    }

    @Override
    public void unregisterToken() {
        // Nothing is invalidated until a valid token has been stored by a refresh or change
        // request.
        if(!isValidToken(currentToken)) {
            return;
        }

        SCRATCHLogger.i(TAG, "Unregistering token...");
        // Captured in a final local so that the error callback logs the id the request was sent
        // with, even if the profile changes before the operation finishes.
        final String currentOriginalId = getCurrentOriginalId();

        CarmaInvalidateTokenRequestImpl tokenRequest = new CarmaInvalidateTokenRequestImpl();
        tokenRequest.setOriginalId(currentOriginalId);
        // Same list id property that getNewCarmaUserRequestForCurrentSetup resolves for
        // registrations.
        tokenRequest.setListId(itchPropertyResolver.resolve("{carmaListId}"));

        CarmaInvalidateTokenRequestImpl.DeviceInfoImpl deviceInfo = new CarmaInvalidateTokenRequestImpl.DeviceInfoImpl();
        deviceInfo.setDeviceToken(currentToken.value());
        deviceInfo.setInvalidationType(TOKEN_INVALIDATION_TYPE);

        // A one-element list that holds only the current token.
        tokenRequest.setDeviceInfo(Collections.singletonList(deviceInfo));

        SCRATCHHttpOperation<Void> operation = notificationsHttpOperationFactoryCarma.invalidateToken(tokenRequest);
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<Void>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult) {
                // Only non-null failed results are logged; success and null results are ignored,
                // and currentToken is kept either way.
                if(voidSCRATCHOperationResult != null && !voidSCRATCHOperationResult.isSuccess()) {
                    HttpHelper.printErrors(TAG, voidSCRATCHOperationResult);

                    SCRATCHLogger.e("Error invalidating token for originalID " + currentOriginalId);
                }
            }
        });
        operation.start();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performChangeRequest(@Nonnull final DevicePushToken currentToken, @Nonnull NotificationSegmentsChangeRequest notificationSegmentsChangeRequest) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<CarmaUser>> observable = new SCRATCHObservableImpl<>(true);

        // An invalid token gets an immediate error result with code 0 and no request is sent; the
        // token field is left unchanged.
        if(!isValidToken(currentToken)) {
            observable.notifyEvent(new SCRATCHOperationResultResponse<CarmaUser>(new SCRATCHError(0, "Invalid token")));
        } else {
            // The parameter shadows the field, so the qualified this is needed to store it.
            NotificationServiceCarmaProviderIGA.this.currentToken = currentToken;
            // Registers the token with the caller's segment changes and forwards the single
            // registration result unchanged to the returned observable.
            performRequest(getNewCarmaUserRequestForCurrentSetup(currentToken, notificationSegmentsChangeRequest)).first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<CarmaUser>>() {
                @Override
                public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<CarmaUser> carmaUserSCRATCHOperationResult) {
                    observable.notifyEvent(carmaUserSCRATCHOperationResult);
                }
            });
        }

        return observable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> fetchCarmaUser(String insightID) {
        // An explicit id is lower-cased to match the lower-cased email ids; null falls back to the
        // current original id.
        String originalIdToFetch;
        if(insightID!=null)
            originalIdToFetch=insightID.toLowerCase();
        else
            originalIdToFetch=getCurrentOriginalId();
        SCRATCHHttpOperation<CarmaUser> operation = notificationsHttpOperationFactoryCarma.fetch(originalIdToFetch);
        // The identity map passes each finish result through unchanged and exposes it as a plain
        // observable.
        return operation.didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<CarmaUser>, SCRATCHOperationResult<CarmaUser>>() {
            @Override
            public SCRATCHOperationResult<CarmaUser> apply(SCRATCHOperationResult<CarmaUser> originalValue) {
                return originalValue;
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> updateCarmaUser () {
        SCRATCHLogger.i(TAG, "Updating Carma user...");
        // A null token leaves device info out of the body, and the segment values are re-sent from
        // the stored user, or all on when none is stored.
        SCRATCHHttpOperation<CarmaUser> operation = notificationsHttpOperationFactoryCarma.update(getNewCarmaUserRequestForCurrentSetup(null, notificationSegmentsChangeRequestWithCurrentValues()), getCurrentOriginalId(), false);
        return operation.didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<CarmaUser>, SCRATCHOperationResult<CarmaUser>>() {
            @Override
            public SCRATCHOperationResult<CarmaUser> apply(SCRATCHOperationResult<CarmaUser> origin) {
                // Only logs; the result is returned as is, and the stored user in the context is
                // not replaced here.
                if(origin.isSuccess()) {
                    SCRATCHLogger.i(TAG, "Successfully updated Carma user!");
                } else if(!origin.getErrors().isEmpty()){
                    // Only the first error's message is logged when there are several.
                    SCRATCHLogger.e(TAG, "Failed to update Carma user. Reason: " + origin.getErrors().get(0).getMessage());
                } else {
                    SCRATCHLogger.e(TAG, "Failed to update Carma user");
                }

                return origin;
            }
        });
    }

    private SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> sendCurrentToken(DevicePushToken token, NotificationSegmentsChangeRequest request) {
        return performRequest(getNewCarmaUserRequestForCurrentSetup(token, request));
    }

    /**
     * Every token registration goes through here; on success the returned user is put into the
     * application context before the result reaches the returned observable's listeners.
     */
    private SCRATCHObservable<SCRATCHOperationResult<CarmaUser>> performRequest(CarmaUserRequest request) {
        SCRATCHHttpOperation<CarmaUser> operation = notificationsHttpOperationFactoryCarma.registerToken(request);

        final SCRATCHObservableImpl<SCRATCHOperationResult<CarmaUser>> observable = new SCRATCHObservableImpl<>(true);
        operation.didFinishEvent().first().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<CarmaUser>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<CarmaUser> carmaUserSCRATCHOperationResult) {
                if(carmaUserSCRATCHOperationResult.isSuccess()) {
                    applicationContext.setCarmaUser(carmaUserSCRATCHOperationResult.getSuccessValue());
                }

                SCRATCHLogger.d(TAG, "Registering successful = " + carmaUserSCRATCHOperationResult.isSuccess());
                observable.notifyEvent(carmaUserSCRATCHOperationResult);
            }
        });

        operation.start();

        return observable;
    }

    /**
     * Builds the body for registration and update. Language and the four segment flags are always
     * set. Device info is added only for a non-null token, as a one-element list. Profile details
     * are included only when the profile has an email.
     */
    private CarmaUserRequest getNewCarmaUserRequestForCurrentSetup(DevicePushToken token, NotificationSegmentsChangeRequest notificationSegmentsChangeRequest) {
        CarmaUserRequestImpl carmaUserRequest = new CarmaUserRequestImpl();

        CarmaUserRequestImpl.PropertiesImpl properties = new CarmaUserRequestImpl.PropertiesImpl();
        properties.setAppLanguage(languageService.getLanguage());
        properties.setSegmentFlyersActive(notificationSegmentsChangeRequest.newValueForSegmentType(NotificationSegmentType.Flyers));
        properties.setSegmentRecipesActive(notificationSegmentsChangeRequest.newValueForSegmentType(NotificationSegmentType.Recipes));
        properties.setSegmentOffersActive(notificationSegmentsChangeRequest.newValueForSegmentType(NotificationSegmentType.Offers));
        properties.setSegmentStoreActive(notificationSegmentsChangeRequest.newValueForSegmentType(NotificationSegmentType.Store));

        if(token != null) {
            CarmaUserRequestImpl.DeviceInfoImpl deviceInfo = new CarmaUserRequestImpl.DeviceInfoImpl();
            deviceInfo.setDevicetoken(token.value());
            deviceInfo.setManufacturer(deviceService.getNativePlatform().name());
            deviceInfo.setModel(deviceService.getDeviceName());
            deviceInfo.setOsVersion(deviceService.getOsVersion());
            deviceInfo.setSandboxToken(token.isSandbox());

            // Any platform other than ANDROID is sent with the iOS app type code.
            if(deviceService.getNativePlatform() == DeviceService.Platform.ANDROID) {
                deviceInfo.setAppType(DEVICE_APP_TYPE_ANDROID);
            } else {
                deviceInfo.setAppType(DEVICE_APP_TYPE_IOS);
            }

            List<CarmaUserRequest.DeviceInfo> deviceInfoList = new ArrayList<>();
            deviceInfoList.add(deviceInfo);
            carmaUserRequest.setDeviceInfo(deviceInfoList);
        }
        // Same original id rule as every other request, so fetch, register and invalidate all
        // address the same Carma user.
        carmaUserRequest.setOriginalId(getCurrentOriginalId());


        Profile profile=applicationContext.getProfile();
        ProfileViewData profileViewData = new ProfileViewDataImpl(profile);

        // With an email, the profile's personal details and its store and air-miles properties are
        // sent, and the date of birth is always an empty string. Without one, only the default
        // names go out, for example "Anonymous" and "ANDROID user".
        if(!SCRATCHStringUtils.isNullOrEmpty(profile.getEmail())){
            carmaUserRequest.setFirstName(profile.getFirstName());
            carmaUserRequest.setLastName(profile.getLastName());
            // Lower-cased to match the original id derived from the same email.
            carmaUserRequest.setEmailAddress(profile.getEmail().toLowerCase());
            carmaUserRequest.setDateOfBirth("");
            carmaUserRequest.setSex(profile.getGender());
            carmaUserRequest.setZipcode(profile.getPostalCode());
            carmaUserRequest.setMobileNumber(profile.getCellNumber());

            properties.setAirMilesNumber(profile.getAirMilesCardNumber());
            properties.setFavoriteStoreNumber(profile.getFavoriteStoreNumber());

            properties.setFavoriteStoreName(profile.getFavoriteStoreName());
            properties.setAccountType(profileViewData.accountType().name());
        }else {
            carmaUserRequest.setFirstName(defaultFirstName);
            carmaUserRequest.setLastName(defaultLastName);
        }

        carmaUserRequest.setProperties(properties);
        carmaUserRequest.setListId(itchPropertyResolver.resolve("{carmaListId}"));

        return carmaUserRequest;
    }

    private String getCurrentOriginalId() {

        if(applicationContext.getProfile()!=null && !SCRATCHStringUtils.isNullOrEmpty(applicationContext.getProfile().getEmail())){
            return applicationContext.getProfile().getEmail().toLowerCase();
        }
        return defaultCarmaUserIdentifier;

    }

    /**
     * Rebuilds the segment choices for every enum constant: each takes the stored user's
     * activation flag, or true for all of them when no user is stored.
     */
    private NotificationSegmentsChangeRequest notificationSegmentsChangeRequestWithCurrentValues() {
        CarmaUser currentCarmaUser = applicationContext.getCarmaUser();

        NotificationSegmentsChangeRequestImpl notificationSegmentsChangeRequest = new NotificationSegmentsChangeRequestImpl();
        if(currentCarmaUser != null) {
            for (NotificationSegmentType type : NotificationSegmentType.class.getEnumConstants()) {
                notificationSegmentsChangeRequest.addChange(type, currentCarmaUser.isNotificationSegmentViewDataActivated(type));
            }
        } else {
            for (NotificationSegmentType type : NotificationSegmentType.class.getEnumConstants()) {
                notificationSegmentsChangeRequest.addChange(type, true);
            }
        }

        return notificationSegmentsChangeRequest;
    }

    /**
     * Valid means non-null with a non-null, non-empty value.
     */
    private boolean isValidToken(DevicePushToken token) {
        return token != null && !SCRATCHStringUtils.isNullOrEmpty(token.value());
    }
}
