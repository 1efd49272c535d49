/*
 * Text view that always draws its text with a strike-through line.
 */
package com.pelranex.shared.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class StrikedTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // OR-ing keeps any paint flags already set. Every constructor delegates to the
        // three-argument one, so this runs for each instance.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
