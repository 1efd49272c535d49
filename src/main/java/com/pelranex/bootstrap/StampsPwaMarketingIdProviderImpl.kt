/*
 * Publishes the Firebase instance ID token as a marketing ID through a behavior subject. The token
 * request starts in the constructor. getMarketingId returns that same subject, which is notified
 * when the request completes, with the token or with an empty string.
 */
package com.pelranex.bootstrap

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.pelranex.context.StampsPwaMarketingIdProvider

class StampsPwaMarketingIdProviderImpl : StampsPwaMarketingIdProvider {
    private val observable: SCRATCHBehaviorSubject<String> = SCRATCHObservables.behaviorSubject()

    init {
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                // A failed task and a missing token both give an empty string, so each completion
                // sends an event.
                val marketingId = if (task.isSuccessful) task.result?.token ?: "" else ""
                observable.notifyEvent(marketingId)
            }
        })
    }

    override fun getMarketingId(): SCRATCHObservable<String> {
        return observable
    }
}
