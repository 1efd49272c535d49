/*
 * Extensions that apply a text appearance or put one compound drawable on a TextView. The packed
 * setters share setPackedDrawable, which stores the drawable in its relative slot and, once the
 * view has a size (doOnPreDrawWhenMeasured), shifts its bounds toward text centred by gravity.
 */
package com.dralanor.coffeeshop.extensions

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

fun TextView.setTextStyle(@StyleRes styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
}

/*
 * The "packed" drawables sit next to the text rather than at the edge of a wider view: their
 * bounds are moved by the free space around the centred text.
 */
fun TextView.setDrawableStartPacked(drawable: Drawable?) = setPackedDrawable(0, drawable)

fun TextView.setDrawableTopPacked(drawable: Drawable?) = setPackedDrawable(1, drawable)

fun TextView.setDrawableEndPacked(drawable: Drawable?) = setPackedDrawable(2, drawable)

fun TextView.setDrawableBottomPacked(drawable: Drawable?) = setPackedDrawable(3, drawable)

/**
 * slot indexes the array from getCompoundDrawablesRelative: 0 start, 1 top, 2 end, 3 bottom; the
 * other slots keep their drawables.
 */
private fun TextView.setPackedDrawable(slot: Int, drawable: Drawable?) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    drawables[slot] = drawable
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    TextViewCompat.setCompoundDrawablesRelative(this, drawables[0], drawables[1], drawables[2], drawables[3])
    if (drawable == null) {
        return
    }
    doOnPreDrawWhenMeasured {
        val horizontal = slot == 0 || slot == 2
        val offset = if (horizontal) {
            if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK != Gravity.CENTER_HORIZONTAL) 0 else {
                // Example: width 300, compound paddings 40 and 40 and text 100 wide give an offset
                // of (300 - 80 - 100) / 2 = 60.
                val textWidth = paint.measureText(text, 0, text.length).toInt()
                ((width - compoundPaddingLeft - compoundPaddingRight - textWidth) / 2).coerceAtLeast(0)
            }
        } else {
            if (gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.CENTER_VERTICAL) 0 else {
                val textHeight = lineCount * lineHeight
                ((height - compoundPaddingTop - compoundPaddingBottom - textHeight) / 2).coerceAtLeast(0)
            }
        }
        // +1 shifts right or down and -1 shifts left or up, so start and top move toward the text,
        // and end and bottom move back toward it. In right-to-left, where start sits on the right,
        // the horizontal signs swap.
        val sign = if ((slot < 2) != (horizontal && layoutDirection == View.LAYOUT_DIRECTION_RTL)) 1 else -1
        val dx = if (horizontal) sign * offset else 0
        val dy = if (horizontal) 0 else sign * offset
        drawable.setBounds(dx, dy, dx + drawable.intrinsicWidth, dy + drawable.intrinsicHeight)
        invalidate()
    }
}
