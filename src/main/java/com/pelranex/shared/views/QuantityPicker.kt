package com.pelranex.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import kotlin.math.hypot

/**
 * Minus, quantity and plus for a product in a list or in the cart. At 0 the picker closes; the
 * owner opens it again with animateToOpenWithReveal. Every change the user makes is reported to
 * productQuantityListener, with the kind of list the picker belongs to.
 */
class QuantityPicker @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : LinearLayout(context, attributeSet) {

    enum class ViewType {
        SHOPPING_LIST,
        SHOPPING_CART
    }

    interface ProductQuantityListener {
        fun quantityUpdated(quantity: Int, type: ViewType)
    }

    var productQuantityListener: ProductQuantityListener? = null

    private var viewType = ViewType.SHOPPING_LIST
    private val minusButton = Button(context)
    private val plusButton = Button(context)
    private val quantityText = TextView(context)

    /**
     * Setting it shows the value; only the buttons report changes.
     */
    var quantity: Int = 0
        set(value) {
            field = maxOf(0, value)
            quantityText.text = field.toString()
            visibility = if (field > 0) View.VISIBLE else View.INVISIBLE
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minusButton.text = "-"
        plusButton.text = "+"
        quantityText.gravity = Gravity.CENTER
        addView(minusButton)
        addView(quantityText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(plusButton)
        minusButton.setOnClickListener { changeQuantity(quantity - 1) }
        plusButton.setOnClickListener { changeQuantity(quantity + 1) }
        quantity = 0
    }

    fun setIsShoppingCart(isShoppingCart: Boolean) {
        viewType = if (isShoppingCart) ViewType.SHOPPING_CART else ViewType.SHOPPING_LIST
    }

    /**
     * Opens the picker with a circle growing from the centre of the source view (the add button
     * that was tapped), starting at quantity 1 when it was closed.
     */
    fun animateToOpenWithReveal(source: View) {
        if (quantity == 0) {
            changeQuantity(1)
        }
        visibility = View.VISIBLE
        if (!isAttachedToWindow || width == 0) {
            return
        }
        val sourceLocation = IntArray(2)
        val ownLocation = IntArray(2)
        source.getLocationInWindow(sourceLocation)
        getLocationInWindow(ownLocation)
        val centerX = sourceLocation[0] - ownLocation[0] + source.width / 2
        val centerY = sourceLocation[1] - ownLocation[1] + source.height / 2
        val radius = hypot(width.toDouble(), height.toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(this, centerX, centerY, 0f, radius).start()
    }

    /**
     * Hides an open picker without changing or reporting the quantity, for a recycled cell.
     */
    fun closeIfOpened() {
        if (visibility == View.VISIBLE) {
            visibility = View.INVISIBLE
        }
    }

    private fun changeQuantity(newQuantity: Int) {
        quantity = newQuantity
        productQuantityListener?.quantityUpdated(quantity, viewType)
    }
}
