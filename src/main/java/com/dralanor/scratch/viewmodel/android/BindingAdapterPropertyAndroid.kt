/*
 * Data Binding adapters that let layouts bind view-model values straight onto Android views.
 * Actions become click listeners, and ImageResource values become drawables through imageMapper.
 * Booleans, ints, floats and Color values become visibility, margins, corner radii and background
 * colour through extension functions. @JvmStatic lets generated binding code call each method
 * statically. Each packed-drawable attribute has two overloads, one taking an ImageResource and
 * one taking a ready Drawable, and the overload is chosen by the type of the bound expression.
 */
package com.dralanor.scratch.viewmodel.android

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.setCornerRadius
import com.dralanor.coffeeshop.extensions.setDrawableBottomPacked
import com.dralanor.coffeeshop.extensions.setDrawableEndPacked
import com.dralanor.coffeeshop.extensions.setDrawableStartPacked
import com.dralanor.coffeeshop.extensions.setDrawableTopPacked
import com.dralanor.coffeeshop.extensions.setMarginBottom
import com.dralanor.coffeeshop.extensions.setMarginEnd
import com.dralanor.coffeeshop.extensions.setMarginStart
import com.dralanor.coffeeshop.extensions.setMarginTop
import com.dralanor.coffeeshop.extensions.setMargins
import com.dralanor.scratch.viewmodel.ImageResource
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.color.Color
import com.dralanor.scratch.viewmodel.components.control.action.Action
import kotlin.jvm.JvmStatic

object BindingAdapterPropertyAndroid {
    @BindingAdapter("android:onClick")
    @JvmStatic
    fun bindTapAction(view: View, action: Action?) {
        // A non-null action runs on each click. A null action removes the listener and also clears
        // clickable, because setting a listener marks the view clickable.
        if (action != null) {
            view.setOnClickListener { action.perform() }
        } else {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    @BindingAdapter("android:drawableStart")
    @JvmStatic
    fun bindLeftImageTextView(view: TextView, imageResource: ImageResource?) {
        // If imageMapper is null or the resource does not resolve, drawable is null and the start
        // drawable is removed. This call also clears the other three compound drawables.
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    @BindingAdapter("android:drawableEnd")
    @JvmStatic
    fun bindRightImageTextView(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        // Like the start binding, this replaces all four compound drawables. Binding both
        // drawableStart and drawableEnd on one TextView leaves only the one applied last.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    @BindingAdapter("android:drawableTop")
    @JvmStatic
    fun bindTopImageTextView(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    @BindingAdapter("android:drawableBottom")
    @JvmStatic
    fun bindBottomImageTextView(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
    }

    @BindingAdapter("android:visibility")
    @JvmStatic
    fun bindVisibility(view: View, hidden: Boolean) {
        // hidden goes to setIsHidden rather than taking a View visibility constant, so this
        // attribute takes a Boolean.
        view.setIsHidden(hidden)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun bind(view: ImageView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        // A null drawable clears the image.
        view.setImageDrawable(drawable)
    }

    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun bindViewMarginTop(view: View, value: Int) {
        // The value is passed unchanged, with no dp conversion, unlike cornerRadiusDp.
        view.setMarginTop(value)
    }

    @BindingAdapter("android:layout_marginBottom")
    @JvmStatic
    fun bindViewMarginBottom(view: View, value: Int) {
        view.setMarginBottom(value)
    }

    @BindingAdapter("android:layout_marginStart")
    @JvmStatic
    fun bindViewMarginStart(view: View, value: Int) {
        view.setMarginStart(value)
    }

    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun bindViewMarginEnd(view: View, value: Int) {
        view.setMarginEnd(value)
    }

    @BindingAdapter("android:layout_margin")
    @JvmStatic
    fun bindViewMargin(view: View, value: Int) {
        view.setMargins(value)
    }

    @BindingAdapter("cornerRadius")
    @JvmStatic
    fun bindCornerRadius(view: View, value: Float) {
        // The value is used as given, whereas cornerRadiusDp below first converts it from dp
        // through dpToPx.
        view.setCornerRadius(value)
    }

    @BindingAdapter("cornerRadiusDp")
    @JvmStatic
    fun bindCornerRadiusDp(view: View, value: Float) {
        view.setCornerRadius(value.dpToPx)
    }

    @BindingAdapter("drawableStartPacked")
    @JvmStatic
    fun bindDrawableStartPacked(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        // The packed variants hand the drawable to the matching packed extension instead of
        // calling setCompoundDrawablesWithIntrinsicBounds. A null or unmapped resource passes
        // null.
        view.setDrawableStartPacked(drawable)
    }

    @BindingAdapter("drawableStartPacked")
    @JvmStatic
    fun bindDrawableStartPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableStartPacked(drawable)
    }

    @BindingAdapter("drawableEndPacked")
    @JvmStatic
    fun bindDrawableEndPacked(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        view.setDrawableEndPacked(drawable)
    }

    @BindingAdapter("drawableEndPacked")
    @JvmStatic
    fun bindDrawableEndPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableEndPacked(drawable)
    }

    @BindingAdapter("drawableTopPacked")
    @JvmStatic
    fun bindDrawableTopPacked(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        view.setDrawableTopPacked(drawable)
    }

    @BindingAdapter("drawableTopPacked")
    @JvmStatic
    fun bindDrawableTopPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableTopPacked(drawable)
    }

    @BindingAdapter("drawableBottomPacked")
    @JvmStatic
    fun bindDrawableBottomPacked(view: TextView, imageResource: ImageResource?) {
        val drawable: Drawable? = imageMapper?.getDrawableResource(view.context, imageResource)
        view.setDrawableBottomPacked(drawable)
    }

    @BindingAdapter("drawableBottomPacked")
    @JvmStatic
    fun bindDrawableBottomPacked(view: TextView, drawable: Drawable?) {
        view.setDrawableBottomPacked(drawable)
    }

    @BindingAdapter("android:background")
    @JvmStatic
    fun bind(view: View, color: Color) {
        // Sets a solid background colour from color.intValue.
        view.setBackgroundColor(color.intValue)
    }
}
