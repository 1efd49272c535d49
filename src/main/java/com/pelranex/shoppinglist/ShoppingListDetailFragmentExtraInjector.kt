/*
 * Fills a ShoppingListDetailFragment's list and message fields from whatever source the Dart
 * finder reads.
 */
package com.pelranex.shoppinglist

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.ShoppingListViewData

object `ShoppingListDetailFragment$$ExtraInjector` {
  @JvmStatic
  fun inject(finder: Dart.Finder, target: ShoppingListDetailFragment, source: Any) {
    // A missing key throws IllegalStateException, and a value of the wrong type fails the cast.
    target.shoppingListViewData = (finder.getExtra(source, "shoppingListViewData")
        ?: throw IllegalStateException("Required extra with key 'shoppingListViewData' for field 'shoppingListViewData' was not found. If this extra is optional add '@Nullable' annotation.")) as ShoppingListViewData
    // Unlike onCreate, an absent message is an error here and does not become empty.
    target.message = (finder.getExtra(source, "message")
        ?: throw IllegalStateException("Required extra with key 'message' for field 'message' was not found. If this extra is optional add '@Nullable' annotation.")) as String
  }
}
