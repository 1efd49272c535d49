/*
 * Serializable row for one notification category: title, caption, type, an optional warning and
 * the action it leads to. Activation and modifiability are boxed Booleans, so they can be null.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface NotificationSegmentViewData extends Serializable {

    @ObjectiveCName("title")
    String getTitle();

    @ObjectiveCName("caption")
    String getCaption();

    @ObjectiveCName("type")
    NotificationSegmentType getType();

    Boolean isActivated();

    Boolean isEnabledForModification();

    @ObjectiveCName("warning")
    String getWarning();

    @ObjectiveCName("warningAction")
    NotificationSegmentAction getWarningAction();
}
