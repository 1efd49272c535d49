/*
 * Supplies the shared AuthenticationInfo instance to its callers.
 */
package com.pelranex.context;

public interface AuthenticationInfoProvider  {
    AuthenticationInfo getAuthenticationInfo();
}
