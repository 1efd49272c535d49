/*
 * Builds the Intent for ProductDetailsActivity as a typed chain. Each step stores one extra in a
 * shared Bundler and returns the next step, so build is reachable only after all four values are
 * set. The order is section type, price validity, product, then transition name.
 */
package com.pelranex.productdetails

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.service.analytics.SectionType

class `ProductDetailsActivity$$IntentBuilder`(context: Context) {
    private val intent = Intent(context, ProductDetailsActivity::class.java)
    private val bundler = Bundler.create()

    fun analyticsSectionTypeOrigin(analyticsSectionTypeOrigin: SectionType): AfterSettingAnalyticsSectionTypeOrigin {
        bundler.put("analyticsSectionTypeOrigin", analyticsSectionTypeOrigin)
        return AfterSettingAnalyticsSectionTypeOrigin()
    }

    inner class AfterSettingAnalyticsSectionTypeOrigin {
        fun priceValidityViewData(priceValidityViewData: PriceValidityViewData): AfterSettingPriceValidityViewData {
            bundler.put("priceValidityViewData", priceValidityViewData)
            return AfterSettingPriceValidityViewData()
        }
    }

    inner class AfterSettingPriceValidityViewData {
        fun productViewData(productViewData: ProductViewData): AfterSettingProductViewData {
            bundler.put("productViewData", productViewData)
            return AfterSettingProductViewData()
        }
    }

    inner class AfterSettingProductViewData {
        fun transitionName(transitionName: String): AllSet {
            bundler.put("transitionName", transitionName)
            return AllSet()
        }
    }

    inner class AllSet {
        fun build(): Intent {
            // The extras are copied into the single Intent at build time, so every build call
            // returns that same Intent instance.
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
