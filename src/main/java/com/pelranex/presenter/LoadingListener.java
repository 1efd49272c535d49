/*
 * Callback that shows or hides a loading indicator, with an optional AnimationListener that may be
 * null.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

public interface LoadingListener {

    @ObjectiveCName(value = "setLoading:animationListener:")
    void setLoadingVisible(boolean visible, @Nullable AnimationListener animationListener);
}
