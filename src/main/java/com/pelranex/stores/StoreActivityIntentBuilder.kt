/*
 * Builds the Intent that opens StoreActivity, collecting both optional extras in a Bundler and
 * copying them onto the intent in build(). The key strings must match the ones StoreActivity's
 * extra injector reads.
 */
package com.pelranex.stores

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.StoreSummaryViewData

/**
 * Builder class for [StoreActivity].
 */
class `StoreActivity$$IntentBuilder`(context: Context) {
  
  private val bundler: Bundler = Bundler.create()
  
  private val intent: Intent = Intent(context, StoreActivity::class.java)
  
  fun formattedDistance(formattedDistance: String?) : `StoreActivity$$IntentBuilder` {
    bundler.put("formattedDistance", formattedDistance)
    return this
  }
  
  fun storeSummaryViewData(storeSummaryViewData: StoreSummaryViewData?) : 
      `StoreActivity$$IntentBuilder` {
    bundler.put("storeSummaryViewData", storeSummaryViewData)
    return this
  }
  
  fun build() : Intent {
    // Each call to build adds the current extras to the same Intent instance and returns it.
    intent.putExtras(bundler.get())
    return intent
  }
}
