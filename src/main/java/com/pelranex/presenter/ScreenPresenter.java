/*
 * Presenter hook that records a screen view, given an optional source object that may be null.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

public interface ScreenPresenter {

    @ObjectiveCName(value = "trackScreenViewWithSource:")
    void trackScreenView(@Nullable Object source);
}
