package com.dralanor.coffeeshop.util.textwatcher;

import android.text.Editable;

import java.util.Locale;

/**
 * Keeps a Canadian postal code as "A1A 1A1": upper case, letters and digits only, at most six of
 * them, with a space after the third when withSpace is set.
 */
public class PostalCodeTextWatcher extends TextWatcherAdapter {
    private final boolean withSpace;
    private boolean formatting;

    public PostalCodeTextWatcher(boolean withSpace) {
        this.withSpace = withSpace;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        StringBuilder code = new StringBuilder();
        String text = editable.toString().toUpperCase(Locale.CANADA);
        for (int i = 0; i < text.length() && code.length() < 6; i++) {
            char c = text.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                code.append(c);
            }
        }
        if (withSpace && code.length() > 3) {
            code.insert(3, ' ');
        }
        String formatted = code.toString();
        if (!formatted.equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
    }
}
