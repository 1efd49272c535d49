/*
 * Abstract privacy settings screen: it navigates through a PrivacySettingsNavigationDelegate,
 * carries a footer action, and shows its content as a grid view model.
 */
package com.pelranex.viewmodel.privacy;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenWithFooterActionViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModel;

import javax.annotation.Nonnull;

public abstract class PrivacySettingsViewModel extends ScreenNavigationViewModel<PrivacySettingsNavigationDelegate> implements ScreenWithFooterActionViewModel {
    @ObjectiveCName("grid")
    public abstract @Nonnull GridViewModel getGrid();
}
