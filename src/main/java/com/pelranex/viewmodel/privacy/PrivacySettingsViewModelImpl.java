/*
 * For each privacy setting, creates a cell through the component factory, binds the cell's
 * selected choice to that setting's status observable, and gives the cell an action that writes
 * the chosen status back to the store. The cells go into a single ITEMS grid section. The screen
 * title, the grid and the Done button are then applied in one transaction. The actions get this
 * view model when they run and reach the store and the navigation delegate through it.
 */
package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettingAuthorizationStatus;
import com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettings;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Builds the privacy settings screen: one cell per monitoring setting (usage, stability,
 * performance) with the choices Yes and No, showing the stored answer; choosing one stores it.
 * The footer button calls done() on the navigation delegate.
 */
@FieldsAndParametersAreNonnullByDefault
public class PrivacySettingsViewModelImpl extends PrivacySettingsViewModelBase implements ViewModelFactory<PrivacySettingsViewModel, SCRATCHRoute> {
    /** The cell's choices are Yes (0) and No (1). */
    private static final int CHOICE_ALLOWED = 0;
    /**
     * Any other index, and null, is ignored by SelectChoiceActionImpl.
     */
    private static final int CHOICE_DENIED = 1;

    /**
     * build() walks values(), so declaration order sets the order of the cells. name() becomes the
     * cell identifier, so renaming a constant changes the identifier.
     */
    private enum Setting {
        USAGE(LocalizedString.PRIVACY_SETTINGS_USAGE_MONITORING_TITLE, LocalizedString.PRIVACY_SETTINGS_USAGE_MONITORING_CONTENT),
        STABILITY(LocalizedString.PRIVACY_SETTINGS_STABILITY_MONITORING_TITLE, LocalizedString.PRIVACY_SETTINGS_STABILITY_MONITORING_CONTENT),
        PERFORMANCE(LocalizedString.PRIVACY_SETTINGS_PERFORMANCE_MONITORING_TITLE, LocalizedString.PRIVACY_SETTINGS_PERFORMANCE_MONITORING_CONTENT);

        final LocalizedString title;
        final LocalizedString content;

