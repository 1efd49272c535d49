/*
 * Builds the Intent that opens ScanActivity; screenSource returns an AllSet whose build is the
 * only way to get the intent, so the one required extra is always set first.
 */
package com.pelranex.scan;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ScanActivity$$IntentBuilder {
    private Intent intent;
    private Bundler bundler = Bundler.create();

    public ScanActivity$$IntentBuilder(Context context) {
        intent = new Intent(context, ScanActivity.class);
    }

    public AllSet screenSource(String screenSource) {
        bundler.put("screenSource", screenSource);
        return new AllSet();
    }

    public class AllSet {
        public Intent build() {
            // The bundle is copied onto the intent at build time, not when screenSource is called.
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}
