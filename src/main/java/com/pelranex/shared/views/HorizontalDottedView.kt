/*
 * Draws one row of round dots spread evenly across the padded width and centred vertically. Dot
 * size comes from a 1dp radius. onMeasure sizes the height to one diameter unless the parent fixes
 * it, and always takes the width from the spec.
 */
package com.pelranex.shared.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.dralanor.coffeeshop.extensions.bindColor
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.R

import kotlin.math.floor
import kotlin.math.min

class HorizontalDottedView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val darkText: Int by bindColor(R.color.brandBlackText)

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = darkText
        isAntiAlias = true
    }
    private val radius = DimenUtils.getDensityPixels(context, 1).toFloat()
    private val startOffsetX = radius
    private val diameter = (radius * 2).toFloat()
    private val minSpaceBetweenDots = (diameter * 2)
    /**
     * The step per dot is one diameter plus a gap of two diameters, which is six radii.
     */
    private val dotWidthWithSpace = (diameter + minSpaceBetweenDots)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val availableWidth = width - paddingStart - paddingEnd
        var dotsAmount = floor(availableWidth.toDouble() / dotWidthWithSpace).toInt()

        // Adds one more dot when a trailing dot still fits without its gap. For example, a radius
        // of 3px gives a step of 18. A width of 100 yields floor(100/18)=5, and 5*18+6=96 fits, so
        // 6 dots are drawn.
        val dotsWidth = (dotsAmount * dotWidthWithSpace) + diameter
        if (dotsWidth <= availableWidth) {
            dotsAmount++
        }

        // Space between dots
        val availableDotSpace = availableWidth - ((dotsAmount - 1) * dotWidthWithSpace) - diameter
        // The leftover width is shared among the gaps. Here 100-5*18-6=4 is split over 5 gaps,
        // widening each by 0.8px, so the last dot's right edge lands on the padded edge.
        val spaceBetweenDot = availableDotSpace / (dotsAmount - 1)

        val startFrom = paddingStart
        for (i in 0 until dotsAmount) {
            val startAt = spaceBetweenDot + dotWidthWithSpace
            // The x position is shifted by one radius because drawCircle takes the centre of the
            // circle, not its left edge.
            canvas.drawCircle(startAt * i + startOffsetX + startFrom, height / 2f, radius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val height = when (heightMode) {
            MeasureSpec.AT_MOST -> min(diameter.toInt(), heightSize)
            MeasureSpec.UNSPECIFIED -> diameter.toInt()
            else -> heightSize
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

}
