/*
 * Builds toast messages through ToastMessageImpl's builder, with error and success as the only two
 * types. Each factory sets the type and the text given to it.
 */
package com.pelranex.util;

import com.pelranex.viewmodel.ToastMessage;
import com.pelranex.viewmodel.ToastMessageImpl;

import javax.annotation.Nonnull;

/**
 * Builds the toast messages view models hand to their navigation delegate.
 */
public final class Toaster {

    /**
     * Not instantiable; both factories are static.
     */
    private Toaster() {
    }

    @Nonnull
    public static ToastMessage error(@Nonnull String message) {
        return ToastMessageImpl.builder().type(ToastMessage.Type.ERROR).message(message).build();
    }

    @Nonnull
    public static ToastMessage success(@Nonnull String message) {
        return ToastMessageImpl.builder().type(ToastMessage.Type.SUCCESS).message(message).build();
    }
}
