/*
 * Keeps the normal edit text touch handling, but reports touches as unconsumed while the field is
 * disabled.
 */
package com.pelranex.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.pelranex.R

class ClickThroughEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleRes) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super always runs first, so the field still processes the event. Being disabled only
        // changes the returned result, which lets parent views handle the touch.
        val touch = super.onTouchEvent(event)
        return when {
            !isEnabled -> false
            else -> touch
        }
    }
}
