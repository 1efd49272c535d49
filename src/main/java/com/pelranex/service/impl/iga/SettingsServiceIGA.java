/*
 * Reapplies the user's language whenever the application returns to the foreground. It asks the
 * language service for the current language. Only when that differs from the last one applied, it
 * pushes the language into the property resolver, the string source locale and analytics, then
 * reloads shopping lists for signed-in users. currentLanguage is the only state, holding the last
 * language applied.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.AuthenticationServiceIGA;
import com.pelranex.model.AuthenticationState;
import com.pelranex.service.AnalyticUserProperties;
import com.pelranex.service.LanguageService;
import com.pelranex.service.SettingsService;
import com.pelranex.service.ShoppingListService;

public class SettingsServiceIGA implements SettingsService {

    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private final LocalizedStringSource stringSource;
    private final LanguageService languageService;
    private final AuthenticationServiceIGA authenticationServiceIGA;
    private final ShoppingListService shoppingListService;
    private final AnalyticUserProperties analyticUserProperties;
    /**
     * Null until the first load, so the first load always applies the language and reloads carts.
     */
    private String currentLanguage;

    SettingsServiceIGA(DynamicItchPropertyResolver dynamicItchPropertyResolver, LanguageService languageService, SCRATCHApplicationState scratchApplicationState, AuthenticationServiceIGA authenticationServiceIGA, ShoppingListService shoppingListService, LocalizedStringSource stringSource, AnalyticUserProperties analyticUserProperties) {
        this.stringSource = stringSource;
        this.shoppingListService = shoppingListService;
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.languageService = languageService;
        this.authenticationServiceIGA = authenticationServiceIGA;
        this.analyticUserProperties = analyticUserProperties;

        // The constructor only subscribes; nothing loads until a FOREGROUND event or an explicit
        // refreshSettings call.
        scratchApplicationState.getStateChangedObservable().subscribe((token, stateEnum) -> {
            if (stateEnum == SCRATCHApplicationState.State.FOREGROUND) {
                refreshSettings();
            }
        });
    }

    @Override
    public void refreshSettings() {
        loadLanguage();
    }

    private void loadLanguage() {
        // The refresh is called before the read, so getLanguage is read after the service has
        // refreshed.
        languageService.refreshLanguage();
        String language = languageService.getLanguage();

        // A later foreground with an unchanged language skips every step below, including the cart
        // reload.
        if (currentLanguage == null || !language.equals(currentLanguage)) {
            currentLanguage = language;
            dynamicItchPropertyResolver.put("cultureName", CultureHelper.languageToCulture(language));
            dynamicItchPropertyResolver.put("language", language);
            stringSource.setCurrentLocale(language);
            analyticUserProperties.setUserPreferredLanguage(language);

            refreshCarts();
        }
    }

    private void refreshCarts() {
        // Carts are reloaded in any state except not_authentified, and the cache is flushed before
        // the fetch starts.
        if (authenticationServiceIGA.getAuthenticationState() != AuthenticationState.not_authentified) {
            shoppingListService.flushCache();
            shoppingListService.fetchShoppingLists();
        }
    }
}
