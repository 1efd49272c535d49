/*
 * Copies the intent extras onto SocialNetworkNamesActivity. loginProvider is required and throws
 * IllegalStateException when absent, while firstName and lastName are optional.
 */
package com.pelranex.account;

import com.f2prateek.dart.Dart;

@SuppressWarnings({"ResourceType"})
public class SocialNetworkNamesActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SocialNetworkNamesActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "loginProvider");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'loginProvider' for field 'loginProvider' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.loginProvider = (com.pelranex.account.LoginProvider) object;
    object = finder.getExtra(source, "firstName");
    // A missing optional extra leaves the field untouched, so it keeps its current value, which is
    // null on a new activity.
    if (object != null) {
      target.firstName = (java.lang.String) object;
    }
    object = finder.getExtra(source, "lastName");
    if (object != null) {
      target.lastName = (java.lang.String) object;
    }
  }
}
