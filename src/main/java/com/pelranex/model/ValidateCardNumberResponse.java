/*
 * Declares a serializable card-number validation result: a validity flag, a message, and two
 * error-code constants.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface ValidateCardNumberResponse extends Serializable {

    String INVALID_CARD_NUMBER_ERROR = "INVALID_CARD_NUMBER";
    String INVALID_EMAIL_ERROR = "INVALID_EMAIL_ADDRESS";

    boolean isValid();

    String validationMessage();
}
