package com.pelranex.util

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

/**
 * A fragment shown as the content of a main section tab; it sets up the toolbar when its tab is
 * shown again.
 */
interface TabNavigableFragment {
    fun updateToolbar(subscriptionManager: SCRATCHSubscriptionManager)
}
