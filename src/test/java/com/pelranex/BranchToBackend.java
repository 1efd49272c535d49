package com.pelranex;

import io.branch.referral.BranchError;
import io.branch.referral.network.BranchRemoteInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The Branch SDK's network layer for tests: its requests go to Branch's link service of the
 * backend stand-in (under /branch/), over http. Branch takes only https for its own base URL
 * setting, so the requests are redirected here. Set it with
 * Branch.getInstance().setBranchRemoteInterface once the app has started.
 */
public final class BranchToBackend extends BranchRemoteInterface {

    private final String base = TestBackend.start().getUrl() + "/branch/";

    @Override
    public BranchResponse doRestfulGet(String url) throws BranchRemoteException {
        return request(url, null);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        return request(url, payload);
    }

    private BranchResponse request(String url, JSONObject payload) throws BranchRemoteException {
        // https://api2.branch.io/v1/open or https://<backend>/branch/v1/open -> <backend>/branch/v1/open
        String local = base + url.replaceFirst("^https?://[^/]+/(branch/)?", "");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(local).openConnection();
            if (payload != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            return new BranchResponse(body.toString(StandardCharsets.UTF_8.name()), status);
        } catch (IOException e) {
            throw new BranchRemoteException(BranchError.ERR_BRANCH_NO_CONNECTIVITY);
        }
    }
}
