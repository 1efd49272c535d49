package com.pelranex.shoppinglist;

import android.view.View;

import com.pelranex.BaseActivity;

public class ShoppingListFeatureHelper {

    /**
     * Check if a shopping list-related action is allowed. Actions are currently always allowed.
     *
     * @param baseActivity     The calling activity
     * @param messageContainer The container for the signin message
     * @return Whether the action was allowed or not
     */
    public static boolean actionAllowed(BaseActivity baseActivity, View messageContainer) {
        // Both arguments are ignored. Callers always proceed and no sign-in message is shown.
        return true;
    }
}
