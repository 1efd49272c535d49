package com.pelranex.controller.viewdata;

import java.io.Serializable;

/**
 * The contact of the person picking up or receiving an order.
 */
public interface PersonalDetailViewData extends Serializable {
    String getFirstName();

    String getLastName();

    String getEmail();

    String getPhoneNumber();
}
