/*
 * Serializable login result holding a message, a success flag, and flags asking the UI to prompt
 * for Airmiles or store selection.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface LoginViewData extends Serializable {

    @ObjectiveCName("message")
    String getMessage();
    boolean isSuccessful();
    boolean inviteUserToInputAirmiles();
    boolean inviteUserToSelectStore();
}
