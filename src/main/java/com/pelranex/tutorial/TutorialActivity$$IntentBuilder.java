/*
 * Builds an intent for the tutorial activity. firstLaunch must be called first because only its
 * returned AllSet can build, and build copies the bundled flag into the intent's extras.
 */
package com.pelranex.tutorial;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class TutorialActivity$$IntentBuilder {
  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  private Intent intent;

  private Bundler bundler = Bundler.create();

  public TutorialActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, TutorialActivity.class);
  }

  public AllSet firstLaunch(boolean firstLaunch) {
    bundler.put("firstLaunch", firstLaunch);
    return new AllSet();
  }
}
