/*
 * Persists a single anonymous flag for the user in key-value storage. fromStorage returns null
 * only when the key is absent. clearStorage writes true rather than removing the key, so later
 * loads return an anonymous user instead of null.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

public class UserIGA {
    private static final String ANONYMOUS = "userAnonymous";

    public static UserIGA fromStorage(final SCRATCHKeyValueStorage storage) {
        if (storage.contains(ANONYMOUS)) {
            return new UserIGA(storage.getBoolean(ANONYMOUS, true));
        }

        return null;
    }

    private boolean anonymous;

    public UserIGA(final boolean anonymous) {
        this.anonymous = anonymous;
    }

    public static void clearStorage(final SCRATCHKeyValueStorage storage) {
        storage.putBoolean(ANONYMOUS, true);
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void save(final SCRATCHKeyValueStorage storage) {
        storage.putBoolean(ANONYMOUS, anonymous);
    }

    @Override
    public String toString() {
        return "User{" +
                ", anonymous=" + anonymous +
                '}';
    }
}
