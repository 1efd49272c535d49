/*
 * Builds an explicit Intent targeting SettingsActivity; the constructor fixes the target and build
 * copies the bundler's extras into it before returning it.
 */
package com.pelranex.settings;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SettingsActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public SettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SettingsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
