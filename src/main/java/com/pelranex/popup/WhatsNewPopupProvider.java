/*
 * Decides whether the What's New popup should appear by comparing the last version the user saw,
 * kept in a key-value store, with CURRENT_WHATSNEW_VERSION. It also supplies the items a subclass
 * builds. The item list is filled once in the constructor through createWhatsNewData, and
 * createCurrentWhatsNew hands that list to a new view data object.
 */
package com.pelranex.popup;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.controller.viewdata.WhatsNewItemViewData;
import com.pelranex.controller.viewdata.WhatsNewViewData;
import com.pelranex.controller.viewdata.impl.WhatsNewViewDataImpl;
import com.pelranex.service.DeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class that handles the What's New popup.
 * On a fresh install the current version is marked as seen and the popup is not shown,
 * so it only shows up for users who have not yet seen the current version's entries.
 */
public abstract class WhatsNewPopupProvider implements PopupProvider {
    private static final int CURRENT_WHATSNEW_VERSION = 24;
    private static final String FRESH_INSTALL_KEY = "isFreshInstall";
    private static final String KEY_LATEST_WHATS_NEW_SEEN = "popupLatestWhatsNewSeen";

    protected final SCRATCHKeyValueStorage keyValueStorage;
    protected final LocalizedStringSource localizedStringSource;
    protected final DeviceService deviceService;

    private List<WhatsNewItemViewData> whatsNewData = new ArrayList<>();

    public WhatsNewPopupProvider(SCRATCHKeyValueStorage keyValueStorage,
                                 LocalizedStringSource localizedStringSource,
                                 DeviceService deviceService) {
        this.keyValueStorage = keyValueStorage;
        this.localizedStringSource = localizedStringSource;
        this.deviceService = deviceService;
        // Runs after the three fields are assigned, because subclasses read them while filling the
        // list, and before any subclass constructor body runs.
        createWhatsNewData(whatsNewData);
    }

    @Override
    public boolean mustShow() {
        boolean isFreshInstall = keyValueStorage.getBoolean(FRESH_INSTALL_KEY, true);
        // The first call on a new install records the current version as seen and returns false,
        // so a new install never shows the popup for the version it started on.
        if (isFreshInstall) {
            keyValueStorage.putBoolean(FRESH_INSTALL_KEY, false);
            keyValueStorage.putInt(KEY_LATEST_WHATS_NEW_SEEN, CURRENT_WHATSNEW_VERSION);
            return false;
        }
        // A non-fresh install with no stored version reads 0, which is below any positive current
        // version.
        int lastWhatsNewVersion = keyValueStorage.getInt(KEY_LATEST_WHATS_NEW_SEEN, 0);
        // For example, a stored 23 with items present gives true. Once setAsShown stores 24 it
        // gives false, and an empty list always gives false.
        return lastWhatsNewVersion < CURRENT_WHATSNEW_VERSION && !whatsNewData.isEmpty();
    }

    @Override
    public void setAsShown() {
        keyValueStorage.putInt(KEY_LATEST_WHATS_NEW_SEEN, CURRENT_WHATSNEW_VERSION);
    }

    public WhatsNewViewData createCurrentWhatsNew() {
        WhatsNewViewDataImpl viewData = new WhatsNewViewDataImpl();
        viewData.setItems(whatsNewData);
        return viewData;
    }

    protected abstract void createWhatsNewData(List<WhatsNewItemViewData> whatsNewData);
}
