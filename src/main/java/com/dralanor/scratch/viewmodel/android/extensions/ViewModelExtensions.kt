/*
 * Subscribes UI callbacks to view model property fields and delivers each update on the UI thread.
 * Every call creates its own UiThreadDispatchQueue and registers its subscription with the given
 * subscription manager.
 */
package com.dralanor.scratch.viewmodel.android.extensions

import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.Fields
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.ViewModel

fun <T> ViewModel.observePropertyField(
    propertyField: PropertyField<T>,
    subscriptionManager: SCRATCHSubscriptionManager,
    onEvent: (T) -> Unit,
) {
    // Emits the single field's value, with delivery handed to the UI queue.
    this.observeOne(propertyField)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(
            subscriptionManager,
            object : SCRATCHObserver<T> {
                // Passes every value straight to onEvent, including null when T is nullable.
                override fun onNext(value: T) {
                    onEvent(value)
                }
            },
        )
}

fun <T> ViewModel.observePropertyFields(
    propertyFields: List<PropertyField<T>>,
    subscriptionManager: SCRATCHSubscriptionManager,
    onEvent: (Fields) -> Unit,
) {
    // Observes all the listed fields together as one Fields value.
    this.observe(propertyFields)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(
            subscriptionManager,
            object : SCRATCHObserver<Fields> {
                override fun onNext(fields: Fields?) {
                    // A null Fields value is dropped and never reaches onEvent.
                    fields?.let { onEvent(it) }
                }
            },
        )
}

fun <T> ViewModel.observeNonNullPropertyField(
    propertyField: PropertyField<T>,
    subscriptionManager: SCRATCHSubscriptionManager,
    onEvent: (T) -> Unit,
) {
    this.observeOne(propertyField)
        .observeOn(UiThreadDispatchQueue.newInstance())
        .subscribe(
            subscriptionManager,
            object : SCRATCHObserver<T> {
                override fun onNext(value: T) {
                    // Unlike observePropertyField, this drops null values, so onEvent receives
                    // only non-null values.
                    value?.let { onEvent(it) }
                }
            },
        )
}
