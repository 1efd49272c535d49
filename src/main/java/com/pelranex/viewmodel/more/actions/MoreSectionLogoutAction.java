/*
 * Item action that asks for confirmation before logging out: perform shows a dialog with Cancel
 * and Logout buttons through the internal navigation delegate, and only the Logout button runs the
 * chained action. Both delegate setters forward to the chained action, so it navigates with the
 * same delegates as this one.
 */
package com.pelranex.viewmodel.more.actions;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.more.MoreInternalNavigationDelegate;
import com.pelranex.viewmodel.more.MoreNavigationDelegate;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreSectionLogoutAction extends MoreItemAction {
    private final LocalizedStringSource stringSource;
    /**
     * The action that does the logout work; it runs only after confirmation and receives a null
     * source.
     */
    private final MoreItemAction chainedAction;

    public MoreSectionLogoutAction(final LocalizedStringSource stringSource, final MoreItemAction chainedAction) {
        this.stringSource = stringSource;
        this.chainedAction = chainedAction;
    }

    @Override
    public void perform(@Nullable final Object source) {
        // Without an internal navigation delegate no dialog appears, so the chained action never
        // runs.
        final MoreInternalNavigationDelegate internalNavigationDelegate = this.internalNavigationDelegate.get();
        if (internalNavigationDelegate != null) {
            internalNavigationDelegate.showDialog(buildLogoutConfirmationDialog());
        }
    }

    @Override
    public void setNavigationDelegate(@Nullable final MoreNavigationDelegate navigationDelegate) {
        // The chained action keeps its own weak references, which would otherwise stay empty and
        // leave it unable to navigate.
        super.setNavigationDelegate(navigationDelegate);
        chainedAction.setNavigationDelegate(navigationDelegate);
    }

    @Override
    public void setInternalNavigationDelegate(@Nullable final MoreInternalNavigationDelegate internalNavigationDelegate) {
        // Forwarded for the same reason, so the chained action can show or clear dialogs itself.
        super.setInternalNavigationDelegate(internalNavigationDelegate);
        chainedAction.setInternalNavigationDelegate(internalNavigationDelegate);
    }

    private DialogViewModel buildLogoutConfirmationDialog() {
        // Cancel is the dialog's cancel button and Logout its confirm button; both are built fresh
        // for each dialog.
        return DialogViewModelBase.builder()
                .messageLabel(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.LOGOUT_CONFIRMATION))
                        .build())
                .cancelButton(buildCancelLogoutButton())
                .confirmButton(buildConfirmLogoutButton())
                .build();
    }

    private ButtonViewModel buildCancelLogoutButton() {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.CANCEL))
                .tap(new ActionImpl<MoreSectionLogoutAction>(this) {
                    @Override
                    protected void perform(final MoreSectionLogoutAction relatedModel) {
                        // Cancel only clears the dialog; the chained action is not touched.
                        final MoreInternalNavigationDelegate internalNavigationDelegate = relatedModel.internalNavigationDelegate.get();
                        if (internalNavigationDelegate != null) {
                            internalNavigationDelegate.clearDialog();
                        }
                    }
                })
                .build();
    }

    private ButtonViewModel buildConfirmLogoutButton() {
        return ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.LOGOUT))
                .tap(new ActionImpl<MoreSectionLogoutAction>(this) {
                    @Override
                    protected void perform(final MoreSectionLogoutAction relatedModel) {
                        // The dialog is cleared before the chained action runs, so any dialog the
                        // chained action shows is not removed by this clear.
                        final MoreInternalNavigationDelegate internalNavigationDelegate = relatedModel.internalNavigationDelegate.get();
                        if (internalNavigationDelegate != null) {
                            internalNavigationDelegate.clearDialog();
                        }
                        // relatedModel is this logout action, so its chainedAction field is
                        // reached through the argument given to ActionImpl.
                        relatedModel.chainedAction.perform(null);
                    }
                })
                .build();
    }
}
