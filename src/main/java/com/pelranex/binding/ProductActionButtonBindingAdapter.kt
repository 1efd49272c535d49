/*
 * Binds a product action button view model to its custom button view. It sets the enabled state,
 * hands the model to the view's own nested binding, tints the icon and wires taps.
 */
package com.pelranex.binding

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.R
import com.pelranex.product.ProductActionButton
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel

open class ProductActionButtonBindingAdapter : ComponentBindingAdapter<ProductActionButton, ProductActionButtonViewModel> {
    override fun bind(view: ProductActionButton, viewModel: ProductActionButtonViewModel) {
        super.bind(view, viewModel)

        view.isEnabled = viewModel.isEnabled
        view.binding.viewModel = viewModel

        val productActionIcon = view.findViewById<ImageView>(R.id.iv_action_button_icon)
        // The icon takes the button text colour, or white when there is no text or colour;
        // SRC_ATOP paints the colour only where the icon is opaque.
        val productActionIconColor = viewModel.buttonText?.textColor?.intValue ?: Color.WHITE
        productActionIcon.setColorFilter(productActionIconColor, PorterDuff.Mode.SRC_ATOP)

        // A null tap action leaves any earlier listener in place; the listener rereads tapAction
        // on each click and passes the view to perform.
        if (viewModel.tapAction != null) {
            view.setOnClickListener {
                viewModel.tapAction?.perform(view)
            }
        }
    }
}