        Setting(LocalizedString title, LocalizedString content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Receives the view model when tapped and reads the delegate then, so a delegate set after
     * build() is still used.
     */
    @ParametersAreNonnullByDefault
    private static class DoneButtonActionImpl extends ActionImpl<PrivacySettingsViewModelImpl> {
        DoneButtonActionImpl(PrivacySettingsViewModelImpl viewModel) {
            super(viewModel);
        }

        @Override
        protected void perform(PrivacySettingsViewModelImpl viewModel) {
            PrivacySettingsNavigationDelegate delegate = viewModel.getNavigationDelegate();
            // With no delegate set, tapping Done does nothing.
            if (delegate != null) {
                delegate.done();
            }
        }
    }

    @ParametersAreNonnullByDefault
    private static class SelectChoiceActionImpl extends ItemActionImpl<Integer, PrivacySettingsViewModelImpl> {
        /**
         * Fixes which store entry this cell's answer updates.
         */
        private final Setting setting;

        SelectChoiceActionImpl(PrivacySettingsViewModelImpl viewModel, Setting setting) {
            super(viewModel);
            this.setting = setting;
        }

        @Override
        protected void perform(PrivacySettingsViewModelImpl viewModel, @Nullable Integer choice) {
            // Example: choice 0 stores ALLOWED and 1 stores DENIED; null, -1 or 2 store nothing.
            if (choice != null && (choice == CHOICE_ALLOWED || choice == CHOICE_DENIED)) {
                viewModel.update(setting, choice == CHOICE_ALLOWED
                        ? SCRATCHPrivacySettingAuthorizationStatus.ALLOWED
                        : SCRATCHPrivacySettingAuthorizationStatus.DENIED);
            }
        }
    }

    /**
     * Read by statusOf and written by update, both of which pick the entry by Setting.
     */
    private final SCRATCHPrivacySettings privacySettings;
    private final LocalizedStringSource localizedStringSource;
    /**
     * Creates each privacy cell in build().
     */
    private final ViewModelComponentFactory componentFactory;

    public PrivacySettingsViewModelImpl(SCRATCHPrivacySettings privacySettings,
                                        LocalizedStringSource localizedStringSource,
                                        ViewModelComponentFactory componentFactory) {
        this.privacySettings = privacySettings;
        this.localizedStringSource = localizedStringSource;
        this.componentFactory = componentFactory;
    }

    @Override
    public PrivacySettingsViewModel build(SCRATCHRoute route) {
        List<Object> cells = new ArrayList<>();
        // One cell per Setting constant, three in all.
        for (Setting setting : Setting.values()) {
            PrivacySettingsCellViewModel.Context context = new PrivacySettingsCellViewModel.Context();
            // The enum name, such as USAGE, is the identifier that the cell's hasEqualContent
            // compares.
            context.setIdentifier(setting.name());
            context.setTitle(localizedStringSource.get(setting.title));
            context.setContent(localizedStringSource.get(setting.content));
            // Each cell gets its own action, bound to this view model and its setting.
            context.setSelectAction(new SelectChoiceActionImpl(this, setting));
            // The cast lets the subscription below call the cell's setter; if the factory returns
            // any other type, this throws ClassCastException.
            PrivacySettingsCellViewModelImpl cell = (PrivacySettingsCellViewModelImpl) componentFactory.create(PrivacySettingsCellViewModel.class, context);
            // The stored answer shows as the selected choice, and follows later changes.
            statusOf(setting).subscribe(subscriptionManager(), cell,
                    (status, cellViewModel) -> cellViewModel.setSelectedChoice(choiceOf(status)));
            cells.add(cell);
        }

        ButtonViewModelBase doneButton = ComponentFactory.buildButton(localizedStringSource.get(LocalizedString.PRIVACY_SETTINGS_DONE_BUTTON_TITLE));
        // The tap is set after construction because buildButton takes only the title.
        doneButton.setTap(new DoneButtonActionImpl(this));

        // A single ITEMS section holds all the cells.
        List<GridSectionViewModel> sections = Collections.<GridSectionViewModel>singletonList(GridSectionViewModelBase.builder()
                .cells(cells)
                .type(GridSectionViewModel.Type.ITEMS)
                .build());
        // Title, grid and button are staged together and published by apply().
        startTransaction()
                .title(localizedStringSource.get(LocalizedString.SECTION_TITLE_PRIVACY_SETTINGS))
                .grid(GridViewModelBase.builder().sections(sections).build())
                .bottomActionButton(doneButton)
                .apply();
        return this;
    }

    private SCRATCHObservable<SCRATCHPrivacySettingAuthorizationStatus> statusOf(Setting setting) {
        switch (setting) {
            case USAGE:
                return privacySettings.allowUsageMonitoring();
            case STABILITY:
                return privacySettings.allowStabilityMonitoring();
            // Any constant without its own case reads the performance entry; update() follows the
            // same pattern.
            default:
                return privacySettings.allowPerformanceMonitoring();
        }
    }

    /**
     * Returns the store's promise for the write; the target entry is chosen per Setting, with the
     * same default as statusOf.
     */
    private SCRATCHPromise<SCRATCHNoContent> update(Setting setting, SCRATCHPrivacySettingAuthorizationStatus status) {
        switch (setting) {
            case USAGE:
                return privacySettings.updateAllowUsageMonitoring(status);
            case STABILITY:
                return privacySettings.updateAllowStabilityMonitoring(status);
            default:
                return privacySettings.updateAllowPerformanceMonitoring(status);
        }
    }

    /** ALLOWED is Yes, DENIED is No, and an undefined answer selects nothing (-1). */
    private static int choiceOf(SCRATCHPrivacySettingAuthorizationStatus status) {
        switch (status) {
            case ALLOWED:
                return CHOICE_ALLOWED;
            case DENIED:
                return CHOICE_DENIED;
            // Every status other than ALLOWED and DENIED ends up here, not only an undefined one.
            default:
                return -1;
        }
    }

    @Override
    public void trackScreenView(@Nullable Object context) {

    }
}
