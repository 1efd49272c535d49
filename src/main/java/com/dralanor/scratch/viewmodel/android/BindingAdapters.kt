/*
 * Routes the single viewModel layout attribute to a typed binding adapter, with one overload for
 * each pairing of view class and value class. Data Binding chooses the method from the static
 * types of the view and the bound expression. Every overload returns at once on a null value and
 * leaves the view as it was. Otherwise it creates a new adapter object for that one call and hands
 * it the view and value, so no adapter is kept between bindings.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.ToggleButton
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.ImageResource
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel
import com.dralanor.scratch.viewmodel.components.control.slider.SliderViewModel
import com.dralanor.scratch.viewmodel.components.control.textfield.MultilineTextFieldViewModel
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel
import com.dralanor.scratch.viewmodel.components.control.toggleswitch.SwitchViewModel
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel

object BindingAdapters {
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindButtonViewModel(view: TextView, viewModel: ButtonViewModel?) {
        if (viewModel == null) return
        ButtonBindingAdapter().bind(view, viewModel)
    }

    /**
     * Shares ImageView with bindImageViewModel and bindImageResource; only the type of the value
     * tells the three apart.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindButtonViewModel(view: ImageView, viewModel: ButtonViewModel?) {
        if (viewModel == null) return
        ButtonImageViewBindingAdapter().bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindTextFieldViewModel(view: EditText, viewModel: TextFieldViewModel?) {
        if (viewModel == null) return
        TextFieldBindingAdapter().bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindSwitchViewModel(view: ToggleButton, viewModel: SwitchViewModel?) {
        if (viewModel == null) return
        SwitchBindingAdapter().bind(view, viewModel)
    }

    /**
     * Switch has its own adapter class, separate from the ToggleButton overload above.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindSwitchViewModel(view: Switch, viewModel: SwitchViewModel?) {
        if (viewModel == null) return
        SwitchWithSwitchBindingAdapter().bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: ImageView, viewModel: ImageViewModel?) {
        if (viewModel == null) return
        ImageBindingAdapter().bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindLabelViewModel(view: TextView, viewModel: LabelViewModel?) {
        if (viewModel == null) return
        LabelBindingAdapter().bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindSliderViewModel(view: SeekBar, viewModel: SliderViewModel?) {
        if (viewModel == null) return
        SliderBindingAdapter().bind(view, viewModel)
    }

    /**
     * Unlike the component adapters, ImageResourceAdapter does not touch visibility.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageResource(view: ImageView, imageResource: ImageResource?) {
        if (imageResource == null) {
            return
        }
        ImageResourceAdapter().bind(view, imageResource)
    }

    /**
     * Same view type as bindTextFieldViewModel, but the multiline adapter forces a multiline text
     * input type on top of the text field binding.
     */
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindMultilineTextFieldViewModel(view: EditText, viewModel: MultilineTextFieldViewModel?) {
        if (viewModel == null) return
        MultilineTextFieldBindingAdapter().bind(view, viewModel)
    }
}
