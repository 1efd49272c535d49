/*
 * Binds a slider view model to a SeekBar in both directions: the range and value go into the bar,
 * and user drags write back to the view model's value. SeekBar supports a minimum only from API
 * 26. On older versions the whole range is shifted down to start at zero, and shifted back up when
 * the bar changes.
 */
package com.dralanor.scratch.viewmodel.android

import android.os.Build
import android.widget.SeekBar
import com.dralanor.scratch.viewmodel.components.control.slider.SliderViewModel

open class SliderBindingAdapter : ControlBindingAdapter<SeekBar, SliderViewModel> {
    override fun bind(view: SeekBar, viewModel: SliderViewModel) {
        super.bind(view, viewModel)
        val minimumValue = viewModel.minimumValue
        val maximumValue = viewModel.maximumValue
        val value = viewModel.value
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            view.min = minimumValue
            view.max = maximumValue
            view.progress = value
        } else {
            // Example: min 10, max 50 and value 30 give a max of 40 and a progress of 20; dragging
            // the bar to 25 stores 35.
            view.max = maximumValue - minimumValue
            view.progress = value - minimumValue
        }
        view.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Ignores progress changes made by code, so only user input updates the view
                // model.
                if (fromUser) {
                    // Before API 26 the bar starts at zero, so the progress is offset by the minimum
                    viewModel.value = if (Build.VERSION.SDK_INT >= 26) progress else progress + minimumValue
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
