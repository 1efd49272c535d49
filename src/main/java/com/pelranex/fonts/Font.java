/*
 * Maps each font style to a font resource id and loads it as a Typeface through ResourcesCompat,
 * either from a constant or through a static helper that takes the constant. It can also wrap the
 * loaded Typeface in a CustomFontSpan for styling text.
 */
package com.pelranex.fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.pelranex.R;

public enum Font {
    MAIN_BOLD(R.font.main_bold),
    MAIN_SEMI_BOLD(R.font.main_semi_bold),
    MAIN_LIGHT(R.font.main_light),
    MAIN_MEDIUM(R.font.main_medium),
    MAIN_REGULAR(R.font.main_regular),
    ALTERNATE_REGULAR(R.font.alternate_regular),
    ALTERNATE_MEDIUM(R.font.alternate_medium);

    private int id;

    Font(int id) {
        this.id = id;
    }

    public Typeface getTypeface(Context context) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface getTypeface(Context context, Font font) {
        return ResourcesCompat.getFont(context, font.id);
    }

    public static CustomFontSpan getCustomFontSpan(Context context, Font font) {
        return new CustomFontSpan(font.getTypeface(context));
    }
}
