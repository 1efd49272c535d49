/*
 * Builds the Intent that starts LoginStoreActivity, with extras gathered in a Bundler.
 */
package com.pelranex.account

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

open class `LoginStoreActivity$$IntentBuilder`(
  context: Context
) {
  private val bundler: Bundler = Bundler.create()

  private val intent: Intent = Intent(context, LoginStoreActivity::class.java)

  /**
   * Each call copies the bundler's current extras into the same Intent instance and returns it.
   */
  fun build(): Intent {
    intent.putExtras(bundler.get())
    return intent
  }
}
