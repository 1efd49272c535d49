// Stand-in for Cloud Functions for Firebase (com.google.firebase.functions), which no Maven
// registry here serves.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Calls the callable functions of the default app's project, in its default region. */
public class FirebaseFunctions {

    private static final String REGION = "us-central1";
    private static FirebaseFunctions instance;

    private final String projectId;
    final ExecutorService executor = Executors.newCachedThreadPool();

    private FirebaseFunctions(String projectId) {
        this.projectId = projectId;
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions(FirebaseApp.getInstance().getOptions().getProjectId());
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, "https://" + REGION + "-" + projectId + ".cloudfunctions.net/" + name);
    }
}
