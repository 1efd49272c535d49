/*
 * Builds remote config fetch operations that carry the operation queue, the dispatch queue and the
 * key metadata given to this factory. Each call returns a fresh FirebaseRemoteConfigOperation, so
 * an operation that has already finished is never handed out again.
 */
package com.pelranex.services

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue
import com.dralanor.scratch.core.operation.SCRATCHOperation
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue
import com.pelranex.service.FeatureSet.RemoteConfigMetadata
import com.pelranex.service.FeatureSet.RemoteConfigOperationFactory

class FirebaseRemoteConfigOperationFactory(
    private val operationQueue: SCRATCHOperationQueue,
    private val dispatchQueue: SCRATCHDispatchQueue,
    private val remoteConfigMetadata: RemoteConfigMetadata
) : RemoteConfigOperationFactory {

    override fun makeFetchRemoteConfigurationOperation(): SCRATCHOperation<Map<String, Any>> {
        return FirebaseRemoteConfigOperation(operationQueue, dispatchQueue, remoteConfigMetadata)
    }
}
