/*
 * Copies the launch extras of a WebBrowserActivity into its fields through the Dart finder. A
 * missing checkoutUrl throws IllegalStateException; title and titleString are written only when
 * present.
 */
package com.pelranex.shoppinglist;

import com.f2prateek.dart.Dart;

public class WebBrowserActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, WebBrowserActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "checkoutUrl");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'checkoutUrl' for field 'checkoutUrl' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.checkoutUrl = (String) object;
    // The optional extras keep their current value when absent.
    object = finder.getExtra(source, "title");
    if (object != null) {
      // The boxed Integer holds a resource id, which the activity uses only when titleString is
      // null.
      target.title = (Integer) object;
    }
    object = finder.getExtra(source, "titleString");
    if (object != null) {
      target.titleString = (String) object;
    }
  }
}
