/*
 * Supplies the banner-specific shortcut items for ApplicationShortcutItemsProviderImpl: one
 * grocery shortcut, built by the inherited buildApplicationShortcutItem from a route, a localized
 * title key and an icon.
 */
package com.pelranex.application.overture;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.application.ApplicationShortcutItem;
import com.pelranex.application.ApplicationShortcutItemsProviderImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.LanguageService;

@FieldsAndParametersAreNonnullByDefault
public class ApplicationShortcutItemsProviderOverture extends ApplicationShortcutItemsProviderImpl {

    /**
     * Package-private, so only code in this package can construct it; both dependencies go
     * unchanged to the superclass.
     */
    ApplicationShortcutItemsProviderOverture(LocalizedStringSource localizedStringSource, LanguageService languageService) {
        super(localizedStringSource, languageService);
    }

    @Override
    protected Stream<ApplicationShortcutItem> buildBannerSpecificShortcutItems() {
        // Stream.of with a single item yields a one-element stream; add entries here to expose
        // more shortcuts for this banner.
        return Stream.of(
                buildApplicationShortcutItem(AppRoute.GROCERY, LocalizedString.HOME_SCREENS_QUICKACTION_GROCERY, PelranexImageResource.APP_SHORTCUT_ITEM_GROCERY)
        );
    }
}
