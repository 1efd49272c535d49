package com.pelranex.service.impl.iga;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

/**
 * Immutable snapshot of Stamps notification state. The service only builds it with isActive true
 * when isModificationEnabled is also true.
 */
@FieldsAndParametersAreNonnullByDefault
public class StampsNotificationSettings {

    private final boolean isActive;
    private final boolean isModificationEnabled;

    /**
     * @param isActive                True if Stamps notifications are enabled and the user has opened the Stamps app at least once
     * @param isModificationEnabled   True if the user has opened the Stamps app at least once
     */
    public StampsNotificationSettings(boolean isActive, boolean isModificationEnabled) {
        this.isActive = isActive;
        this.isModificationEnabled = isModificationEnabled;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isModificationEnabled() {
        return isModificationEnabled;
    }
}
