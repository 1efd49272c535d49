/*
 * Read-only contract exposing a single token string.
 */
package com.pelranex.model.safeway;

public interface AuthenticationResponseSafeway {
    String token();
}
