/*
 * Copies the 'rootSearchPage' and 'categoryViewData' extras found through a Dart.Finder into a
 * SearchProductFragment's fields.
 */
package com.pelranex.searchproducts

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.CategoryViewData

class `SearchProductFragment$$ExtraInjector` {

    companion object {
        @JvmStatic
        fun inject(finder: Dart.Finder, target: SearchProductFragment, source: Any) {
            // A missing root page throws, while a missing category leaves the field unchanged; a
            // value of the wrong type fails the cast.
            var extra: Any? = finder.getExtra(source, "rootSearchPage") ?: throw IllegalStateException("Required extra with key 'rootSearchPage' for field 'rootSearchPage' was not found. If this extra is optional add '@Nullable' annotation.")
            target.rootSearchPage = extra as String
            extra = finder.getExtra(source, "categoryViewData")
            if (extra != null) {
                target.categoryViewData = extra as CategoryViewData
            }
        }
    }
}
