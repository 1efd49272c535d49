/*
 * Wraps an inflated layout holding an edit field and a clear button, and keeps the button's
 * visibility tied to the field's length. A click on the button empties the field. That change,
 * like any other edit, passes through the text watcher, which recomputes visibility. The
 * constructor and setViewModel also recompute it, so the starting text and any bound text are
 * reflected. Clearing focus goes to the inner field before the frame itself.
 */
package com.pelranex.components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dralanor.scratch.viewmodel.android.TextFieldBindingAdapter;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.pelranex.databinding.ClearableEditTextBinding;

/**
 * A text field with a button that empties it; the button shows only while there is text.
 */
public class ClearableEditText extends FrameLayout {

    /**
     * Created once in the constructor, so clearButton and editText exist for every later call.
     */
    private final ClearableEditTextBinding binding;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearableEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent is true, so the inflated views become children of this FrameLayout.
        binding = ClearableEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides the button, so no direct
                // visibility change is needed here.
                binding.editText.setText("");
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                updateClearButton();
            }
        });
        // No watcher event fires during construction, so without this pass the button would keep
        // whatever visibility the layout declares, even over an empty field.
        updateClearButton();
    }

    /**
     * Binds the field to its view model, as a plain text field would be.
     */
    public void setViewModel(@Nullable TextFieldViewModel viewModel) {
        // A null model binds nothing, and the field keeps its current text.
        if (viewModel != null) {
            new TextFieldBindingAdapter().bind(binding.editText, viewModel);
        }
        // Runs after binding, and also for a null model, so the button matches whatever text the
        // field now holds.
        updateClearButton();
    }

    @Override
    public void clearFocus() {
        // The inner field loses focus first, then the frame's own focus handling runs.
        binding.editText.clearFocus();
        super.clearFocus();
    }

    private void updateClearButton() {
        // GONE rather than INVISIBLE, so an empty field does not reserve the button's space.
        binding.clearButton.setVisibility(binding.editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
