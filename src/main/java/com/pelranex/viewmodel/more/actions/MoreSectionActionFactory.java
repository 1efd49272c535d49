/*
 * Contract for building the MoreItemAction behind each More section entry, from user profile
 * through logout; every one of the eleven methods is declared to return a non-null action.
 */
package com.pelranex.viewmodel.more.actions;

import javax.annotation.Nonnull;

public interface MoreSectionActionFactory {
    @Nonnull MoreItemAction createUserProfileAction();
    @Nonnull MoreItemAction createOpenStampsAction();
    @Nonnull MoreItemAction createOnlineOrderHistoryAction();
    @Nonnull MoreItemAction createSettingsAction();
    @Nonnull MoreItemAction createStoreLocatorAction();
    @Nonnull MoreItemAction createPrivacySettingsAction();
    @Nonnull MoreItemAction createPrivacyPolicyAction();
    @Nonnull MoreItemAction createAboutAction();
    @Nonnull MoreItemAction createContactEmailAction();
    @Nonnull MoreItemAction createCallCustomerCareAction();
    @Nonnull MoreItemAction createLogoutAction();
}
