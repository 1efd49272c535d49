package com.pelranex.viewmodel.components.grid;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The cell shown in a grid when its content failed to load: a title and a message, set up from a
 * Context by the component factory. A blank message is hidden.
 */
public class ErrorCellViewModelImpl extends ErrorCellViewModelBase implements InitializableViewModel<ErrorCellViewModel.Context> {
    private static final String IDENTIFIER = "ErrorCell";

    public ErrorCellViewModelImpl() {
        applyDefaults();
    }

    @Override
    public void initialize(ErrorCellViewModel.Context context) {
        startTransaction()
                .title(buildLabel(context.title))
                .message(buildLabel(context.message))
                .identifier(IDENTIFIER)
                .apply();
    }

    /**
     * Two error cells show the same content when their title and message texts are equal.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        if (!(other instanceof ErrorCellViewModel)) {
            return false;
        }
        ErrorCellViewModel that = (ErrorCellViewModel) other;
        return Objects.equals(getTitle().getText(), that.getTitle().getText())
                && Objects.equals(getMessage().getText(), that.getMessage().getText());
    }

    private LabelViewModel buildLabel(@Nullable String text) {
        return LabelViewModelBase.builder()
                .text(SCRATCHStringUtils.defaultString(text))
                .isHidden(SCRATCHStringUtils.isBlank(text))
                .build();
    }
}
