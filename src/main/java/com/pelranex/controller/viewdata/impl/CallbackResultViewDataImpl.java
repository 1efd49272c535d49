/*
 * Result holder for a callback that is loading, failed with an ErrorViewData, or finished with an
 * optional result. The constructors cover the result and error cases. The static factories build
 * loading and error instances through the Builder, which writes directly into the instance it
 * later returns.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ErrorViewData;

import javax.annotation.Nonnull;

public class CallbackResultViewDataImpl<T> implements CallbackResultViewData<T> {

    private T result;
    private boolean isLoading = false;

    private ErrorViewData errorViewData;

    public CallbackResultViewDataImpl() {

    }

    public CallbackResultViewDataImpl(T result) {
        this.result = result;
    }

    public CallbackResultViewDataImpl(ErrorViewData errorViewData) {
        this.errorViewData = errorViewData;
    }

    /**
     * Uses error code 0 when no code is given.
     */
    public CallbackResultViewDataImpl(String errorMessage) {
        this(errorMessage, 0);
    }

    public CallbackResultViewDataImpl(String errorMessage, int errorCode) {
        errorViewData = new ErrorViewDataImpl(errorMessage, errorCode);
    }

    public static <T> CallbackResultViewData<T> createLoading() {
        return new Builder<T>().setIsLoading(true).build();
    }

    public static <T> CallbackResultViewData<T> createErroneous(@Nonnull String errorMessage) {
        return new Builder<T>().setError(new ErrorViewDataImpl(errorMessage)).build();
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public ErrorViewData getError() {
        return errorViewData;
    }

    @Override
    public boolean hasErrors() {
        return errorViewData != null;
    }

    /**
     * Success means neither an error nor loading. An instance made with the no-argument
     * constructor therefore counts as success with a null result.
     */
    @Override
    public boolean isSuccess() {
        return errorViewData == null && !isLoading;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public static class Builder<T> {

        /**
         * The builder holds one instance and build() returns that same object. Calling a setter
         * after build() therefore changes a result already handed out.
         */
        private final CallbackResultViewDataImpl<T> callback;

        public Builder() {
            callback = new CallbackResultViewDataImpl<>();
        }

        /**
         * Unboxes the Boolean, so passing null throws a NullPointerException.
         */
        public Builder<T> setIsLoading(Boolean isLoading) {
            callback.isLoading = isLoading;
            return this;
        }

        public Builder<T> setError(ErrorViewData errorViewData) {
            callback.errorViewData = errorViewData;
            return this;
        }

        public CallbackResultViewData<T> build() {
            return this.callback;
        }
    }

}
