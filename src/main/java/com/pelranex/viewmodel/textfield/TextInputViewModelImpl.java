/*
 * Wraps a supplied text field view model and adds a clear button, and build must run before any
 * accessor, because the accessors read fields that only build sets. build keeps the field and
 * creates the button. It then subscribes to the field's text so the button follows later changes.
 * Last, it publishes the field and the button together in one transaction.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelMeta;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as its own factory: build wires the given text field into this instance with a clear
 * button, shown only while the field holds text, that empties the field. The text and the enabled
 * state live on the text field itself.
 */
public class TextInputViewModelImpl extends TextInputViewModelBase implements ViewModelFactory<TextInputViewModel, TextInputViewModel.Context> {
    /**
     * Null until build runs, so getText, setText, isEnabled and setIsEnabled throw
     * NullPointerException if called before build.
     */
    private TextFieldViewModelBase textField;
    private ButtonViewModelBase clearButton;

    public TextInputViewModelImpl() {
        applyDefaults();
    }

    @Override
    public TextInputViewModel build(Context context) {
        textField = context.textField;
        // The starting hidden state comes from the text already in the field at build time,
        // independent of any later text event.
        clearButton = ButtonViewModelBase.builder()
                .isHidden(!SCRATCHStringUtils.isNotEmpty(textField.getText()))
                .tap(new ActionImpl<TextInputViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull TextInputViewModelImpl viewModel) {
                        // Clearing goes through setText and so through the field itself, which is
                        // the source the text subscription below observes.
                        viewModel.setText("");
                    }
                })
                .build();
        textField.observeOne(TextFieldViewModelMeta.text)
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<String, TextInputViewModelImpl>(subscriptionManager(), this) {
                    @Override
                    protected void onNonNullEvent(@Nonnull String text, @Nonnull TextInputViewModelImpl viewModel) {
                        // For example, "ab" shows the button and "" hides it; only non-null text
                        // reaches this method.
                        viewModel.clearButton.setIsHidden(text.isEmpty());
                    }
                });
        // Runs after the button and subscription exist, so the published button already has its
        // tap action and visibility.
        startTransaction()
                .textField(textField)
                .clearButton(clearButton)
                .apply();
        return this;
    }

    @Override
    @Nullable
    public String getText() {
        return textField.getText();
    }

    @Override
    public void setText(@Nullable String text) {
        textField.setText(text);
    }

    @Override
    @Nonnull
    public Boolean isEnabled() {
        return textField.isEnabled();
    }

    @Override
    public void setIsEnabled(@Nonnull Boolean enabled) {
        textField.setIsEnabled(enabled);
        // Mirrored on the clear button so it is enabled and disabled together with the field.
        clearButton.setIsEnabled(enabled);
    }
}
