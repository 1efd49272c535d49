/*
 * Builds an Intent that opens CheckoutActivity and copies the bundler's gathered extras into it
 * when build is called.
 */
package com.pelranex.checkout;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class CheckoutActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public CheckoutActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, CheckoutActivity.class);
  }

  public Intent build() {
    this.intent.putExtras(this.bundler.get());
    return this.intent;
  }
}
