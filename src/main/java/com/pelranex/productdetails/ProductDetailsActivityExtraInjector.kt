/*
 * Copies the four required intent extras onto a ProductDetailsActivity. Each one is looked up by
 * key through the Dart finder and cast to its field's type. The extras are read in a fixed order,
 * and the first missing one throws IllegalStateException. When that happens, the earlier fields
 * are already set and the later ones stay uninitialised.
 */
package com.pelranex.productdetails

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.service.analytics.SectionType

object `ProductDetailsActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: ProductDetailsActivity, source: Any) {
        var extraValue: Any? = null

        // The keys must match the ones the intent builder writes. A value of the wrong type fails
        // the cast with a ClassCastException rather than the missing-extra error.
        extraValue = finder.getExtra(source, "productViewData")
        if (extraValue == null) {
            throw IllegalStateException("Required extra with key 'productViewData' for field 'productViewData' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.productViewData = extraValue as ProductViewData

        extraValue = finder.getExtra(source, "priceValidityViewData")
        if (extraValue == null) {
            throw IllegalStateException("Required extra with key 'priceValidityViewData' for field 'priceValidityViewData' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.priceValidityViewData = extraValue as PriceValidityViewData

        extraValue = finder.getExtra(source, "analyticsSectionTypeOrigin")
        if (extraValue == null) {
            throw IllegalStateException("Required extra with key 'analyticsSectionTypeOrigin' for field 'analyticsSectionTypeOrigin' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.analyticsSectionTypeOrigin = extraValue as SectionType

        extraValue = finder.getExtra(source, "transitionName")
        if (extraValue == null) {
            throw IllegalStateException("Required extra with key 'transitionName' for field 'transitionName' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.transitionName = extraValue as String

    }
}
