/*
 * Builds the intent that opens FlippFlyerActivity. flyerViewData returns AllSet, so build is
 * reachable only after the one required extra is set, and build then copies the bundle into the
 * intent.
 */
package com.pelranex.flyer

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.FlyerViewData

class `FlippFlyerActivity$$IntentBuilder`(context: Context) {
  private val bundler = Bundler.create()
  private val intent = Intent(context, FlippFlyerActivity::class.java)

  fun flyerViewData(flyerViewData: FlyerViewData): AllSet {
    bundler.put("flyerViewData", flyerViewData)
    return AllSet()
  }

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
