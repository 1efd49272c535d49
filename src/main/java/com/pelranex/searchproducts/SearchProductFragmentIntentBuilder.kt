/*
 * Builds an Intent aimed at SearchProductFragment carrying the same two argument keys.
 */
package com.pelranex.searchproducts

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.CategoryViewData

class `SearchProductFragment$$IntentBuilder`(context: Context) {
    private val intent: Intent
    private val bundler: Bundler

    init {
        intent = Intent(context, SearchProductFragment::class.java)
        bundler = Bundler.create()
    }

    /**
     * Only this method returns AllSet, so the root page must be set before the optional category
     * or build.
     */
    fun rootSearchPage(rootSearchPage: String?): AllSet {
        bundler.put("rootSearchPage", rootSearchPage)
        return AllSet()
    }

    inner class AllSet {
        fun categoryViewData(categoryViewData: CategoryViewData?): AllSet {
            bundler.put("categoryViewData", categoryViewData)
            return this
        }

        /**
         * Copies the bundled extras into the one intent held by the builder, so each call returns
         * that same intent object.
         */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
