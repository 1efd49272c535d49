/*
 * Kinds of popup the controller can ask for; none is the value for the case with no popup.
 */
package com.pelranex.controller;

public enum PopupType {
    whatsnew, userComments, validityDateSelection, none
}
