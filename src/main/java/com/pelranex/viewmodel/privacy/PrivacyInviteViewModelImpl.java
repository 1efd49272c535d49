/*
 * Builds the privacy invitation screen's view model and reacts to its three buttons. build fills
 * the logo, title, content label and three buttons in one transaction, then returns this same
 * instance. Each button's tap action is a small static nested class that calls a private method
 * back on the view model. Continue marks usage, stability and performance monitoring as ALLOWED on
 * the privacy settings and then asks the navigation delegate to finish. The other two buttons hand
 * a route or a localized link to the delegate, and every navigation call does nothing when no
 * delegate is set.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettingAuthorizationStatus;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Acts as its own factory: build writes the fields on this instance and returns it, so repeated
 * calls to build reuse the same object.
 */
@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class PrivacyInviteViewModelImpl extends PrivacyInviteViewModelBase implements ViewModelFactory<PrivacyInviteViewModel, SCRATCHRoute> {
    @ParametersAreNonnullByDefault
    private static class PrivacyPolicyButtonActionImpl extends ActionImpl<PrivacyInviteViewModelImpl> {
        PrivacyPolicyButtonActionImpl(PrivacyInviteViewModelImpl viewModel) {
            super(viewModel);
        }

        @Override
        protected void perform(PrivacyInviteViewModelImpl viewModel) {
            viewModel.navigateToPrivacyPolicy();
        }
    }

    @ParametersAreNonnullByDefault
    private static class ContinueButtonActionImpl extends ActionImpl<PrivacyInviteViewModelImpl> {
        ContinueButtonActionImpl(PrivacyInviteViewModelImpl viewModel) {
            super(viewModel);
        }

        @Override
        protected void perform(PrivacyInviteViewModelImpl viewModel) {
            viewModel.allowAllTheThings();
        }
    }

    @ParametersAreNonnullByDefault
    private static class OtherOptionsButtonActionImpl extends ActionImpl<PrivacyInviteViewModelImpl> {
        OtherOptionsButtonActionImpl(PrivacyInviteViewModelImpl viewModel) {
            super(viewModel);
        }

        @Override
        protected void perform(PrivacyInviteViewModelImpl viewModel) {
            viewModel.navigateToOtherOptions();
        }
    }

    /**
     * Written only by allowAllTheThings, when continue is tapped.
     */
    private final SCRATCHPrivacySettings privacySettings;
    /**
     * Resolves every visible text on the screen and also the privacy policy link.
     */
    private final LocalizedStringSource localizedStringSource;

    public PrivacyInviteViewModelImpl(
            SCRATCHPrivacySettings privacySettings,
            LocalizedStringSource localizedStringSource) {
        this.privacySettings = privacySettings;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public PrivacyInviteViewModel build(SCRATCHRoute route) {
        // Each builder call only puts a value into the pending transaction; nothing reaches the
        // fields until apply() at the end commits all six together.
        startTransaction()
                .logo(ComponentFactory.buildImage(PelranexImageResource.PRIVACY_LOGO))
                .privacyTitle(ComponentFactory.buildLabel(localizedStringSource.get(LocalizedString.PRIVACY_INVITE_TITLE)))
                .content(ComponentFactory.buildLabel(localizedStringSource.get(LocalizedString.PRIVACY_INVITE_CONTENT)))
                .continueButton(buildContinueButton())
                .otherOptionsButton(buildOtherOptionsButton())
                .privacyPolicyButton(buildPrivacyPolicyButton())
                .apply();

        return this;
    }

    private ButtonViewModelBase buildPrivacyPolicyButton() {
        ButtonViewModelBase privacyPolicyButton = ComponentFactory.buildButton();

        privacyPolicyButton.setTap(new PrivacyPolicyButtonActionImpl(this));
        privacyPolicyButton.setTitle(localizedStringSource.get(LocalizedString.PRIVACY_INVITE_PRIVACY_POLICY_BUTTON_TITLE));

        return privacyPolicyButton;
    }

    /**
     * The policy link comes from the localized string source, so it can differ per locale; when no
     * delegate is attached the tap is dropped.
     */
    private void navigateToPrivacyPolicy() {
        PrivacyInviteNavigationDelegate delegate = getNavigationDelegate();
        if(delegate != null) {
            delegate.navigateToPrivacyPolicy(
                   localizedStringSource.get(LocalizedString.PRIVACY_INVITE_PRIVACY_POLICY_LINK)
            );
        }
    }

    private ButtonViewModelBase buildContinueButton() {
        ButtonViewModelBase continueButton = ComponentFactory.buildButton();

        continueButton.setTitle(localizedStringSource.get(LocalizedString.PRIVACY_INVITE_CONTINUE_BUTTON_TITLE));
        continueButton.setTap(new ContinueButtonActionImpl(this));

        return continueButton;
    }

    private ButtonViewModelBase buildOtherOptionsButton() {
        ButtonViewModelBase otherOptionsButton = ComponentFactory.buildButton();

        otherOptionsButton.setTap(new OtherOptionsButtonActionImpl(this));
        otherOptionsButton.setTitle(localizedStringSource.get(LocalizedString.PRIVACY_INVITE_OTHER_OPTIONS_BUTTON_TITLE));

        return otherOptionsButton;
    }

    /**
     * Passes the privacy settings route from AppRoute, so this path leads to the detailed settings
     * screen instead of granting anything.
     */
    private void navigateToOtherOptions() {
        PrivacyInviteNavigationDelegate delegate = getNavigationDelegate();
        if(delegate != null) {
            delegate.navigateToOtherPrivacyOptions(AppRoute.PRIVACY_SETTINGS.getRoute());
        }
    }

    /**
     * Only reached from allowAllTheThings; a missing delegate means the screen stays open.
     */
    private void exitPrivacySettings() {
        PrivacyInviteNavigationDelegate delegate = getNavigationDelegate();
        if(delegate != null) {
            delegate.done();
        }
    }

    /**
     * All three statuses are written before exitPrivacySettings, so the settings are already
     * updated when the delegate's done() runs.
     */
    private void allowAllTheThings() {
        privacySettings.updateAllowUsageMonitoring(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
        privacySettings.updateAllowStabilityMonitoring(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
        privacySettings.updateAllowPerformanceMonitoring(SCRATCHPrivacySettingAuthorizationStatus.ALLOWED);
        exitPrivacySettings();
    }

    @Override
    public void trackScreenView(@Nullable Object context) {

    }
}
