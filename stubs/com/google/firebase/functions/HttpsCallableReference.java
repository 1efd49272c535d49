// Stand-in for Cloud Functions for Firebase (com.google.firebase.functions), which no Maven
// registry here serves. It speaks the callable protocol: POST {"data": …}, answer {"result": …}
// or {"error": {"message": …}}.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts the data as {"data": …} JSON to the function's URL on the shared executor and decodes the
 * "result" back into maps, lists and primitives. Unlike the Firebase SDK, this stub sends no
 * Firebase Auth or App Check token, and it fails the task with a plain IOException rather than a
 * FirebaseFunctionsException that carries an error code.
 */
public class HttpsCallableReference {

    private final FirebaseFunctions functions;
    private final String url;

    HttpsCallableReference(FirebaseFunctions functions, String url) {
        this.functions = functions;
        this.url = url;
    }

    /** Calls the function with data (null, a primitive, a String, a Map or a List) on a background thread. */
    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.call(functions.executor, () -> new HttpsCallableResult(post(data)));
    }

    private Object post(Object data) throws Exception {
        JSONObject body = new JSONObject();
        body.put("data", data == null ? JSONObject.NULL : JSONObject.wrap(data));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject answer = new JSONObject(in == null ? "{}" : read(in));
            if (code >= 400 || answer.has("error")) {
                JSONObject error = answer.optJSONObject("error");
                throw new IOException("Callable function failed (HTTP " + code + ")"
                        + (error != null ? ": " + error.optString("message") : ""));
            }
            if (!answer.has("result")) {
                throw new IOException("Callable function answered without a result");
            }
            return decode(answer.get("result"));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    private static Object decode(Object json) throws Exception {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, decode(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.get(i)));
            }
            return list;
        }
        return json;
    }
}
