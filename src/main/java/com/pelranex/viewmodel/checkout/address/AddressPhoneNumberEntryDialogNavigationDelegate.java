/*
 * Callback that a phone number entry dialog uses to close itself, optionally handing back a route
 * that carries its result.
 */
package com.pelranex.viewmodel.checkout.address;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.Nullable;

public interface AddressPhoneNumberEntryDialogNavigationDelegate extends ScreenNavigationDelegate {
    /**
     * A null route closes without a result.
     */
    @ObjectiveCName("closeWithRoute:")
    void close(@Nullable SCRATCHRoute route);
}
