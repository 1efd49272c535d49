/*
 * Builds an Intent for ShoppingListDetailFragment in fixed stages, so the message and then the
 * list must be set before build can be reached.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.ShoppingListViewData

/** Builder for {@link ShoppingListDetailFragment}. */
class `ShoppingListDetailFragment$$IntentBuilder`(context: Context?) {
  private val intent: Intent
  /**
   * Collects both values until build adds them to the intent as extras.
   */
  private val bundler: Bundler = Bundler.create()

  fun message(message: String): AfterSettingMessage {
    bundler.put("message", message)
    return AfterSettingMessage()
  }

  /**
   * Returned only after the message is set, so the list cannot come first.
   */
  inner class AfterSettingMessage {
    fun shoppingListViewData(shoppingListViewData: ShoppingListViewData): AllSet {
      bundler.put("shoppingListViewData", shoppingListViewData)
      return AllSet()
    }
  }

  inner class AllSet {
    fun build(): Intent {
      // The same intent instance is returned on every call.
      intent.putExtras(bundler.get())
      return intent
    }
  }

  init {
    intent = Intent(context, ShoppingListDetailFragment::class.java)
  }
}
