/*
 * Copies the required "firstLaunch" extra into the activity's field, throwing
 * IllegalStateException when the finder returns null instead of defaulting to false.
 */
package com.pelranex.tutorial;

import com.f2prateek.dart.Dart;

public class TutorialActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, TutorialActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "firstLaunch");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firstLaunch' for field 'firstLaunch' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.firstLaunch = (Boolean) object;
  }
}
