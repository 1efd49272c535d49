package com.pelranex.viewmodel.textfield;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new instance on every get(), so each text field gets its own input.
 */
public final class TextInputViewModelImpl_ItchProvider extends ItchNewInstanceProvider<TextInputViewModelImpl> {
    @Override
    public TextInputViewModelImpl get() {
        return new TextInputViewModelImpl();
    }
}
