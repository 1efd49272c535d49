/*
 * Supplies the two What's New entries for the iga package, each a title and a text read from the
 * localized string source.
 */
package com.pelranex.popup.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.viewdata.WhatsNewItemViewData;
import com.pelranex.controller.viewdata.impl.WhatsNewItemViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.popup.WhatsNewPopupProvider;
import com.pelranex.service.DeviceService;

import java.util.List;

public class WhatsNewPopupProviderIGA extends WhatsNewPopupProvider {
    public WhatsNewPopupProviderIGA(final SCRATCHKeyValueStorage keyValueStorage,
                                    final LocalizedStringSource localizedStringSource,
                                    final DeviceService deviceService) {
        super(keyValueStorage, localizedStringSource, deviceService);
    }
    /**
     * Called from the base constructor before this class's constructor body runs, so it may use
     * only fields the base has already set, such as localizedStringSource.
     */
    @Override
    protected void createWhatsNewData(List<WhatsNewItemViewData> whatsNewData) {
        // The string keys carry the same 24 as CURRENT_WHATSNEW_VERSION. Entries appear in the
        // order they are added here, and the last one shows no divider in WhatsNewDialog.
        whatsNewData.add(new WhatsNewItemViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.WHATS_NEW_24_PROMOTION_CODES_TITLE))
                .text(localizedStringSource.get(LocalizedString.WHATS_NEW_24_PROMOTION_CODES_TEXT))
                .build());

        whatsNewData.add(new WhatsNewItemViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.WHATS_NEW_24_USER_PROFILE_TITLE))
                .text(localizedStringSource.get(LocalizedString.WHATS_NEW_24_USER_PROFILE_TEXT))
                .build());

    }
}
