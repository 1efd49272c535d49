package com.pelranex.model.overture;

import java.io.Serializable;

/**
 * Answer of a guest-token or sign-in request; token is what later requests send as X-Auth.
 */
public interface AuthenticationResponseOverture extends Serializable {
    String token();
}
