package com.pelranex.viewmodel.privacy;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.core.LocalizedString;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Acts as its own factory: build fills this cell from a Context. Every privacy setting is
 * answered with a yes (choice 0) or a no (choice 1); -1 means not answered yet.
 */
public class PrivacySettingsCellViewModelImpl extends PrivacySettingsCellViewModelBase
        implements ViewModelFactory<PrivacySettingsCellViewModel, PrivacySettingsCellViewModel.Context> {
    @Nonnull
    private final LocalizedStringSource stringSource;

    public PrivacySettingsCellViewModelImpl(@Nonnull LocalizedStringSource stringSource) {
        this.stringSource = stringSource;
        applyDefaults();
    }

    @Override
    public PrivacySettingsCellViewModel build(Context context) {
        startTransaction()
                .title(LabelViewModelBase.builder().text(SCRATCHStringUtils.defaultString(context.getTitle())).build())
                .content(LabelViewModelBase.builder().text(SCRATCHStringUtils.defaultString(context.getContent())).build())
                .choices(Arrays.asList(stringSource.get(LocalizedString.YES), stringSource.get(LocalizedString.NO)))
                .selectedChoice(context.getSelectedChoice())
                .selectOptionAction(context.getSelectAction())
                .identifier(SCRATCHStringUtils.defaultString(context.getIdentifier()))
                .apply();
        return this;
    }

    /**
     * Cells of the same setting with the same answer show the same content.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return other instanceof PrivacySettingsCellViewModel
                && Objects.equals(getIdentifier(), ((PrivacySettingsCellViewModel) other).getIdentifier())
                && Objects.equals(getSelectedChoice(), ((PrivacySettingsCellViewModel) other).getSelectedChoice());
    }
}
