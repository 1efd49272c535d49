package com.pelranex.util.promise

import com.dralanor.scratch.core.event.SCRATCHObservableImpl
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHOperationError

public class PromiseClosure {

    /**
     * ClosureResult
     *      used to dispatch results to the callee in order to control type (result/error)
     *          and type checking (failures of the API will be handled explicitly by the callee)
     */
    sealed class ClosureResult<T> {
        class Success<T>(val value: T) : ClosureResult<T>()
        class Error<T>(val error: SCRATCHOperationError) : ClosureResult<T>()
    }

    companion object {
        fun <T> with(closure: ((ClosureResult<T>) -> Unit) -> Unit): SCRATCHPromise<T> {
            // A behavior subject keeps its latest value, so a result the closure reports
            // synchronously, before first() subscribes, still reaches the promise.
            val subject = SCRATCHObservables.behaviorSubject<T>()
            val observable = subject as SCRATCHObservableImpl<T>
            closure { result ->
                when (result) {
                    is ClosureResult.Success -> observable.notifyEvent(result.value)
                    is ClosureResult.Error -> observable.dispatchOnError(result.error)
                }
            }
            // Only the first Success or Error settles the promise; later calls from the closure
            // are not seen by it.
            return SCRATCHPromise.fromSingle(observable.first())
        }

    }
}
