/*
 * Declares a reset hook that receives a non-null subscription manager to use.
 */
package com.pelranex.shared;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import javax.annotation.Nonnull;

public interface ResettableFragment {

    void reset(@Nonnull SCRATCHSubscriptionManager subscriptionManager);

}
