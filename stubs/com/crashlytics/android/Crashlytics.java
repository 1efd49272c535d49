// Stand-in for Crashlytics (com.crashlytics.android), served only from Fabric's own repository.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/** The crash-reporting kit. Its static methods do nothing but warn until Fabric has started it. */
public class Crashlytics extends Kit {

    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onInit(Context context) {
        core.start();
    }

    public static void setString(String key, String value) {
        CrashlyticsCore core = core();
        if (core != null) {
            core.setString(key, value);
        }
    }

    public static void log(String message) {
        CrashlyticsCore core = core();
        if (core != null) {
            core.log(message);
        }
    }

    public static void logException(Throwable throwable) {
        CrashlyticsCore core = core();
        if (core != null) {
            core.logException(throwable);
        }
    }

    private static CrashlyticsCore core() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit == null) {
            Log.w("Crashlytics", "Crashlytics must be initialized by calling Fabric.with(Context) first.");
            return null;
        }
        return kit.core;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
