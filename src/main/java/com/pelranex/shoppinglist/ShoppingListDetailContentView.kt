/*
 * Declares an injectable, open shopping list detail view that forwards its constructor arguments
 * unchanged to BaseShoppingListDetailContentView.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.util.AttributeSet

import com.dralanor.itch.core.ItchInjectable

@ItchInjectable
open class ShoppingListDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseShoppingListDetailContentView(context, attrs, defStyleAttr, defStyleRes)
