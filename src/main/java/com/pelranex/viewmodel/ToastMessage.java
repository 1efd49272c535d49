package com.pelranex.viewmodel;

import javax.annotation.Nonnull;

/**
 * A short message shown to the user by a screen's navigation delegate.
 */
public interface ToastMessage {
    enum Type {
        ERROR,
        SUCCESS
    }

    @Nonnull
    Type type();

    @Nonnull
    String message();
}
