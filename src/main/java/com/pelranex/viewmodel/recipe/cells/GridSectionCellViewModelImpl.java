/*
 * Concrete grid section cell that is set up in two steps. The constructor keeps a localized string
 * source and applies defaults; initialize then turns a Context into labels, a see-more button and
 * a separator, written in one transaction. The identifier lives in its own field rather than in
 * the delegate, and content equality compares only that identifier.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.ComponentViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.core.LocalizedString;

import java.util.Objects;

import javax.annotation.Nonnull;

public class GridSectionCellViewModelImpl extends GridSectionCellViewModelBase implements InitializableViewModel<GridSectionCellViewModel.Context> {
    private String identifier;
    @Nonnull
    private final LocalizedStringSource stringSource;

    public GridSectionCellViewModelImpl(@Nonnull LocalizedStringSource localizedStringSource) {
        this.stringSource = localizedStringSource;
        applyDefaults();
    }

    // Label is hidden when its text is blank
    private LabelViewModelBase buildLabel(String text) {
        return LabelViewModelBase.builder().text(text).isHidden(SCRATCHStringUtils.isBlank(text)).build();
    }

    private ButtonViewModelBase buildSeeMoreButton(boolean hidden, Action action) {
        // The button title is always the localized BUTTON_VIEW_ALL text; the Context decides only
        // whether the button is hidden and which action a tap runs.
        return ButtonViewModelBase.builder().title(this.stringSource.get(LocalizedString.BUTTON_VIEW_ALL)).isHidden(hidden).tap(action).build();
    }

    @Override
    public void initialize(GridSectionCellViewModel.Context context) {
        // Stored outside the transaction so that getIdentifier and validateNonnull see it. Until
        // initialize runs, both see null and validateNonnull throws.
        this.identifier = context.identifier;
        // The separator's isHidden is the inverse of showSeparator, so a Context built with
        // withSeparator() gives a visible separator.
        startTransaction().title(buildLabel(context.title)).subtitle(buildLabel(context.subtitle)).seeMoreButton(buildSeeMoreButton(context.seeMoreHidden, context.seeMoreAction)).separator(ComponentViewModelBase.builder().isHidden(!context.showSeparator).build()).apply();
    }

    @Override
    @Nonnull
    public Object getIdentifier() {
        // Overrides the base getter, so setIdentifier or TransactionBuilder.identifier change the
        // delegate's field but not this value.
        return this.identifier;
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        if (other instanceof GridSectionCellViewModelImpl) {
            // Only the identifiers are compared: two cells with the same identifier but different
            // titles have equal content, and so do two uninitialized cells, whose identifiers are
            // both null.
            return Objects.equals(this.identifier, ((GridSectionCellViewModelImpl) other).identifier);
        }
        return false;
    }
}
