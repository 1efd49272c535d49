package com.pelranex.order;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.f2prateek.dart.henson.Bundler;
import com.pelranex.controller.viewdata.OrderDetailViewData;

public class OrderDetailsActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public OrderDetailsActivity$$IntentBuilder(@NonNull Context context) {
    this.intent = new Intent(context, OrderDetailsActivity.class);
  }

  /**
   * Both extras are optional: the screen takes the order's data when it is in hand, or its info to
   * fetch it.
   */
  public OrderDetailsActivity$$IntentBuilder orderDetailViewData(OrderDetailViewData value) {
    bundler.put("orderDetailViewData", value);
    return this;
  }

  public OrderDetailsActivity$$IntentBuilder orderInfo(OrderInfo value) {
    bundler.put("orderInfo", value);
    return this;
  }

  @NonNull
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
