/*
 * Binds a ToggleButton to a SwitchViewModel in both directions: after the shared control binding,
 * the button shows the model's on state and every user toggle calls setIsOn.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ToggleButton

import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

open class SwitchBindingAdapter : ControlBindingAdapter<ToggleButton, SwitchViewModel> {
    override fun bind(view: ToggleButton, viewModel: SwitchViewModel) {
        super.bind(view, viewModel)
        view.isChecked = viewModel.isOn
        view.setOnCheckedChangeListener { _, isChecked -> viewModel.setIsOn(isChecked) }
    }
}
