/*
 * Copies the required loginProvider extra from the source onto SocialNetworkEmailActivity, casting
 * it to LoginProvider.
 */
package com.pelranex.account;

import com.f2prateek.dart.Dart;

@SuppressWarnings({"ResourceType"})
public class SocialNetworkEmailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SocialNetworkEmailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "loginProvider");
    // A missing extra fails at once with IllegalStateException instead of leaving loginProvider
    // null for the delegate.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'loginProvider' for field 'loginProvider' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.loginProvider = (com.pelranex.account.LoginProvider) object;
  }
}
