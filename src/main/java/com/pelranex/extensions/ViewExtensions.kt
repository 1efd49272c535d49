package com.pelranex.extensions

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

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

/**
 * While this view is attached, closing the keyboard clears the focus of field. The keyboard
 * listener is registered with the view's activity on attach and removed on detach; if the context
 * is not an Activity, focus is never cleared.
 */
fun View.clearFocusWhenKeyboardCloses(field: View) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        private var unregistrar: Unregistrar? = null

        override fun onViewAttachedToWindow(v: View) {
            (context as? Activity)?.let {
                unregistrar = KeyboardVisibilityEvent.registerEventListener(it, object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (!isOpen) {
                            field.clearFocus()
                        }
                    }
                })
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            unregistrar?.unregister()
            unregistrar = null
        }
    })
}
