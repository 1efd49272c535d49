/*
 * Read-only contract for a serializable response that carries one cart.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface CartResponse extends Serializable {
    Cart cart();
}
