/*
 * Picks one of three string resources for a shopping list item count, for zero, exactly one, or
 * any other value including negatives, and formats the count into it.
 */
package com.pelranex.shared;

import android.content.Context;

import com.pelranex.R;

public class PluralHelper {
    public static String getShoppingListItemCountString(int count, Context context) {
        if (count == 0) {
            return context.getString(R.string.shopping_list_items_count_zero, String.valueOf(count));
        } else if (count == 1) {
            return context.getString(R.string.shopping_list_items_count_one, String.valueOf(count));
        } else {
            return context.getString(R.string.shopping_list_items_count_many, String.valueOf(count));
        }
    }
}
