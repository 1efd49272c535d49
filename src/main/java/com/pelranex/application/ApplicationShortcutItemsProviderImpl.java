/*
 * Produces the observable list of app shortcut items, rebuilt whenever the language service emits
 * a different language. Each emission builds three base items from routes, localized title keys
 * and image resources through buildApplicationShortcutItem. It then appends whatever the subclass
 * supplies. Titles are fetched from the string source at build time.
 */
package com.pelranex.application;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringKey;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.LanguageService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class ApplicationShortcutItemsProviderImpl implements ApplicationShortcutItemsProvider {
    /**
     * Read on every item build, so titles reflect its content when the map step runs rather than
     * the emitted language value, which the lambda ignores.
     */
    private final LocalizedStringSource stringSource;
    private final LanguageService languageService;

    public ApplicationShortcutItemsProviderImpl(LocalizedStringSource stringSource,
                                                LanguageService languageService) {
        this.stringSource = stringSource;
        this.languageService = languageService;
    }

    @Nonnull
    protected ApplicationShortcutItem buildApplicationShortcutItem(AppRoute route,
                                                                   LocalizedStringKey localizedStringKey,
                                                                   PelranexImageResource imageResource) {
        // Stores the route's path rather than the route itself, and the item is built without
        // validateNonnull.
        return ApplicationShortcutItemImpl.builder()
            .route(route.getPath())
            .title(stringSource.get(localizedStringKey))
            .imageResource(imageResource)
            .build();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<ApplicationShortcutItem>> getApplicationShortcutItems() {
        // Base and banner items are rebuilt per emission, so their titles follow language
        // changes. distinctUntilChanged skips repeated emissions of the same language.
        // A stream can only be consumed once, so a fresh one is made for each emission
        return languageService.getLanguageObservable()
            .distinctUntilChanged()
            .map(language -> {
                // Fixed order: flyer, shopping lists, then store locator.
                List<ApplicationShortcutItem> baseApplicationShortcutItems = Arrays.asList(
                    buildApplicationShortcutItem(AppRoute.PERSONALIZED_FLYER,
                        LocalizedString.HOME_SCREENS_QUICKACTION_FLYER,
                        PelranexImageResource.APP_SHORTCUT_ITEM_FLYER),
                    buildApplicationShortcutItem(AppRoute.SHOPPING_LISTS,
                        LocalizedString.HOME_SCREENS_QUICKACTION_LISTS,
                        PelranexImageResource.APP_SHORTCUT_ITEM_LISTS),
                    buildApplicationShortcutItem(AppRoute.STORE_LOCATOR,
                        LocalizedString.HOME_SCREENS_QUICKACTION_STORE,
                        PelranexImageResource.APP_SHORTCUT_ITEM_STORE_LOCATOR));
                // Base items always come first; banner items follow in the order the subclass
                // stream yields them.
                return Stream.concat(Stream.of(baseApplicationShortcutItems), buildBannerSpecificShortcutItems()).toList();
            });
    }

    /**
     * Called once per distinct language emission, so implementations must return a new stream each
     * time.
     */
    protected abstract Stream<ApplicationShortcutItem> buildBannerSpecificShortcutItems();
}
