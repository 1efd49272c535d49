/*
 * Copies the two LoginActivity extras into its fields by key, leaving each field unchanged when
 * its extra is absent.
 */
package com.pelranex.account

import com.f2prateek.dart.Dart

object `LoginActivity$$ExtraInjector` {

    @JvmStatic
    fun inject(finder: Dart.Finder, target: LoginActivity, source: Any) {
        var extra: Any? = finder.getExtra(source, "closeOnSuccessExtra")
        if (extra != null) {
            target.closeOnSuccessExtra = extra as Boolean?
        }
        extra = finder.getExtra(source, "selectedTabExtra")
        if (extra != null) {
            target.selectedTabExtra = extra as Int?
        }
    }
}
