/*
 * Builds the intent that opens WebBrowserActivity in two steps. checkoutUrl must be given first
 * and returns AllSet. AllSet's optional title and titleString setters chain until build copies the
 * collected bundle into the intent. The keys match those the extra injector reads.
 */
package com.pelranex.shoppinglist;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.f2prateek.dart.henson.Bundler;

public class WebBrowserActivity$$IntentBuilder {
  /**
   * As an inner class, AllSet writes into the outer builder's bundler and intent, so every chained
   * call fills the same bundle.
   */
  public class AllSet {
    public AllSet title(int value) {
      bundler.put("title", value);
      return this;
    }

    public AllSet titleString(String value) {
      bundler.put("titleString", value);
      return this;
    }

    @NonNull
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  private Intent intent;
  private Bundler bundler;

  public WebBrowserActivity$$IntentBuilder(@NonNull Context context) {
    this.bundler = Bundler.create();
    this.intent = new Intent(context, com.pelranex.shoppinglist.WebBrowserActivity.class);
  }

  /**
   * The address is required, so this is the only way to reach AllSet.
   */
  public AllSet checkoutUrl(String value) {
    bundler.put("checkoutUrl", value);
    return new AllSet();
  }
}
