/*
 * Header for a selected store that shows its name and distance and passes close-button taps to a
 * listener. The layout is inflated into the view itself when it is constructed, and getBinding
 * exposes that binding to callers.
 */
package com.pelranex.stores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.databinding.StoreLocatorDetailsHeaderViewBinding

class StoreLocatorDetailsHeaderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated views become children of this ConstraintLayout.
     */
    private val binding: StoreLocatorDetailsHeaderViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.store_locator_details_header_view, this, true)

    fun getBinding(): StoreLocatorDetailsHeaderViewBinding {
        return binding
    }

    fun setupData(storeName: String, distanceToStore: String) {
        binding.storeDetailsName.text = storeName
        binding.storeDetailsDistance.text = distanceToStore
    }

    fun setCloseListener(listener: StoreLocatorDetailHeaderViewListener) {
        // If the binding has no close button, the safe call skips the click handler and no
        // listener is attached.
        binding.closeBtn?.setOnClickListener { listener.onCloseClick() }
    }

    interface StoreLocatorDetailHeaderViewListener {
        fun onCloseClick()
    }
}
