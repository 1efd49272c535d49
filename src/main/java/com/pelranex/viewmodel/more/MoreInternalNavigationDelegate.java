/*
 * Callbacks through which item actions on the More screen report UI state: errors, dialogs,
 * loading visibility, the start and end of async work, and a login redirect carrying the
 * requesting action.
 */
package com.pelranex.viewmodel.more;

import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.more.actions.MoreItemAction;

@FieldsAndParametersAreNonnullByDefault
public interface MoreInternalNavigationDelegate {

    void showError(String message);

    void showDialog(DialogViewModel dialog);

    void clearDialog();

    void setLoadingVisible(Boolean visible);

    void asyncItemActionStarted(MoreItemAction action);

    void asyncItemDone();

    void navigateToLogin(MoreItemAction action);
}
