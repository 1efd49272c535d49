/*
 * Creates and immediately shows the offer terms or description dialog for an activity. No
 * reference is kept, so each dialog is closed only by the user through its own close control.
 */
package com.pelranex.popup;

import android.app.Activity;

import com.pelranex.controller.viewdata.MyOfferCardViewData;

public class PopupHelperPelranex {

    public static void showMyOffersTermsAndConditionsDialog(final Activity activity, MyOfferCardViewData myOfferCardViewData) {
        new MyOffersTermsAndConditionsDialog(activity, myOfferCardViewData).show();
    }

    public static void showMyOffersDescriptionDialog(final Activity activity, MyOfferCardViewData myOfferCardViewData) {
        new MyOffersDescriptionDialog(activity, myOfferCardViewData).show();
    }
}
