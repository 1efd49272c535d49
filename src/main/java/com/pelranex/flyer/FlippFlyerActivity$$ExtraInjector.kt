/*
 * Copies the required "flyerViewData" extra into FlippFlyerActivity.flyerViewData and throws
 * IllegalStateException when the extra is absent. The key must match the one the intent builder
 * writes.
 */
package com.pelranex.flyer

import com.f2prateek.dart.Dart
import com.pelranex.controller.viewdata.FlyerViewData

// Looked up by name by Dart, hence the generated-style class name.
object `FlippFlyerActivity$$ExtraInjector` {

  @JvmStatic
  fun inject(finder: Dart.Finder, activity: FlippFlyerActivity, lifecycleObject: Any?) {
    activity.apply {
      run {
        val extra = finder.getExtra(lifecycleObject, "flyerViewData")
        if (extra == null)
          throw IllegalStateException(
            "Required extra with key 'flyerViewData' for field 'flyerViewData' " +
                "was not found. If this extra is optional add '@Nullable' annotation.")

        // A value of another type fails this cast with ClassCastException.
        flyerViewData = (extra as FlyerViewData)
      }
    }
  }

}
