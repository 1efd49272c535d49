/*
 * Fills the what's-new popup content by appending two items, each with a localized title and text,
 * to the list passed to createWhatsNewData. The storage, string source and device service go
 * straight to the base class.
 */
package com.pelranex.popup.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.viewdata.WhatsNewItemViewData;
import com.pelranex.controller.viewdata.impl.WhatsNewItemViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.popup.WhatsNewPopupProvider;
import com.pelranex.service.DeviceService;

import java.util.List;

public class WhatsNewPopupProviderPelranex extends WhatsNewPopupProvider {

    public WhatsNewPopupProviderPelranex(SCRATCHKeyValueStorage keyValueStorage,
                                       LocalizedStringSource localizedStringSource,
                                       DeviceService deviceService) {
        super(keyValueStorage, localizedStringSource, deviceService);
    }

    /**
     * Appends to the given list rather than replacing it, so any items already in the list stay
     * ahead of these. The order of the two add calls sets their order in the list.
     */
    @Override
    protected void createWhatsNewData(List<WhatsNewItemViewData> whatsNewViewDataList) {
        whatsNewViewDataList.add(new WhatsNewItemViewDataImpl.Builder()
            .title(localizedStringSource.get(LocalizedString.WHATS_NEW_23_FAVOURITE_LIST_TITLE))
            .text(localizedStringSource.get(LocalizedString.WHATS_NEW_23_FAVOURITE_LIST_TEXT))
            .build());
        whatsNewViewDataList.add(new WhatsNewItemViewDataImpl.Builder()
                .title(localizedStringSource.get(LocalizedString.WHATS_NEW_23_LIST_NEW_UI_TITLE))
                .text(localizedStringSource.get(LocalizedString.WHATS_NEW_23_LIST_NEW_UI_TEXT))
                .build());
    }
}
