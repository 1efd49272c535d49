/*
 * Copies the extras found through a Dart.Finder into a SearchWithFiltersFragment. categoryViewData
 * is optional, while searchTerm and isFromFlyer are required and throw IllegalStateException when
 * absent.
 */
package com.pelranex.search

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.CategoryViewData

object `SearchWithFiltersFragment$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: SearchWithFiltersFragment, source: Any) {
        // When no category extra exists, the field keeps its current value, null by default.
        finder.getExtra(source, "categoryViewData")?.let {
            val category = it as CategoryViewData
            target.categoryViewData = category
        }
        // A present but non-String value throws ClassCastException on the cast, not the
        // IllegalStateException.
        val searchTerm = (finder.getExtra(source, "searchTerm")
            ?: throw IllegalStateException(
                "Required extra with key 'searchTerm' for field 'searchTerm' was not found. If this extra is optional add '@Nullable' annotation."
            )) as String
        target.searchTerm = searchTerm
        val isFromFlyer = (finder.getExtra(source, "isFromFlyer")
            ?: throw IllegalStateException(
                "Required extra with key 'isFromFlyer' for field 'isFromFlyer' was not found. If this extra is optional add '@Nullable' annotation."
            )) as Boolean
        target.isFromFlyer = isFromFlyer
    }
}
