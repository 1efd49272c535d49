package com.dralanor.coffeeshop.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The resource id a theme attribute points to, or 0. */
fun Context.getThemeResId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

/** A color of the view's resources, read on first use. */
fun View.bindColor(@ColorRes id: Int): Lazy<Int> = lazy { ContextCompat.getColor(context, id) }

/** A dimension in pixels of the view's resources, read on first use. */
fun View.bindDimen(@DimenRes id: Int): Lazy<Int> = lazy { resources.getDimensionPixelSize(id) }

/** A drawable of the view's resources, read on first use. */
fun View.bindDrawable(@DrawableRes id: Int) = lazy { ContextCompat.getDrawable(context, id) }
