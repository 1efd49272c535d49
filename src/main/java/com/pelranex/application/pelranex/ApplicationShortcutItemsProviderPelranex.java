/*
 * Supplies the one banner-specific shortcut, to the MY_OFFERS route with its localized title key
 * and icon; the item itself is built by the inherited buildApplicationShortcutItem.
 */
package com.pelranex.application.pelranex;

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
public class ApplicationShortcutItemsProviderPelranex extends ApplicationShortcutItemsProviderImpl {
    /**
     * Package-private; instances come from ApplicationShortcutItemsProviderPelranex_ItchProvider.
     */
    ApplicationShortcutItemsProviderPelranex(LocalizedStringSource localizedStringSource, LanguageService languageService) {
        // Both dependencies go unchanged to the superclass; this class keeps no state of its own.
        super(localizedStringSource, languageService);
    }

    @Override
    protected Stream<ApplicationShortcutItem> buildBannerSpecificShortcutItems() {
        // A one-element stream; the Overture banner returns its grocery shortcut the same way.
        return Stream.of(buildApplicationShortcutItem(AppRoute.MY_OFFERS, LocalizedString.HOME_SCREENS_QUICKACTION_MYOFFERS, PelranexImageResource.APP_SHORTCUT_ITEM_MY_OFFERS));
    }
}
