/*
 * Reads the fromModule extra from the source through the Dart finder and, when it is present,
 * casts it to BaseStoreLocatorActivity.Module and sets it on the StoreSelectorActivity target.
 */
package com.pelranex.account

import com.f2prateek.dart.Dart
import com.pelranex.stores.BaseStoreLocatorActivity

object `StoreSelectorActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: StoreSelectorActivity, source: Any) {
        // An absent module keeps the default OTHER.
        val extra: Any? = finder.getExtra(source, "fromModule")
        if (extra != null) {
            target.fromModule = extra as BaseStoreLocatorActivity.Module
        }
    }
}
