/*
 * Receives a token through newIntent and passes it to NotificationsController on the IntentService
 * worker thread, handling one intent at a time.
 */
package com.pelranex.fcm

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.controller.NotificationsController

@ItchInjectable
class RegistrationService : IntentService(TAG) {

    internal lateinit var notificationsController: NotificationsController

    /**
     * Injection runs in the constructor, so notificationsController is set before any intent is
     * handled.
     */
    init {
        AndroidScope.get().inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {

        // A null intent, or one without the token extra, is ignored.
        if (intent != null) {

            val token = intent.getStringExtra(EXTRA_TOKEN)
            if (token != null) {
                Log.i(TAG, "FCM Registration Token received")
                notificationsController.registerToken(token, false)
            }
        }
    }

    companion object {

        private val TAG = RegistrationService::class.java.name
        private const val EXTRA_TOKEN = "token"

        /**
         * Stores the token under EXTRA_TOKEN, the key that onHandleIntent reads.
         */
        fun newIntent(context: Context, token: String): Intent {
            val intent = Intent(context, RegistrationService::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            return intent
        }
    }
}
