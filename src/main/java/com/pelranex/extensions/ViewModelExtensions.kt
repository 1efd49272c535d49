/*
 * Observes a view model property field on the UI dispatch queue. Each value is handed to a lambda
 * together with a subscription manager for that event, and the non-null variant skips null values.
 */
package com.pelranex.extensions

import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithChildSubscriptionManager
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.ViewModel

inline fun <T : Any?> ViewModel.observePropertyFieldWithChildSubscriptionManager(
    propertyField: PropertyField<T>,
    subscriptionManager: SCRATCHSubscriptionManager,
    crossinline onEvent: (T, SCRATCHSubscriptionManager) -> Unit
) {

    observeOne(propertyField)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(object : SCRATCHObservableCallbackWithChildSubscriptionManager<T>(subscriptionManager) {
            // The library callback passes the manager first; the lambda receives the value first,
            // then that per-event manager.
            override fun onEvent(eventSubscriptionManager: SCRATCHSubscriptionManager, eventData: T) {
                onEvent(eventData, eventSubscriptionManager)
            }
        })
}

inline fun <reified T : Any> ViewModel.observeNonNullPropertyFieldWithChildSubscriptionManager(
    propertyField: PropertyField<T?>,
    subscriptionManager: SCRATCHSubscriptionManager,
    crossinline onEvent: (T, SCRATCHSubscriptionManager) -> Unit
) {
    // A null value calls nothing, so onEvent only ever sees T, and the null is not reported
    // anywhere else.
    observePropertyFieldWithChildSubscriptionManager(propertyField, subscriptionManager) { value, newSubscriptionManager ->
        if (value != null) {
            onEvent(value, newSubscriptionManager)
        }
    }
}
