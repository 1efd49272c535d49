package com.pelranex.productdetails

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.ProductViewData

object `ProductImageActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: ProductImageActivity, source: Any) {
        // The product is required; a missing one fails at once instead of leaving the lateinit
        // field unset.
        var extra: Any? = finder.getExtra(source, "productViewData")
            ?: throw IllegalStateException("Required extra with key 'productViewData' for field 'productViewData' was not found. If this extra is optional add '@Nullable' annotation.")
        target.productViewData = extra as ProductViewData
        extra = finder.getExtra(source, "transitionName")
        if (extra != null) {
            target.transitionName = extra as String
        }
    }
}
