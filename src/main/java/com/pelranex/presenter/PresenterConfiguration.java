/*
 * Configures a presenter with a context object of type C.
 */
package com.pelranex.presenter;

import com.google.j2objc.annotations.ObjectiveCName;

public interface PresenterConfiguration<C> {

    @ObjectiveCName("configureWithContext:")
    void configure(C data);
}
