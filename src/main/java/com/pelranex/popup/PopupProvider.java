/*
 * Contract for deciding whether a popup must be shown and for recording that it was.
 */
package com.pelranex.popup;

public interface PopupProvider {

    boolean mustShow();

    void setAsShown();

}
