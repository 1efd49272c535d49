/*
 * Shows a view, or hides it as GONE so that it takes no layout space.
 */
package com.pelranex.extensions

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
