package com.pelranex;

import com.pelranex.backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.IOException;

/**
 * Starts the app outside the test run (`mvn test-compile exec:exec@start`): the backend stand-in on
 * this machine, then, under Robolectric, the app's Application and its launcher activity, headless,
 * through to the first screen it hands on to (StartPathTest).
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("environment.baseUrl", backend.getUrl());
        Result result = JUnitCore.runClasses(StartPathTest.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "The app started: splash, then its first screen." : "The app did not start.");
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
