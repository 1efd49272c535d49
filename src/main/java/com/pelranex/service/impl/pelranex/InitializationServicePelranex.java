/*
 * Publishes the app's start-up state to subscribers of a single observable. The constructor and
 * setLoginScreenSeen both call notifyAppReady, which reads the first value of the privacy settings
 * flag. On success it emits view data marked ready and not in maintenance, with the privacy prompt
 * and login flags derived from that value, the property resolver and a stored key. Each call also
 * sets the authentication state to authentified and starts a shopping list fetch without waiting
 * for the privacy value.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.bootstrap.PropertyResolverUtils;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.impl.AppInitializationViewDataImpl;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.model.AuthenticationState;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.service.InitializationService;
import com.pelranex.service.ShoppingListService;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class InitializationServicePelranex implements InitializationService {
    /**
     * Only the presence of this key is checked, not its stored value, so once written the login
     * screen stays hidden.
     */
    private final static String KEY_HAS_SEEN_LOGIN = "hasSeenLogin";

    /**
     * The field initializer runs before the constructor body, so the observable exists when the
     * constructor's notifyAppReady emits.
     */
    private SCRATCHObservableImpl<CallbackResultViewData<AppInitializationViewData>> observable = new SCRATCHObservableImpl<>(true);

    @Nonnull
    private SCRATCHKeyValueStorage keyValueStorage;
    @Nonnull
    private final ApplicationContext applicationContext;
    @Nonnull
    private final ShoppingListService shoppingListService;
    @Nonnull
    private final SCRATCHPrivacySettings privacySettings;
    private final ItchPropertyResolver propertyResolver;

    InitializationServicePelranex(SCRATCHKeyValueStorage keyValueStorage, ApplicationContext applicationContext, ShoppingListService shoppingListService, SCRATCHPrivacySettings privacySettings, ItchPropertyResolver propertyResolver) {
        this.keyValueStorage = keyValueStorage;
        this.applicationContext = applicationContext;
        this.shoppingListService = shoppingListService;
        this.privacySettings = privacySettings;
        this.propertyResolver = propertyResolver;

        // Must stay after the assignments above, since notifyAppReady and its callback read every
        // one of these fields.
        notifyAppReady();
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getInitializationObservable() {
        return observable;
    }

    @Override
    public void setLoginScreenSeen() {
        // Written before notifyAppReady so the event it emits already has showLogin false.
        keyValueStorage.putBoolean(KEY_HAS_SEEN_LOGIN, true);
        notifyAppReady();
    }

    private void notifyAppReady() {
        SCRATCHPromise.fromSingle(privacySettings.shouldDisplayPrivacySettings().first()).onSuccess(new SCRATCHConsumer<Boolean>() {
            @Override
            public void accept(Boolean shouldDisplayPrivacySettingsChange) {
                // For example, a true privacy flag with privacy settings inactive gives
                // showPrivacyPrompt false, and before setLoginScreenSeen the missing key gives
                // showLogin true.
                observable.notifyEvent(new CallbackResultViewDataImpl<AppInitializationViewData>(new AppInitializationViewDataImpl.Builder()
                        .appReady(true)
                        .showPrivacyPrompt(shouldDisplayPrivacySettingsChange && PropertyResolverUtils.arePrivacySettingsActive(propertyResolver))
                        .inMaintenanceMode(false)
                        .showLogin(!keyValueStorage.contains(KEY_HAS_SEEN_LOGIN))
                        .build()));
            }
        });

        // Runs right after the subscription is made, not inside the callback, so it happens on
        // every call even if no privacy value arrives.
        applicationContext.setAuthenticationState(AuthenticationState.authentified);
        shoppingListService.fetchShoppingLists();
    }
}
