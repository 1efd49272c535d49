/*
 * Builds the explicit Intent that opens LoginAirMilesActivity. The bundler is never filled before
 * build copies it into the intent, so no screen-specific extras are added.
 */
package com.pelranex.account;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class LoginAirMilesActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public LoginAirMilesActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, LoginAirMilesActivity.class);
  }

  /**
   * Get the {@link Intent} with configuration.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
