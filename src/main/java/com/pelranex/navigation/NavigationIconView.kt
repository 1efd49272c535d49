/*
 * Builds one bottom navigation item from an icon and a label, both inflated from the item layout.
 * Each property setter stores its value and pushes it straight to the child views it finds by id.
 * The binding adapters let layouts drive those same setters. The icon and text can also come from
 * XML attributes at construction.
 */
package com.pelranex.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import com.pelranex.R

import kotlin.jvm.JvmStatic

class NavigationIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
  : ConstraintLayout(context, attributeSet, defStyle) {

  /**
   * The initializer assigns the backing field directly without calling the setter, so no child
   * view is looked up before the layout is inflated.
   */
  var icon: Int = 0
    set(value) {
      field = value
      val image = findViewById<AppCompatImageView>(R.id.iv_navigation_icon)
      image.setImageResource(value)
    }

  var selectedState: Boolean = false
    set(value) {
      field = value
      // The same colour is used for the label text and the icon tint, so both switch together; the
      // initial false state applies no colour until it is set.
      val color = ContextCompat.getColor(context, if (value) R.color.bottom_bar_selected else R.color.bottom_bar_unselected)
      findViewById<TextView>(R.id.tv_navigation_text).setTextColor(color)
      ImageViewCompat.setImageTintList(findViewById<AppCompatImageView>(R.id.iv_navigation_icon), ColorStateList.valueOf(color))
    }

  var text: CharSequence = ""
    set(value) {
      field = value
      findViewById<TextView>(R.id.tv_navigation_text).text = value
    }

  init {
    // Must come before the attribute reads below, because the icon and text setters need the
    // inflated children.
    inflate(context, R.layout.view_navigation_icon, this)
    if (attributeSet != null) {
      val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.NavigationIconView)
      // Styleable entries are read by raw positions 0 and 2; position 1 is not read here.
      icon = attributes.getResourceId(0, 0)
      text = attributes.getText(2)
      // Recycling returns the typed array for reuse, so it must not be read after this point.
      attributes.recycle()
    }
  }


  companion object {

    @JvmStatic
    @BindingAdapter("navigation_icon_res")
    fun setIconRes(view: NavigationIconView, iconRes: Int) {
      view.icon = iconRes
    }

    @JvmStatic
    @BindingAdapter("navigation_icon_text")
    fun setText(view: NavigationIconView, text: CharSequence) {
      view.text = text
    }

    @JvmStatic
    @BindingAdapter("navigation_icon_selected")
    fun setSelected(view: NavigationIconView, selected: Boolean) {
      view.selectedState = selected
    }
  }
}
