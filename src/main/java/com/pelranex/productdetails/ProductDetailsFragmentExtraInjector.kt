/*
 * Copies four required extras from a source object into a ProductDetailsFragment's fields through
 * a Dart finder. The keys are read in a fixed order: productViewData, priceValidityViewData,
 * analyticsSectionTypeOrigin, then transitionName. If one key fails, the fields after it stay
 * unset.
 */
package com.pelranex.productdetails

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData

class `ProductDetailsFragment$$ExtraInjector` {
  companion object {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ProductDetailsFragment, source: Any?) {
      // A null result from getExtra counts as missing, so an extra that was put with a null value
      // also throws IllegalStateException.
      val productViewData = finder.getExtra(source, "productViewData")
          ?: throw IllegalStateException("Required extra with key 'productViewData' for field 'productViewData' was not found. If this extra is optional add '@Nullable' annotation.")
      // The cast is checked at runtime, so an extra stored under this key with another type throws
      // ClassCastException.
      target.productViewData = productViewData as ProductViewData
      val priceValidityViewData = finder.getExtra(source, "priceValidityViewData")
          ?: throw IllegalStateException("Required extra with key 'priceValidityViewData' for field 'priceValidityViewData' was not found. If this extra is optional add '@Nullable' annotation.")
      target.priceValidityViewData = priceValidityViewData as PriceValidityViewData
      val analyticsSectionTypeOrigin = finder.getExtra(source, "analyticsSectionTypeOrigin")
          ?: throw IllegalStateException("Required extra with key 'analyticsSectionTypeOrigin' for field 'analyticsSectionTypeOrigin' was not found. If this extra is optional add '@Nullable' annotation.")
      target.analyticsSectionTypeOrigin = analyticsSectionTypeOrigin as String
      val transitionName = finder.getExtra(source, "transitionName")
          ?: throw IllegalStateException("Required extra with key 'transitionName' for field 'transitionName' was not found. If this extra is optional add '@Nullable' annotation.")
      target.transitionName = transitionName as String
    }
  }
}
