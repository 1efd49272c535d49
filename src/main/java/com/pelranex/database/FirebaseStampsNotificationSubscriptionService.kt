/*
 * Toggles and queries a device token's stamps-notification subscription through three Firebase
 * callable functions. Each method sends the token in a single-entry map and wraps the task's
 * success and failure listeners in PromiseClosure, producing a SCRATCHPromise. Failures all
 * resolve to a SCRATCHError with code 0 and a fixed message, so the underlying exception is not
 * passed on.
 */
package com.pelranex.database

import com.google.firebase.functions.FirebaseFunctions
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHNoContent
import com.pelranex.service.impl.StampsNotificationSubscriptionService
import com.pelranex.util.promise.PromiseClosure

class FirebaseStampsNotificationSubscriptionService : StampsNotificationSubscriptionService {

    /**
     * The default FirebaseFunctions instance is fetched once, when this service is constructed.
     */
    private val functions = FirebaseFunctions.getInstance()

    override fun isEnabled(token: String): SCRATCHPromise<Boolean> {

        val data = hashMapOf(
            "token" to token
        )

        // The callable's returned data is cast straight to Boolean and used as the promise value.
        return PromiseClosure.with { completion ->
            functions.getHttpsCallable("isTokenEnabled")
                .call(data)
                .addOnSuccessListener { result ->
                    completion(PromiseClosure.ClosureResult.Success(result.data as Boolean))
                }.addOnFailureListener {
                    // The failure listener ignores its exception; callers only see code 0 and this
                    // message.
                    completion(PromiseClosure.ClosureResult.Error(SCRATCHError(0, "Stamps subscription fetch failed")))
                }
        }
    }

    override fun disable(token: String): SCRATCHPromise<SCRATCHNoContent> {

        val data = hashMapOf(
                "token" to token
        )

        return PromiseClosure.with { completion ->
            functions.getHttpsCallable("disableToken")
                .call(data)
                .addOnSuccessListener {
                    // Whatever the function returns is ignored; success resolves with the shared
                    // no-content instance.
                    completion(PromiseClosure.ClosureResult.Success(SCRATCHNoContent.sharedInstance()))
                }.addOnFailureListener {
                    completion(PromiseClosure.ClosureResult.Error(SCRATCHError(0, "Stamps subscription disabling failed")))
                }
        }
    }

    /**
     * Same flow as disable, differing only in the function called and the error message.
     */
    override fun enable(token: String): SCRATCHPromise<SCRATCHNoContent> {
        val data = hashMapOf(
                "token" to token
        )

        return PromiseClosure.with { completion ->
            functions.getHttpsCallable("enableToken")
                .call(data)
                .addOnSuccessListener {
                    completion(PromiseClosure.ClosureResult.Success(SCRATCHNoContent.sharedInstance()))
                }.addOnFailureListener {
                    completion(PromiseClosure.ClosureResult.Error(SCRATCHError(0, "Stamps subscription enabling failed")))
                }
        }

    }
}
