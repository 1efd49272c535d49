/*
 * Builds the Intent that opens StoreLocatorActivity. fromModule has to be passed first, because
 * only the AllSet it returns has build(). defaultSearch and storeSelectionMode are optional after
 * that.
 */
package com.pelranex.stores

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

/**
 * Builder class for [StoreLocatorActivity].
 */
class `StoreLocatorActivity$$IntentBuilder`(context: Context) {
  
  private val bundler: Bundler = Bundler.create()
  
  private val intent: Intent = Intent(context, StoreLocatorActivity::class.java)
  
  fun fromModule(fromModule: BaseStoreLocatorActivity.Module?) : AllSet {
    bundler.put("fromModule", fromModule)
    return AllSet()
  }
  
  /**
   * As an inner class, AllSet writes into the outer builder's bundler and intent.
   */
  inner class AllSet() {
    fun defaultSearch(defaultSearch: String?) : AllSet 
        {
      bundler.put("defaultSearch", defaultSearch)
      return this
    }
    
    fun storeSelectionMode(storeSelectionMode: Boolean?) : 
        AllSet {
      bundler.put("storeSelectionMode", storeSelectionMode)
      return this
    }
    
    fun build() : Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
