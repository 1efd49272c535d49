/*
 * Opens the localized privacy policy link through the More navigation delegate and reports the
 * opening to analytics with the localized section title.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

/**
 * Opens the privacy policy page and tracks the opening of that external content.
 */
@FieldsAndParametersAreNonnullByDefault
public class MoreSectionPrivacyPolicyAction extends MoreItemAction {
    private final LocalizedStringSource stringSource;
    private final AnalyticsController analyticsController;

    public MoreSectionPrivacyPolicyAction(final LocalizedStringSource stringSource, final AnalyticsController analyticsController) {
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;
    }

    @Override
    public void perform(@Nullable final Object source) {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        // With no delegate, nothing opens and nothing is tracked, so analytics counts only links
        // that were actually handed off.
        if (navigationDelegate != null) {
            // The link comes from the localized strings, so each language can point to its own
            // page; analytics receives the same value.
            final String url = stringSource.get(LocalizedString.PRIVACY_INVITE_PRIVACY_POLICY_LINK);
            navigationDelegate.navigateToUrl(url);
            analyticsController.trackOpenExternalContent(url, stringSource.get(LocalizedString.SECTION_TITLE_PRIVACY_POLICY));
        }
    }
}
