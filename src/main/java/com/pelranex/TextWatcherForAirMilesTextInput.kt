/*
 * Copies the field's text into the view model after every edit, storing null when the editable is
 * null.
 */
package com.pelranex

import android.text.Editable

import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.pelranex.viewmodel.textfield.AirMilesTextInputViewModel

class TextWatcherForAirMilesTextInput(val viewModel: AirMilesTextInputViewModel)
    : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable?) {
        viewModel.text = s?.toString()
    }
}
