/*
 * Turns the popup type chosen by a PopupController into a ready but unshown Dialog for the given
 * activity. It returns null when the type has no dialog here. Each dialog receives the same
 * controller. The validity-period dialog also gets a listener that recreates the activity when the
 * user changes the period.
 */
package com.pelranex.popup;

import android.app.Activity;
import android.app.Dialog;

import com.pelranex.ActivityHelper;
import com.pelranex.controller.PopupController;
import com.pelranex.controller.PopupType;

public class PopupHelper {

    public static Dialog getPopupToDisplayIfNeeded(Activity activity, PopupController popupController) {
        PopupType popupType = popupController.popupToShow();

        // Any type without a case returns null, so callers must null-check the result before
        // showing it. A null popupType makes the switch throw NullPointerException.
        switch (popupType) {
            case whatsnew:
                return getWhatsNewDialog(activity, popupController);
            case userComments:
                return getUserCommentsDialog(activity, popupController);
            case validityDateSelection:
                return getValidityPeriodDialog(activity, popupController);
            default:
                return null;
        }
    }

    private static Dialog getWhatsNewDialog(Activity activity, PopupController popupController) {
        return new WhatsNewDialog(activity, popupController);
    }

    private static UserCommentsDialog getUserCommentsDialog(Activity activity, PopupController popupController) {
        return new UserCommentsDialog(activity, popupController);
    }

    private static PriceValidityPeriodDialog getValidityPeriodDialog(Activity activity, PopupController popupController) {
        PriceValidityPeriodDialog priceValidityPeriodDialog = new PriceValidityPeriodDialog(activity, popupController);
        priceValidityPeriodDialog.setListener(new PriceValidityPeriodDialog.Listener() {
            @Override
            public void onRefreshNeeded() {
                // Recreating the activity makes its screens load again under the newly saved
                // validity period.
                ActivityHelper.forceRecreate(activity);
            }
        });

        return priceValidityPeriodDialog;
    }
}
