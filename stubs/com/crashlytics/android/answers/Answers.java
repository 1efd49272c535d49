// Stand-in for Answers (com.crashlytics.android.answers), served only from Fabric's own repository.
// With no analytics server, each event goes to the log.
package com.crashlytics.android.answers;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final String TAG = "Answers";

    @Override
    protected void onInit(Context context) {
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, event.toString());
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
