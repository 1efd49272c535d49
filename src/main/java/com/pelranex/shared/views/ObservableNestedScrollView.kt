/*
 * Scroll view that forwards every scroll change to a single optional listener and detects when
 * scrolling stops after the finger lifts. On touch up or cancel it records the position and polls
 * it every SCROLLING_POLL_INTERVAL milliseconds. Once two polls in a row see the same scrollY, it
 * reports the end.
 */
package com.pelranex.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

private const val SCROLLING_POLL_INTERVAL = 50

class ObservableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Only one listener is held, and setting another one replaces it.
     */
    private var scrollViewListener: NestedScrollViewListener? = null
    private val scrollDetector: Runnable = object : Runnable {
        override fun run() {
            val newPosition: Int = scrollY
            // For example, a fling sitting at 200 when the finger lifts reads 340 after 50 ms, so
            // it polls again. Two equal reads of 900 then trigger onScrollEnd.
            if (newPosition == lastScrollY) {
                scrollViewListener?.onScrollEnd(this@ObservableNestedScrollView)
            } else {
                lastScrollY = newPosition
                postDelayed(this, SCROLLING_POLL_INTERVAL.toLong())
            }
        }
    }
    private var lastScrollY = 0

    fun setScrollViewListener(scrollViewListener: NestedScrollViewListener) {
        this.scrollViewListener = scrollViewListener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastScrollY = scrollY
                postDelayed(scrollDetector, SCROLLING_POLL_INTERVAL.toLong())
            }
        }
        // An IllegalArgumentException from the superclass is swallowed, and the touch is reported
        // as unhandled.
        return try {
            super.onTouchEvent(event)
        } catch (exception: IllegalArgumentException) {
            false
        }
    }

    interface NestedScrollViewListener {
        fun onScrollChanged(
            v: ObservableNestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        )

        fun onScrollEnd(view: ObservableNestedScrollView)
    }
}
