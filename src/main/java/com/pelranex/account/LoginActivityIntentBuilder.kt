/*
 * Fluent builder for a LoginActivity intent. Each setter stores its extra under the key the extra
 * injector reads, and build copies the bundle into the intent.
 */
package com.pelranex.account

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

class `LoginActivity$$IntentBuilder`(context: Context) {
    private val intent: Intent = Intent(context, LoginActivity::class.java)
    private val bundler: Bundler = Bundler.create()

    fun closeOnSuccessExtra(closeOnSuccess: Boolean?): `LoginActivity$$IntentBuilder` {
        bundler.put("closeOnSuccessExtra", closeOnSuccess)
        return this
    }

    fun selectedTabExtra(selectedTab: Int?): `LoginActivity$$IntentBuilder` {
        bundler.put("selectedTabExtra", selectedTab)
        return this
    }

    /**
     * Adds everything set so far; an extra that was never set is simply not in the intent.
     */
    fun build() = intent.apply { putExtras(bundler.get()) }
}
