/*
 * Applies an android:fontFamily font resource to an AppCompat checkbox. It reads the raw attribute
 * during construction and sets the loaded typeface.
 */
package com.pelranex.shared.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat

class FontAppCompatCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleRes) {

    init {
        // Falls back to 0 when no attributes are given, or when the attribute is missing or is not
        // a resource reference.
        val fontResId =
            attrs?.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android",
                "fontFamily",
                0
            ) ?: 0
        // Zero means no font resource was found, so the inherited typeface is left as it is.
        if (fontResId != 0) {
            typeface = ResourcesCompat.getFont(context, fontResId)
        }
    }
}
