/*
 * Binds a FocusableTextFieldViewModel to an EditText: appearance, input and return-key settings
 * are copied from the model, then listeners route focus changes, editor actions and text edits
 * back into it. Edits flow from view to model through one tracked TextWatcher that writes
 * viewModel.text and may rewrite the text with the model's format action. Model text flows back
 * only when it differs from what the view shows. The watcher is installed before that push, so
 * pushed text also passes through the watcher.
 */
package com.pelranex.binding

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.adapters.ListenerUtil

import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.getImageMapper
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel
import com.pelranex.R
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel

/**
 * [ControlBindingAdapter] implementation for [EditText] view when the primary displayed view model
 * is of type [FocusableTextFieldViewModel]
 * This adapter binds the android view with the binding view model.
 */
class FocusableTextFieldBindingAdapter : ControlBindingAdapter<EditText, FocusableTextFieldViewModel> {

  companion object {
    /**
     * Return key types missing from this map leave imeOptions unchanged.
     */
    val keyTypeMap = mapOf(
      ReturnKeyType.DEFAULT to EditorInfo.IME_ACTION_UNSPECIFIED,
      ReturnKeyType.GO to EditorInfo.IME_ACTION_GO,
      ReturnKeyType.SEARCH to EditorInfo.IME_ACTION_SEARCH,
      ReturnKeyType.DONE to EditorInfo.IME_ACTION_DONE,
      ReturnKeyType.NEXT to EditorInfo.IME_ACTION_NEXT
    )

    /**
     * Class and variation constants use separate bits, so adding them equals a bitwise or, e.g.
     * TYPE_CLASS_TEXT 1 plus TYPE_TEXT_VARIATION_PASSWORD 0x80 gives 0x81.
     */
    val inputTypeMap = mapOf(
      TextFieldInputType.DEFAULT to InputType.TYPE_CLASS_TEXT,
      TextFieldInputType.EMAIL to InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
      TextFieldInputType.NUMBER to InputType.TYPE_CLASS_NUMBER,
      TextFieldInputType.NUMBER_AND_DECIMALS to InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL,
      TextFieldInputType.NUMBER_PASSWORD to InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_VARIATION_PASSWORD,
      TextFieldInputType.PASSWORD to InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
    )
  }

  override fun bind(view: EditText, viewModel: FocusableTextFieldViewModel) {
    super.bind(view, viewModel)

    viewModel.textColor?.let {
      view.setTextColor(it.intValue)
    }
    view.hint = viewModel.placeholderText
    // Replaces every existing filter with the single length filter; a null maximum keeps the
    // current filters.
    viewModel.maximumLength?.let {
      view.filters = arrayOf(InputFilter.LengthFilter(it))
    }

    setInputType(view, viewModel)
    keyTypeMap[viewModel.returnKeyType]?.let {
      view.imeOptions = it
    }

    view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        viewModel.focusGained?.perform()
      } else {
        viewModel.focusLost?.perform()
      }
    }
    // A null drawable clears that side; top and bottom are always cleared.
    val endDrawable = getImageMapper()?.getDrawableResource(view.context, viewModel.endImage)
    val startDrawable = getImageMapper()?.getDrawableResource(view.context, viewModel.startImage)
    view.setCompoundDrawablesWithIntrinsicBounds(
      startDrawable,
      null,
      endDrawable,
      null
    )

    // The model's return action fires only for the configured IME action; any action except NEXT
    // also drops focus and hides the keyboard, and returning true consumes the event.
    view.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == view.imeOptions) {
        viewModel.returnKeyTapped?.perform()
      }
      if (actionId != EditorInfo.IME_ACTION_NEXT) {
        clearFocusAndCloseKeyboard(view)
      }

      return@setOnEditorActionListener true
    }

    addTextWatcher(viewModel, view)

    // Skipping identical text keeps the cursor in place; setSelection moves it to the end after a
    // push.
    if (view.text.toString() != viewModel.text) {
      view.setText(viewModel.text)
      view.setSelection(view.text.length)
    }
  }

  private fun clearFocusAndCloseKeyboard(view: View) {
    view.clearFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  private fun addTextWatcher(viewModel: FocusableTextFieldViewModel, view: EditText) {
    val textWatcher = object : TextWatcher {
      // replace inside afterTextChanged calls afterTextChanged again; this flag makes that nested
      // call skip formatting, while it still stores the formatted text in the model.
      var formating: Boolean = false
      override fun afterTextChanged(editable: Editable?) {
        viewModel.text = view.text.toString()

        // Remove filters before applying the format
        val savedFilters = editable?.filters
        // Without this, a length filter could cut the transformed text during replace; the saved
        // filters are put back afterwards.
        editable?.filters = emptyArray()

        viewModel.formatAction?.let { format ->
          if (!formating) {
            formating = true
            editable?.replace(0, editable.toString().length, format.transform(view.text.toString()))
            formating = false
          }
        }

        savedFilters?.let { editable?.filters = it }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      }
    }

    // trackListener stores the new watcher under R.id.textWatcher and returns the previous one,
    // which is removed so rebinding never stacks watchers.
    ListenerUtil.trackListener(view, textWatcher, R.id.textWatcher)?.let {
      view.removeTextChangedListener(it)
    }

    view.addTextChangedListener(textWatcher)
  }

  private fun setInputType(view: EditText, viewModel: TextFieldViewModel) {
    // Unmapped input types leave the view's current input type.
    inputTypeMap[viewModel.inputType]?.also {
      view.inputType = it
    }
  }
}
