/*
 * Read-only view of a token request: a handle and a platform.
 */
package com.pelranex.model;

public interface TokenRequestBody {
    String handle();

    String platform();

}
