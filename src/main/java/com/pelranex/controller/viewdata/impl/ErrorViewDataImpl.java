/*
 * Holds an error message and a numeric code for display. The message is returned as given, as the
 * localized message.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ErrorViewData;

public class ErrorViewDataImpl implements ErrorViewData {

    private int code;
    private String message;

    public ErrorViewDataImpl(String message, int code) {
        this.code = code;
        this.message = message;
    }
    /**
     * Errors built from a message alone get code 0.
     */
    public ErrorViewDataImpl(String message) {
        this(message, 0);
    }


    @Override
    public String getLocalizedMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }



}
