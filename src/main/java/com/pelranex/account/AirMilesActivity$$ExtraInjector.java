/*
 * Copies the required shouldAskForStore extra from the launch source into AirMilesActivity. It
 * fails fast when the key is absent.
 */
package com.pelranex.account;

import com.f2prateek.dart.Dart;

public class AirMilesActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, AirMilesActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "shouldAskForStore");
    // A missing key throws rather than leaving the field at its default of false.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'shouldAskForStore' for field 'shouldAskForStore' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast to Boolean unboxes the value into the primitive field.
    target.shouldAskForStore = (Boolean) object;
  }
}
