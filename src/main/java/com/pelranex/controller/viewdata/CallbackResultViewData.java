package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Result and error are typed payloads that go with these state flags.
 */
public interface CallbackResultViewData<T> {
    boolean isSuccess();
    boolean isLoading();
    boolean hasErrors();
    @ObjectiveCName("result")
    T getResult();
    @ObjectiveCName("error")
    ErrorViewData getError();
}
