/*
 * Copies the optional extras storeSelectionMode, defaultSearch and fromModule into a
 * BaseStoreLocatorActivity through the Dart finder. Each field is written only when its extra is
 * non-null.
 */
package com.pelranex.stores

import com.f2prateek.dart.Dart

object `BaseStoreLocatorActivity$$ExtraInjector` {

    /**
     * JvmStatic lets Java callers reach inject as a static method of the object's class.
     */
    @JvmStatic
    fun inject(finder: Dart.Finder, target: BaseStoreLocatorActivity, source: Any) {
        // Absent extras keep their defaults: no selection mode, no search, module OTHER.
        var extra: Any? = finder.getExtra(source, "storeSelectionMode")
        if (extra != null) {
            target.storeSelectionMode = extra as Boolean?
        }
        extra = finder.getExtra(source, "defaultSearch")
        if (extra != null) {
            target.defaultSearch = extra as String?
        }
        extra = finder.getExtra(source, "fromModule")
        if (extra != null) {
            target.fromModule = extra as BaseStoreLocatorActivity.Module
        }
    }
}
