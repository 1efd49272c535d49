/*
 * Declares what the UI needs to run popups: popupToShow returns one PopupType and flagPopupAsSeen
 * takes one back. The other methods supply the what's-new data and the message text, track
 * user-comment actions, and read and replace the editable validity period data.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ValidityPeriodEditableViewData;
import com.pelranex.controller.viewdata.WhatsNewViewData;
import com.pelranex.service.UserCommentsAction;

public interface PopupController {

    WhatsNewViewData currentWhatsNew();

    @ObjectiveCName("trackUserComment:")
    void trackUserComment(UserCommentsAction action);

    ValidityPeriodEditableViewData validityPeriodViewData();

    @ObjectiveCName("updateValidityPeriodViewData:")
    void updateValidityPeriodViewData(ValidityPeriodEditableViewData newViewData);

    PopupType popupToShow();

    @ObjectiveCName("flagPopupAsSeen:")
    void flagPopupAsSeen(PopupType popup);

    String messageToDisplay();
}
