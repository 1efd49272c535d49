/*
 * Contract for a presenter that a view listener attaches to and detaches from, with fixed
 * Objective-C selectors.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

public interface Presenter<T> {

    @ObjectiveCName(value = "attachListener:")
    void attachListener(T listener);

    @ObjectiveCName(value = "detachListener")
    void detachListener();
}
