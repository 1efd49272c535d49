/*
 * Builds the Intent that opens StoreSelectorActivity: fromModule goes into a Bundler, and
 * AllSet.build copies the bundle into the intent. Each build adds the extras to the same Intent
 * object and returns that object.
 */
package com.pelranex.account

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.stores.BaseStoreLocatorActivity

class `StoreSelectorActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, StoreSelectorActivity::class.java)

    /**
     * fromModule must be set first, because only AllSet exposes build().
     */
    fun fromModule(fromModule: BaseStoreLocatorActivity.Module?): AllSet {
        bundler.put("fromModule", fromModule)
        return AllSet()
    }

    inner class AllSet {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
