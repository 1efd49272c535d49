/*
 * Builds the Intent that opens ProductImageActivity. Extras collect in a Bundler until build()
 * copies them onto the intent.
 */
package com.pelranex.productdetails

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.ProductViewData

class `ProductImageActivity$$IntentBuilder`(context: Context) {
    /**
     * There is one bundler and one intent per builder, so calling build() twice returns the same
     * Intent object.
     */
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, ProductImageActivity::class.java)

    /**
     * The product is required, so this is the only way to reach AllSet.
     */
    fun productViewData(productViewData: ProductViewData): AllSet {
        bundler.put("productViewData", productViewData)
        return AllSet()
    }

    /**
     * AllSet is an inner class, so it writes into the enclosing builder's bundler and intent.
     */
    inner class AllSet {
        fun transitionName(transitionName: String?): AllSet {
            bundler.put("transitionName", transitionName)
            return this
        }

        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
