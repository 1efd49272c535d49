package com.dralanor.coffeeshop.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to pixels, rounded. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Density-independent pixels to pixels. */
val Float.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density
