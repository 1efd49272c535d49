/*
 * Collects extras in a Bundler through chainable setters, then build copies them into an Intent
 * aimed at MainSectionsActivity, using the keys the extra injector reads.
 */
package com.pelranex.main

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class `MainSectionsActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent
    private val bundler: Bundler

    fun pushNotificationPayload(pushNotificationPayload: PushNotificationPayload?) : `MainSectionsActivity$$IntentBuilder` {
        bundler.put("pushNotificationPayload", pushNotificationPayload)
        return this
    }
    fun selectedTab(selectedTab: Int?) : `MainSectionsActivity$$IntentBuilder` {
        bundler.put("selectedTab", selectedTab)
        return this
    }

    /**
     * Each build call puts the current bundle into the same Intent instance and returns it.
     */
    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }

    init {
        bundler = Bundler.create()
        intent = Intent(context, MainSectionsActivity::class.java)
    }
}
