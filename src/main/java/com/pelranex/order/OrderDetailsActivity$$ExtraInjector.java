/*
 * Copies the two order extras from a source, such as an intent or a bundle, onto
 * OrderDetailsActivity's fields through Dart's finder.
 */
package com.pelranex.order;

import com.f2prateek.dart.Dart;
import com.pelranex.controller.viewdata.OrderDetailViewData;

public class OrderDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, OrderDetailsActivity target, Object source) {
    Object object;
    // Both extras are optional; an absent one leaves its field null.
    object = finder.getExtra(source, "orderInfo");
    if (object != null) {
      // The cast throws ClassCastException if the extra holds another type.
      target.orderInfo = (OrderInfo) object;
    }
    object = finder.getExtra(source, "orderDetailViewData");
    if (object != null) {
      target.orderDetailViewData = (OrderDetailViewData) object;
    }
  }
}
