/*
 * Builds an Intent aimed at ProductDetailsFragment whose extras hold the four keys the extra
 * injector reads. Setters are chained through inner step classes in a fixed order:
 * analyticsSectionTypeOrigin, priceValidityViewData, productViewData, then transitionName. Only
 * AllSet offers build, so all four keys are set before building. Each step writes into the shared
 * bundler, and build copies it into the shared intent.
 */
package com.pelranex.productdetails

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData

/**
 * A class for building arguments to inject extras from {@link ProductDetailsFragment}
 *
 * @see ProductDetailsFragment
 */
class `ProductDetailsFragment$$IntentBuilder`(context: Context) {
  private val bundler: Bundler = Bundler.create()
  private val intent: Intent = Intent(context, ProductDetailsFragment::class.java)

  /**
   * Nulls are accepted here, but the injector throws when it reads a null value.
   */
  fun analyticsSectionTypeOrigin(analyticsSectionTypeOrigin: String?):
      AfterSettingAnalyticsSectionTypeOrigin {
    bundler.put("analyticsSectionTypeOrigin", analyticsSectionTypeOrigin)
    return AfterSettingAnalyticsSectionTypeOrigin()
  }

  inner class AllSet {
    /**
     * Each call copies the bundler into the same intent and returns that same instance.
     */
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }

  inner class AfterSettingProductViewData {
    fun transitionName(transitionName: String?): AllSet {
      bundler.put("transitionName", transitionName)
      return AllSet()
    }
  }

  inner class AfterSettingPriceValidityViewData {
    fun productViewData(productViewData: ProductViewData?): AfterSettingProductViewData {
      bundler.put("productViewData", productViewData)
      return AfterSettingProductViewData()
    }
  }

  inner class AfterSettingAnalyticsSectionTypeOrigin {
    fun priceValidityViewData(priceValidityViewData: PriceValidityViewData?):
        AfterSettingPriceValidityViewData {
      bundler.put("priceValidityViewData", priceValidityViewData)
      return AfterSettingPriceValidityViewData()
    }
  }
}
