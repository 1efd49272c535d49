package com.dralanor.coffeeshop.extensions

import android.content.res.Resources

/** Density-independent pixels to pixels, as a float for translations. */
fun Int.getDpToPx(): Float = this * Resources.getSystem().displayMetrics.density
