/*
 * Gives subclasses one shared subscription manager, cancelled in onDestroy, so overrides must call
 * super to cancel it.
 */
package com.pelranex.shared

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

abstract class BaseViewController {

    protected val subscriptionManager: SCRATCHSubscriptionManager = SCRATCHSubscriptionManager()

    open fun onDestroy() {
        subscriptionManager.cancel()
    }
}
