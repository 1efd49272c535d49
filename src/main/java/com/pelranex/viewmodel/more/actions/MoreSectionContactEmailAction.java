/*
 * Item action for contacting support by email: when the device can send mail it asks the
 * navigation delegate to open a prefilled email, otherwise it shows a mail-not-configured dialog
 * through the internal navigation delegate. Both paths report to analytics whether the email route
 * was available, and the dialog's OK button closes it by calling showDialog with null.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.DeviceService;
import com.pelranex.service.LanguageService;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreSectionContactEmailAction extends MoreItemAction {
    private final DeviceService deviceService;
    private final LanguageService languageService;
    private final LocalizedStringSource stringSource;
    private final AnalyticsController analyticsController;

    MoreSectionContactEmailAction(final DeviceService deviceService,
                                  final LanguageService languageService,
                                  final LocalizedStringSource stringSource,
                                  final AnalyticsController analyticsController) {
        this.deviceService = deviceService;
        this.languageService = languageService;
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;
    }

    @Override
    public void perform(@Nullable final Object source) {
        // canSendMail is checked on every perform, so a user who sets up mail after seeing the
        // dialog gets the email flow on the next tap.
        if (deviceService.canSendMail()) {
            sendEmail();
        } else {
            showEmailNotConfiguredDialog();
        }
    }

    private void sendEmail() {
        final MoreNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        if (navigationDelegate != null) {
            // The body is a localized template filled with five values in this order: OS version,
            // device marketing name, app version, device language and app language; the template's
            // placeholders must expect that same order.
            navigationDelegate.navigateToContactEmail(
                    stringSource.get(LocalizedString.CONTACT_US_EMAIL_TO),
                    stringSource.get(LocalizedString.CONTACT_US_EMAIL_SUBJECT),
                    stringSource.get(
                            LocalizedString.CONTACT_US_EMAIL_BODY,
                            deviceService.getOsVersion(),
                            deviceService.getDeviceMarketingName(),
                            deviceService.getAppVersion(),
                            deviceService.getDeviceLanguage(),
                            languageService.getLanguage()
                    )
            );
        }

        // Outside the null check, so success is tracked whenever mail is possible, even if no
        // navigation delegate is set and nothing opens.
        analyticsController.trackContactUsByEmail(true);
    }

    private void showEmailNotConfiguredDialog() {
        showDialog(buildNoMailDialog());

        analyticsController.trackContactUsByEmail(false);
    }

    /**
     * Only a cancel button is set, titled OK; tapping it clears the dialog through
     * showDialog(null).
     */
    private DialogViewModel buildNoMailDialog() {
        return DialogViewModelBase.builder()
                .messageLabel(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.CONTACT_US_EMAIL_NOT_CONFIGURED_MESSAGE))
                        .build())
                .cancelButton(ButtonViewModelBase.builder()
                        .title(stringSource.get(LocalizedString.ACTION_OK))
                        .tap(new ActionImpl<MoreSectionContactEmailAction>(this) {
                            @Override
                            protected void perform(final MoreSectionContactEmailAction relatedModel) {
                                // relatedModel is the action handed to ActionImpl's constructor;
                                // passing null makes showDialog clear the dialog instead of
                                // showing one.
                                relatedModel.showDialog(null);
                            }
                        })
                        .build())
                .build();
    }

    /**
     * Null means clear and any other value is shown; with no internal delegate both cases are
     * skipped.
     */
    private void showDialog(@Nullable final DialogViewModel dialog) {
        final MoreInternalNavigationDelegate internalNavigationDelegate = this.internalNavigationDelegate.get();
        if (internalNavigationDelegate != null) {
            if (dialog != null) {
                internalNavigationDelegate.showDialog(dialog);
            } else {
                internalNavigationDelegate.clearDialog();
            }
        }
    }
}
