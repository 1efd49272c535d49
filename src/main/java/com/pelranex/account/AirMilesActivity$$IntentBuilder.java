/*
 * Builds the Intent that starts AirMilesActivity. The constructor targets the activity class,
 * shouldAskForStore records the flag in a Bundler and returns AllSet, and AllSet.build copies the
 * bundle into the Intent.
 */
package com.pelranex.account;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.f2prateek.dart.henson.Bundler;

public class AirMilesActivity$$IntentBuilder {
  /**
   * AllSet is reachable only through shouldAskForStore, so an Intent can never be built without
   * that extra.
   */
  public class AllSet {
    @NonNull
    public android.content.Intent build() {
      // The extras are merged into the Intent when build is called, not when the setter is called.
      AirMilesActivity$$IntentBuilder.this.intent.putExtras(AirMilesActivity$$IntentBuilder.this.bundler.get());
      return AirMilesActivity$$IntentBuilder.this.intent;
    }
  }

  private Intent intent;
  private Bundler bundler;

  public AirMilesActivity$$IntentBuilder(@NonNull Context context) {
    this.bundler = Bundler.create();
    this.intent = new Intent(context, com.pelranex.account.AirMilesActivity.class);
  }

  public AllSet shouldAskForStore(boolean value) {
    bundler.put("shouldAskForStore", value);
    return new AllSet();
  }
}
