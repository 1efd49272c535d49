/*
 * Inserts spaces into the Air Miles card number after each edit that added text. beforeTextChanged
 * stores how many characters are being inserted, and afterTextChanged rewrites the whole text
 * unless a rewrite is already in progress.
 */
package com.pelranex.account;

import android.text.Editable;

import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter;
import com.pelranex.util.AirMilesUtil;

public class AirMilesTextWatcher extends TextWatcherAdapter {
    private int after;
    /**
     * Guards against re-entry: replace fires afterTextChanged again, and that nested call must not
     * reformat.
     */
    boolean isEditing;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.after = after;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!isEditing) {
            isEditing = true;
            // after is 0 for a pure deletion, so deleting a space is not immediately undone by
            // reformatting.
            if (after != 0) {
                String card = AirMilesUtil.formatCardNumberWithSpaces(editable.toString());
                editable.replace(0, editable.length(), card);
            }
            isEditing = false;
        }
    }
}
