/*
 * Answers a login-state query with a constant true.
 */
package com.pelranex.shared;

public class LoggedInHelper {

    public static boolean isLoggedIn() {
        return true;
    }

}
