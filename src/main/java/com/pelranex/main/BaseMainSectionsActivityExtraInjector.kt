/*
 * Copies the "selectedTab" and "pushNotificationPayload" extras from source onto the activity's
 * public fields through the Dart finder, leaving a field unchanged when its extra is absent.
 */
package com.pelranex.main

import com.f2prateek.dart.Dart

// Looked up by name through Dart
object `BaseMainSectionsActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: BaseMainSectionsActivity, source: Any) {
        var value: Any?
        value = finder.getExtra(source, "selectedTab")
        if (value != null) {
            target.selectedTab = value as Int?
        }
        value = finder.getExtra(source, "pushNotificationPayload")
        if (value != null) {
            target.pushNotificationPayload = value as PushNotificationPayload?
        }
    }
}
