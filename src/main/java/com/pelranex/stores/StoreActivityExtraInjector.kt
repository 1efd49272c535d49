package com.pelranex.stores

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.StoreSummaryViewData

/**
 * Injects the intent extras of [StoreActivity].
 */
object `StoreActivity$$ExtraInjector` {
  
  /**
   * Reads the extras from `source` and assigns
   * the ones that are present to `target`.
   */
  @JvmStatic
  fun inject(finder: Dart.Finder, target: StoreActivity, source: Any) {
    // An absent extra leaves the field at its current value, null by default. A present value of
    // another type throws ClassCastException at the cast.
    val extra_StoreSummaryViewData__: Any? = finder.getExtra(source, "storeSummaryViewData")
    if (null != extra_StoreSummaryViewData__) {
      target.storeSummaryViewData = extra_StoreSummaryViewData__ as StoreSummaryViewData
    }
    
    // The key must match the one the IntentBuilder writes.
    val extra_FormattedDistance__: Any? = finder.getExtra(source, "formattedDistance")
    if (null != extra_FormattedDistance__) {
      target.formattedDistance = extra_FormattedDistance__ as kotlin.String
    }
  }
}
