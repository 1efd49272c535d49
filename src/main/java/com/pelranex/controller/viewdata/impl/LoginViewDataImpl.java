/*
 * Carries a login result: whether it succeeded, whether to invite the user to choose a store or
 * enter a card, and an optional message. Each constructor covers one outcome.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.LoginViewData;

public class LoginViewDataImpl implements LoginViewData {

    private boolean successful;
    private boolean inviteToSelectStore;
    private boolean inviteToAirMiles;
    private String message;

    /**
     * The result constructor leaves the message null.
     */
    public LoginViewDataImpl(boolean successful, boolean inviteToSelectStore, boolean inviteToAirMiles) {
        this.successful = successful;
        this.inviteToSelectStore = inviteToSelectStore;
        this.inviteToAirMiles = inviteToAirMiles;
        message = null;
    }

    /**
     * A message alone means failure: success and both invitations are false.
     */
    public LoginViewDataImpl( String message) {
        this.successful = false;
        this.inviteToSelectStore = false;
        this.inviteToAirMiles = false;
        this.message = message;
    }

    @Override
    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean inviteUserToSelectStore() {
        return inviteToSelectStore;
    }

    @Override
    public boolean inviteUserToInputAirmiles() {
        return inviteToAirMiles;
    }
}
