/*
 * Fetches a verdict for the running app version from a remote endpoint on a background thread and
 * parses it as JSON. Back on the main thread, it turns the verdict into a callback and, for ALERT
 * and KILL, a dialog. engage() builds the URL, download() reads the body within the given timeout,
 * and handle() picks the action. A failure in downloading or parsing ends in onError instead, and
 * each engage call starts its own thread.
 */
package com.dralanor.gokillswitch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the kill-switch service what this version of the app must do: carry on (OK), show a
 * message first (ALERT), or stop and send the user to the store (KILL). The answer is the JSON
 * {"action": "OK|ALERT|KILL", "message": "...", "url": "..."} read from
 * {base url}/{key}?version={version name}; the base url is the config_killswitch_base_url string.
 */
public class Killswitch {
    public interface KillswitchCallback {
        void onOkay();

        void onAlert(String message);

        void onKill(String message);

        void onError();
    }

    /**
     * A callback whose methods do nothing; override the ones needed.
     */
    public static class KillswitchCallbackAdapter implements KillswitchCallback {
        @Override
        public void onOkay() {
        }

        @Override
        public void onAlert(String message) {
        }

        @Override
        public void onKill(String message) {
        }

        @Override
        public void onError() {
        }
    }

    /**
     * Bound to the main looper, so results posted from the worker thread run where dialogs and
     * activity calls are allowed.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String baseUrl;

    public Killswitch(Context context) {
        this(context.getString(R.string.config_killswitch_base_url));
    }

    public Killswitch(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Runs the check off the main thread; dialogs and callbacks come on the main thread.
     */
    public void engage(final Activity activity, final String key, final int timeoutSeconds, final KillswitchCallback callback) {
        // Built on the calling thread before the worker starts. A slash is added only when the
        // base lacks one: a base of "…/ks" with key "app" and version 1.2 gives
        // "…/ks/app?version=1.2". Only the version is escaped.
        final String url = baseUrl + (baseUrl.endsWith("/") ? "" : "/") + key + "?version=" + Uri.encode(versionName(activity));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The seconds become milliseconds for both connect and read limits, which
                    // apply separately. A body that is not a JSON object throws here and, like
                    // network errors, lands in onError.
                    final JSONObject answer = new JSONObject(download(url, timeoutSeconds * 1000));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handle(activity, answer, callback);
                        }
                    });
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }
        }, "killswitch").start();
    }

    private void handle(final Activity activity, JSONObject answer, KillswitchCallback callback) {
        // A missing action defaults to OK, and any unknown one falls to onOkay as well, so only
        // KILL and ALERT (matched case-insensitively) interrupt the user.
        String action = answer.optString("action", "OK");
        final String message = answer.optString("message", "");
        // Without a url field, the dialog opens the store page for this package through a market:
        // link.
        final String storeUrl = answer.optString("url", "market://details?id=" + activity.getPackageName());
        if ("KILL".equalsIgnoreCase(action)) {
            // The callback runs before the dialog, whether or not the activity can still show one.
            callback.onKill(message);
            if (!activity.isFinishing()) {
                // The dialog cannot be cancelled, so back or outside taps don't dismiss it; OK is
                // the only way on, and it finishes the activity.
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                            } catch (RuntimeException ignored) {
                                // No app opens the store link; the app still closes.
                            }
                            activity.finish();
                        })
                        .show();
            }
        } else if ("ALERT".equalsIgnoreCase(action)) {
            callback.onAlert(message);
            if (!activity.isFinishing()) {
                // A cancelable dialog with a plain OK button, so the user carries on after reading
                // the message.
                new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
            }
        } else {
            callback.onOkay();
        }
    }

    /**
     * Falls back to an empty name when none is set or the package is not found.
     */
    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String download(String url, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try {
            // Integer division groups statuses by hundreds, so only 200–299 pass. A 204 passes but
            // then fails JSON parsing on its empty body, while 404 or 500 throw here.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies 4 KB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decodes the body as UTF-8, whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Placed in finally, so the connection is released on every path, including when the
            // status check throws.
            connection.disconnect();
        }
    }
}
