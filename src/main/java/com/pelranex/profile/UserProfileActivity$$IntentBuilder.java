/*
 * Wraps an explicit Intent that targets UserProfileActivity. build() copies whatever the bundler
 * holds into the extras and returns that same Intent object, so repeated calls return one shared
 * instance.
 */
package com.pelranex.profile;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class UserProfileActivity$$IntentBuilder {
  private final Bundler bundler = Bundler.create();

  private Intent intent;

  public UserProfileActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, UserProfileActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
