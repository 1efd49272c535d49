/*
 * Binds an EditText to a TextFieldViewModel in both directions. bind copies the model's color,
 * hint, length limit, input type, return key and images onto the view, mostly only when they
 * differ. It then installs listeners that run the model's focus and return-key actions and write
 * typed text back. The companion maps turn the model's enums into Android input-type and IME
 * flags, and a value absent from a map leaves the view's setting unchanged. The text watcher is
 * tracked on the view so that a rebind swaps it out before the model text is written.
 */
package com.dralanor.scratch.viewmodel.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.adapters.ListenerUtil

import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel
import com.dralanor.scratchviewmodel.R

open class TextFieldBindingAdapter : ControlBindingAdapter<EditText, TextFieldViewModel> {
    override fun bind(view: EditText, viewModel: TextFieldViewModel) {
        super.bind(view, viewModel)
        // A null textColor keeps the view's current color; otherwise its int value is applied only
        // when it differs from the color already shown.
        viewModel.textColor?.let {
            if (view.currentTextColor != it.intValue) {
                view.setTextColor(it.intValue)
            }
        }

        if (view.hint != viewModel.placeholderText) {
            view.hint = viewModel.placeholderText
        }

        // A null maximumLength leaves the filters alone; otherwise the whole filter array becomes
        // a single LengthFilter, so any other filter on the view is dropped.
        viewModel.maximumLength?.let {
            val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
            if (view.filters?.contentEquals(filterArray) == false) {
                view.filters = filterArray
            }
        }

        setInputType(view, viewModel)

        // A return key type missing from keyTypeMap keeps the current imeOptions; DEFAULT maps to
        // IME_NULL.
        keyTypeMap[viewModel.returnKeyType]?.let {
            if (view.imeOptions != it) {
                view.imeOptions = it
            }
        }

        // Assigning the listener replaces the one from any earlier bind, so only the current view
        // model's focus actions run.
        view.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    viewModel.focusGained?.perform()
                } else {
                    viewModel.focusLost?.perform()
                }
            }
        }

        // With no imageMapper, both drawables are null and any existing start and end images are
        // removed; top and bottom images are always cleared.
        val endImageDrawable: Drawable? = imageMapper?.getDrawableResource(view.context, viewModel.endImage)
        val startImageDrawable: Drawable? = imageMapper?.getDrawableResource(view.context, viewModel.startImage)
        view.setCompoundDrawablesWithIntrinsicBounds(startImageDrawable, null, endImageDrawable, null)

        view.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The model's action runs when the IME reports the action set in imeOptions, for
                // example IME_ACTION_DONE for ReturnKeyType.DONE, or when a hardware Enter key
                // goes down.
                if (actionId == view.imeOptions || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    viewModel.returnKeyTapped?.perform()
                }

                // The "next" action is left to the system so focus can move to the following field
                if (actionId != EditorInfo.IME_ACTION_NEXT) {
                    clearFocusAndCloseKeyboard(view)
                }

                // Returning true consumes every action except NEXT, which stays unhandled so the
                // framework can act on it.
                return actionId != EditorInfo.IME_ACTION_NEXT
            }
        })

        // The watcher of an earlier bind is replaced first, so the write below cannot reach that
        // bind's view model.
        addTextWatcher(viewModel, view)

        // Text is written only when it differs, so typing doesn't reset the cursor. After a write
        // the cursor goes to the end. setText also runs the new watcher, which writes the same text
        // back.
        if (view.text.toString() != viewModel.text) {
            view.setText(viewModel.text)
            view.setSelection(view.text.length)
        }
    }

    /**
     * Focus is cleared first; the keyboard is then hidden through the view's window token with no
     * flags.
     */
    private fun clearFocusAndCloseKeyboard(view: View) {
        view.clearFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * On each change the watcher copies the whole current text into the model, not just the
     * changed range.
     */
    private fun addTextWatcher(viewModel: TextFieldViewModel, view: EditText) {
        val newValue = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.text = view.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }

        // trackListener stores the new watcher under the R.id.textWatcher tag and returns the one
        // stored there before, which is then unregistered so two watchers never run at once.
        val oldValue: TextWatcher? = ListenerUtil.trackListener(view, newValue, R.id.textWatcher)
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue)
        }

        view.addTextChangedListener(newValue)
    }

    /**
     * Open so subclasses can map input types differently; the typeface is saved because setting a
     * password input type can switch the font.
     */
    open fun setInputType(view: EditText, viewModel: TextFieldViewModel) {
        inputTypeMap[viewModel.inputType]?.let {
            if (view.inputType != it) {
                val savedFont = view.typeface
                view.inputType = it
                // Changing the input type can move the cursor, so a focused field gets it put back
                // at the end of the text.
                if (view.hasFocus()) {
                    view.setSelection(view.text.length)
                }
                view.typeface = savedFont
            }
        }
    }

    companion object {
        val keyTypeMap = mapOf(
            ReturnKeyType.DEFAULT to EditorInfo.IME_NULL,
            ReturnKeyType.GO to EditorInfo.IME_ACTION_GO,
            ReturnKeyType.SEARCH to EditorInfo.IME_ACTION_SEARCH,
            ReturnKeyType.DONE to EditorInfo.IME_ACTION_DONE,
            ReturnKeyType.NEXT to EditorInfo.IME_ACTION_NEXT
        )

        /**
         * Each entry combines a class flag with optional variation or flag bits; for example,
         * PERSON_NAME is text class plus word capitalisation plus the person-name variation.
         */
        val inputTypeMap = mapOf(
            TextFieldInputType.DEFAULT to InputType.TYPE_CLASS_TEXT,
            TextFieldInputType.EMAIL to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
            TextFieldInputType.NUMBER to InputType.TYPE_CLASS_NUMBER,
            TextFieldInputType.NUMBER_AND_DECIMALS to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL),
            TextFieldInputType.NUMBER_PASSWORD to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD),
            TextFieldInputType.PASSWORD to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD),
            TextFieldInputType.PERSON_NAME to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME),
            TextFieldInputType.TEXT_CAP_WORDS to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS),
            TextFieldInputType.TEXT_ALL_CAPS to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        )
    }
}
