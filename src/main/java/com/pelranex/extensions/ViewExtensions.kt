package com.pelranex.extensions

import android.view.View
import android.view.ViewTreeObserver

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False uses GONE, so the view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Runs f once the view has a nonzero width and height. The listener removes itself before calling
 * f, so f runs once.
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    when {
        measuredWidth > 0 && measuredHeight > 0 -> {
            f()
        }
        else -> {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        f()
                    }
                }
            })
        }
    }
}
