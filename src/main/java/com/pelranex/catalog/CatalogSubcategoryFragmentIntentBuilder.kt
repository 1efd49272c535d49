/*
 * Builds an Intent aimed at CatalogSubcategoryFragment that carries the query as an extra.
 * categoryQueryViewData stores the value in the bundler and returns AllSet, whose build copies
 * those extras into the intent, so build is reachable only after the value is set.
 */
package com.pelranex.catalog

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.CategoryQueryViewData

class `CatalogSubcategoryFragment$$IntentBuilder`(context: Context) {
    private val intent: Intent = Intent(context, CatalogSubcategoryFragment::class.java)
    private val bundler: Bundler = Bundler.create()

    fun categoryQueryViewData(categoryQueryViewData: CategoryQueryViewData): AllSet {
        bundler.put("categoryQueryViewData", categoryQueryViewData)
        return AllSet()
    }

    inner class AllSet internal constructor() {
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
