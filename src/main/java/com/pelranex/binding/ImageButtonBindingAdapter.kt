/*
 * Binds a button view model to an image button: after the shared control binding it copies
 * selection and enabled state, attaches a click listener when a tap exists, and resolves the image
 * through the shared image mapper.
 */
package com.pelranex.binding

import androidx.appcompat.widget.AppCompatImageButton
import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class ImageButtonBindingAdapter :
    ControlBindingAdapter<AppCompatImageButton, ButtonViewModel> {

    override fun bind(view: AppCompatImageButton, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)

        val tappedDown: Boolean = viewModel.isSelected
        view.isSelected = tappedDown
        val isEnabled: Boolean = viewModel.isEnabled
        view.isEnabled = isEnabled

        // The listener is set only when tap is non-null at bind time and rereads tap on each
        // click; when tap is null, any listener from an earlier binding stays.
        viewModel.tap?.let {
            view.setOnClickListener {
                viewModel.tap?.perform()
            }
        }
        // With no mapper the drawable is null, so the image is cleared.
        viewModel.imageResource?.let { imageResource ->
            val drawableResource =
                imageMapper?.getDrawableResource(view.context, imageResource)

            view.setImageDrawable(drawableResource)
        }
    }
}
