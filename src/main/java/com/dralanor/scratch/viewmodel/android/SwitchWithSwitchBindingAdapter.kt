/*
 * Gives a Switch widget the same two-way binding as the ToggleButton adapter: the checked state
 * comes from isOn, and user changes go back through setIsOn.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.Switch

import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel

open class SwitchWithSwitchBindingAdapter : ControlBindingAdapter<Switch, SwitchViewModel> {
    override fun bind(view: Switch, viewModel: SwitchViewModel) {
        super.bind(view, viewModel)
        view.isChecked = viewModel.isOn
        view.setOnCheckedChangeListener { _, isChecked -> viewModel.setIsOn(isChecked) }
    }
}
