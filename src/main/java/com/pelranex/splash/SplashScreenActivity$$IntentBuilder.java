/*
 * Builds an explicit Intent that opens the splash screen, copying whatever the Bundler holds onto
 * it as extras in build; each call returns the same Intent object.
 */
package com.pelranex.splash;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SplashScreenActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public SplashScreenActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, SplashScreenActivity.class);
  }

  public Intent build() {
    this.intent.putExtras(this.bundler.get());
    return this.intent;
  }
}
