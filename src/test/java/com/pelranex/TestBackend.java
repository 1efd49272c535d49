package com.pelranex;

import com.pelranex.backend.BackendServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for job tests, started once, and a wait for the answers that the network
 * queues hand back on the main looper.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Starts the backend stand-in once, on the port of the setting that the build gives the app
     * (environment.baseUrl; the app reads it when it starts), and points the setting at it.
     */
    public static synchronized BackendServer start() {
        try {
            if (server == null) {
                String url = System.getProperty("environment.baseUrl", "");
                try {
                    server = BackendServer.start(url.matches("http://127\\.0\\.0\\.1:\\d+") ? Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)) : 0);
                } catch (BindException e) {
                    // The port is held by the server of another Robolectric sandbox (class loader)
                    // of this JVM: this one gets its own, before its Application starts.
                    server = BackendServer.start(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("environment.baseUrl", server.getUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
