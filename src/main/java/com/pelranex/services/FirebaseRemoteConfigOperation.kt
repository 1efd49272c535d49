/*
 * Fetches Firebase Remote Config as a queued operation and turns it into a map from each declared
 * key to its typed value. A successful fetch is delivered through dispatchSuccess. A failed fetch
 * goes to dispatchOperationResultWithError with code 0 and the task's exception message, which may
 * be null.
 */
package com.pelranex.services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dralanor.scratch.core.operation.SCRATCHBaseOperation
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue
import com.pelranex.service.FeatureSet.RemoteConfigMetadata

class FirebaseRemoteConfigOperation(
    operationQueue: SCRATCHOperationQueue,
    dispatchQueue: SCRATCHDispatchQueue,
    private val remoteConfigMetadata: RemoteConfigMetadata
) : SCRATCHBaseOperation<Map<String, Any>>(operationQueue, dispatchQueue) {

    /**
     * This is the process-wide Remote Config singleton, so every operation shares one fetched
     * state.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    override fun internalRun() {
        // Fetches and activates the latest values, then reads each declared key with its type.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // If allFields repeats a key, associate keeps the last value.
                dispatchSuccess(remoteConfigMetadata.allFields.associate { it.key to remoteConfig.getValue(it) })
            } else {
                dispatchOperationResultWithError(SCRATCHError(0, task.exception?.message))
            }
        }
    }
}
