/*
 * Connects a QuantityPicker view and its view model both ways. Quantities picked in the view go to
 * the model's quantityAction. The model can trigger the open animation through a delegate object
 * set on it. After the base binding, the view is given the model's cart flag and current quantity.
 */
package com.pelranex.binding

import android.view.View
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.shared.views.QuantityPicker
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerDelegate
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel

open class QuantityPickerBindingAdapter : ComponentBindingAdapter<QuantityPicker, QuantityPickerViewModel> {

    override fun bind(view: QuantityPicker, viewModel: QuantityPickerViewModel) {
        super.bind(view, viewModel)

        view.productQuantityListener = object: QuantityPicker.ProductQuantityListener {
            override fun quantityUpdated(quantity: Int, type: QuantityPicker.ViewType) {
                // quantityAction is optional, so with none set a pick is dropped; the view type
                // argument is not used.
                viewModel.quantityAction?.perform(quantity)
            }
        }

        viewModel.navigationDelegate = object : QuantityPickerDelegate {
            override fun showToastMessage(toastMessage: ToastMessage) {
            }

            override fun animateQuantityPickerOpen(source: Any?) {
                // The source must be a View, since the cast throws for anything else, including
                // null.
                view.animateToOpenWithReveal(source as View)
            }

        }

        view.setIsShoppingCart(viewModel.isShoppingCart)

        view.quantity = viewModel.quantity
    }
}
