/*
 * Supplies the matching pieces for a cart text switcher. The slide-up in and out animations share
 * one 350 ms duration, and the view factory builds centred white text views at 12 dip.
 */
package com.pelranex.util

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.pelranex.R

object CartTextSwitcherAnimationHelper {

    private val animationDuration = 350L

    fun inAnimation(context: Context): Animation {
        // Each call loads a new Animation and overrides the resource's own duration, so the in and
        // out animations always stay in step.
        return with(AnimationUtils.loadAnimation(context, R.anim.slide_in_up)) {
            duration = animationDuration
            this
        }
    }

    fun outAnimation(context: Context): Animation {
        return with(AnimationUtils.loadAnimation(context, R.anim.slide_out_up)) {
            duration = animationDuration
            this
        }
    }

    fun getTextSwitcherFactory(context: Context): ViewSwitcher.ViewFactory {
        return ViewSwitcher.ViewFactory {
            TextView(context).apply {
                // Dip units ignore the user's font scale setting, so this text keeps a fixed size.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                gravity = Gravity.CENTER
            }
        }
    }

}
