package com.pelranex;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside the test run (`mvn test-compile exec:exec@start`): under Robolectric, with
 * the backend stand-in on this machine (FreshScopesPerTest starts it), the app's Application and
 * its launcher activity, headless, through to the first screen it hands on to (StartPathTest).
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(StartPathTest.class, "firstLaunchGoesFromSplashToTutorial"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "The app started: splash, then its first screen." : "The app did not start.");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
