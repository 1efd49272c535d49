/*
 * Copies the "shoppingListViewData" and "message" extras from the source into the activity's
 * fields using Dart's Finder. Missing extras leave the fields unchanged, and a value of the wrong
 * type throws ClassCastException.
 */
package com.pelranex.shoppinglist

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.ShoppingListViewData

object `ShoppingListDetailActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: ShoppingListDetailActivity, source: Any) {
        var extra: Any? = finder.getExtra(source, "shoppingListViewData")
        if (extra != null) {
            target.shoppingListViewData = extra as ShoppingListViewData
        }
        extra = finder.getExtra(source, "message")
        if (extra != null) {
            target.message = extra as String
        }
    }
}
