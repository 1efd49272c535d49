/*
 * Lazily creates one AuthenticationInfo and returns it on every call; synchronization keeps
 * concurrent first calls from creating two.
 */
package com.pelranex.context;

public class AuthenticationInfoProviderImpl implements AuthenticationInfoProvider  {
    private AuthenticationInfo authenticationInfo;

    @Override
    public synchronized AuthenticationInfo getAuthenticationInfo() {
        if(authenticationInfo == null){
            authenticationInfo = new AuthenticationInfo();
        }

        return authenticationInfo;
    }
}
