/*
 * Item action that wraps a stamps action made once at construction and runs it with a null source.
 */
package com.pelranex.viewmodel.more.actions;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.util.stamps.StampsAction;
import com.pelranex.util.stamps.StampsActionFactory;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreSectionOpenStampsAction extends MoreItemAction {
    private final StampsAction goToStampsAction;

    public MoreSectionOpenStampsAction(final StampsActionFactory stampsActionFactory) {
        goToStampsAction = stampsActionFactory.createGoToStampsAction();
    }

    @Override
    public void perform(@Nullable final Object source) {
        // The delegate is copied on every perform, so a delegate set after construction still
        // reaches the stamps action; it may be null.
        goToStampsAction.setNavigationDelegate(this.navigationDelegate.get());
        goToStampsAction.perform(null);
    }
}
