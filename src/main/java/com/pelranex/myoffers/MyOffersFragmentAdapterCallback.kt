/*
 * Connects a Boolean observable to a MyOffersFragmentAdapter, registering through the given
 * subscription manager and parent.
 */
package com.pelranex.myoffers

import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager

// Refreshes the whole adapter whenever the observed flag emits.
class MyOffersFragmentAdapterCallback(private val adapter: MyOffersFragmentAdapter,
                                      subscriptionManager: SCRATCHSubscriptionManager, parent: MyOffersFragmentAdapter)
    : SCRATCHObservableCallbackWithWeakParent<Boolean, MyOffersFragmentAdapter>(subscriptionManager, parent) {

    /**
     * The emitted value, even null, is ignored, and every event rebinds all rows.
     */
    override fun onEvent(eventData: Boolean?, strongParent: MyOffersFragmentAdapter) {
        adapter.notifyDataSetChanged()
    }
}
