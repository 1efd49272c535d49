package com.pelranex.model;

import java.io.Serializable;

/**
 * Body of the request for all of a customer's carts (shopping lists).
 */
public interface GetCartsRequest extends Serializable {
    String cultureName();
}
