/*
 * Copies the required "screenSource" intent extra into ScanActivity.screenSource, the same key
 * that ScanActivity$$IntentBuilder writes.
 */
package com.pelranex.scan;

import com.f2prateek.dart.Dart;

public class ScanActivity$$ExtraInjector {

    public static void inject(Dart.Finder finder, ScanActivity target, Object source) {
        Object value;
        value = finder.getExtra(source, "screenSource");
        // A missing extra throws IllegalStateException rather than leaving the field null.
        if (value == null) {
            throw new IllegalStateException("Required extra with key 'screenSource' for field 'screenSource' was not found. If this extra is optional add '@Nullable' annotation.");
        } else {
            target.screenSource = (String) (value);
        }
    }
}
