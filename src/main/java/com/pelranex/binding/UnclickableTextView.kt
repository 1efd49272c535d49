/*
 * A TextView subclass with no added behavior, given its own type for a dedicated binding adapter.
 */
package com.pelranex.binding

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class UnclickableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr)
