/*
 * Inflates the bottom navigation layout into itself and binds a NavigationViewModel to it. While
 * the view is attached to a window, it also follows soft keyboard visibility. The listener is
 * registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it only lives
 * between those two calls. The context must be an Activity, or the cast at registration throws.
 */
package com.pelranex.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.databinding.ViewBottomNavBinding

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class BottomNavigationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
  : ConstraintLayout(context, attributeSet, defStyle) {

  private var binding: ViewBottomNavBinding
  private var keyboardUnregistrar: Unregistrar? = null

  init {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bottom_nav, this, true)
  }

  fun setViewModel(viewModel: NavigationViewModel) {
    binding.viewModel = viewModel
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Hide the bottom bar while the keyboard is shown and fade it back in when it closes
    keyboardUnregistrar?.unregister()
    keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(context as Activity, object : KeyboardVisibilityEventListener {
      override fun onVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
          visibility = View.GONE
          // Alpha is reset to 0 so that the fade-in on close starts from fully transparent.
          alpha = 0f
        } else {
          visibility = View.VISIBLE
          animate().alpha(1f).start()
        }
      }
    })
  }

  override fun onDetachedFromWindow() {
    // Unregisters and clears the handle before the parent detach, so a later attach starts with no
    // stale registration.
    keyboardUnregistrar?.unregister()
    keyboardUnregistrar = null
    super.onDetachedFromWindow()
  }
}
