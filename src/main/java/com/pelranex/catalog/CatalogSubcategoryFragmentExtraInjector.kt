/*
 * Copies the categoryQueryViewData extra from a source into the fragment's field through a
 * Dart.Finder. A missing extra throws IllegalStateException, and a value of another type fails the
 * cast.
 */
package com.pelranex.catalog

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.CategoryQueryViewData

object `CatalogSubcategoryFragment$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: CatalogSubcategoryFragment, source: Any) {
        val extra = finder.getExtra(source, "categoryQueryViewData")
        if (extra == null) {
            throw IllegalStateException("Required extra with key 'categoryQueryViewData' for field 'categoryQueryViewData' was not found. If this extra is optional add '@Nullable' annotation.")
        }
        target.categoryQueryViewData = extra as CategoryQueryViewData
    }
}
