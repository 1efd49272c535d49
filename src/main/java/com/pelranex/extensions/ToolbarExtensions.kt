/*
 * Sets the typeface of each direct TextView child of the toolbar to the given font; other children
 * are left alone.
 */
package com.pelranex.extensions

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pelranex.fonts.Font

fun Toolbar.applyFontToToolbar(font: Font) {
    when {
        childCount > 0 -> {
            (0..childCount).forEach { index ->
                val view = getChildAt(index)
                if (view is TextView) {
                    view.typeface = font.getTypeface(context)
                }
            }
        }
    }
}
