/*
 * Shows or hides a view, either by fading its alpha through a hardware layer or by switching its
 * visibility at once.
 */
package com.dralanor.scratch.viewmodel.android.extensions

import android.view.View

fun View.setVisibilityAnimated(visible: Boolean) {
    // A running fade stops in either case, so its end action cannot undo this call.
    animate().cancel()
    // Does nothing when the view is already fully shown or already not visible.
    if (visibility == View.VISIBLE && visible && alpha == 1f ||
        visibility != View.VISIBLE && !visible
    ) {
        return
    }
    // A gone view fades in starting from zero alpha.
    if (visibility == View.GONE) {
        alpha = 0f
    }
    visibility = View.VISIBLE

    setLayerType(View.LAYER_TYPE_HARDWARE, null)
    animate()
        .alpha(if (visible) 1f else 0f)
        .withEndAction {
            // Sets the final visibility only after the fade ends, then releases the layer.
            visibility = if (visible) View.VISIBLE else View.GONE
            setLayerType(View.LAYER_TYPE_NONE, null)
            animate().setListener(null)
        }
        .start()
}

fun View.setIsHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}
