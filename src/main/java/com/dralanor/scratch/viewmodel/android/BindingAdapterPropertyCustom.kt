/*
 * Data Binding setters for custom layout attributes, each a static method that the generated
 * binding code calls when the bound expression changes. Each method works only on the view it is
 * given and keeps no state between calls.
 */
package com.dralanor.scratch.viewmodel.android

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.getThemeResId
import com.dralanor.coffeeshop.extensions.increaseTouchArea
import com.dralanor.coffeeshop.extensions.setCornerRadius
import com.dralanor.coffeeshop.extensions.setTextStyle
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.android.extensions.setVisibilityAnimated

object BindingAdapterPropertyCustom {

    @JvmStatic
    @BindingAdapter("items")
    fun bindAdapter(view: RecyclerView, items: List<ViewModel>?) {
        // Works only when the RecyclerView already has a ListAdapter. With no adapter, or an
        // adapter of another type, the list is dropped silently. A null list is passed on to
        // submitList as is.
        view.adapter?.let { (it as? ListAdapter<ViewModel, *>)?.submitList(items) }
    }

    @JvmStatic
    @BindingAdapter("visibilityAnimated")
    fun bindVisibilityAnimated(view: View, hidden: Boolean) {
        // Before the first layout there is nothing on screen to animate, so the state is set
        // directly. The animated call takes the negated flag, while setIsHidden takes it
        // unchanged.
        if (view.isLaidOut) {
            view.setVisibilityAnimated(!hidden)
        } else {
            view.setIsHidden(hidden)
        }
    }

    @JvmStatic
    @BindingAdapter("touchAreaExtraSpace")
    fun bindTouchAreaExtraSpace(view: View, value: Int) {
        view.increaseTouchArea(value)
    }

    @JvmStatic
    @BindingAdapter("touchAreaExtraSpaceDp")
    fun bindTouchAreaExtraSpaceDp(view: View, value: Int) {
        // Same as touchAreaExtraSpace, but the value is read as dp and converted to pixels first.
        view.increaseTouchArea(value.dpToPx)
    }

    @JvmStatic
    @BindingAdapter("styleString")
    fun bindStyleString(view: TextView, styleString: String) {
        // getIdentifier returns 0 when the app package has no style resource with this name. In
        // that case the text keeps its current style.
        val styleRes = view.context.resources.getIdentifier(styleString, "style", view.context.packageName)
        if (styleRes != 0) {
            view.setTextStyle(styleRes)
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundWithRipple", "rippleColor", requireAll = false)
    fun bindBackgroundWithRipple(view: View, color: Int, rippleColor: Int?) {
        val context = view.context
        // With requireAll = false, an unset rippleColor arrives as null and falls back to the
        // theme's colorControlHighlight. An unset backgroundWithRipple arrives as 0, which gives a
        // transparent content layer.
        val newRippleColor = rippleColor ?: ContextCompat.getColor(context, context.getThemeResId(android.R.attr.colorControlHighlight))

        view.background = RippleDrawable(
            ColorStateList.valueOf(newRippleColor),
            ColorDrawable(color),
            null
        )
    }

    @JvmStatic
    @BindingAdapter("crop")
    fun bindCropView(view: View, cropType: ViewCrop) {
        when (cropType) {
            ViewCrop.CIRCLE -> {
                view.doOnPreDrawWhenMeasured {
                    // measuredWidth is 0 until the view is measured, hence the wait. A view 48 px
                    // wide gets a 24 px radius, which is a circle only if the view is also 48 px
                    // tall.
                    view.setCornerRadius(view.measuredWidth / 2f)
                }
            }
            else -> Unit
        }
    }

    @JvmStatic
    @BindingAdapter("compoundDrawableColor")
    fun bind(textView: TextView, color: Int) {
        val compoundDrawables = textView.compoundDrawables

        compoundDrawables.forEach { drawable ->
            drawable?.let {
                // Each compoundDrawable is available directly, so we can update
                // color correspondingly.
                DrawableCompat.setTint(it, color)
            }
        }
    }
}
