/*
 * Action the UI takes from a notification segment's warning, or None.
 */
package com.pelranex.controller.viewdata;

public enum NotificationSegmentAction {
    None,
    OpenLogin,
    OpenFavoriteStoreSelection,
    OpenProfile,
    OpenStampsPWA
}
