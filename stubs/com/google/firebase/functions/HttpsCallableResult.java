// Stand-in for Cloud Functions for Firebase (com.google.firebase.functions), which no Maven
// registry here serves.
package com.google.firebase.functions;

/** What a callable function returned. */
public class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** The result as JSON-like Java: null, Boolean, Number, String, Map or List. */
    public Object getData() {
        return data;
    }
}
