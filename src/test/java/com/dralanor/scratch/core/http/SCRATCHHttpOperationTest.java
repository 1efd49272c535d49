/*
 * Runs SCRATCHHttpOperation end to end against a JDK HttpServer on a loopback port. For each
 * request the server records the method, URI, X-Key header and body. It answers a JSON array of
 * ids, or 500 with "boom" for paths ending in /fail. run builds an operation with a one-thread
 * network queue and synchronous operation and dispatch queues, starts it, then waits up to ten
 * seconds for its finish event. The tests check what reached the server and how the response or
 * error status was mapped.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.http.ok.OkHttpRequestFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.ExecutorQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SCRATCHHttpOperationTest {
    /**
     * Created before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, which the atomic
     * reference keeps visible.
     */
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which run reads back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The \A delimiter makes next() return the whole body; an empty body has no token,
                // hence the hasNext check.
                Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                String body = scanner.hasNext() ? scanner.next() : "";
                // For the POST test this yields: POST /api/items?format=json&culture=fr-CA secret
                // {"q":1}.
                received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Key") + " " + body);
                boolean fail = exchange.getRequestURI().getPath().endsWith("/fail");
                byte[] answer = (fail ? "boom" : "[{\"id\":\"a\"},{\"id\":\"b\"}]").getBytes(StandardCharsets.UTF_8);
                // The length is the byte count of the answer, so the client reads exactly that
                // many bytes.
                exchange.sendResponseHeaders(fail ? 500 : 200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsTheRequestAndMapsTheResponse() throws Exception {
        SCRATCHOperationResult<List<String>> result = run("/items?format=json", SCRATCHHttpMethod.POST);

        // The errors serve as the failure message, so a failing run shows why it failed.
        assertTrue(result.getErrors().toString(), result.isSuccess());
        assertEquals(java.util.Arrays.asList("a", "b"), result.getSuccessValue());
        // The base URL's /api is prefixed, culture is appended to the existing query with &, and
        // the body is IdsMapper's output for a one-element list.
        assertEquals("POST /api/items?format=json&culture=fr-CA secret {\"q\":1}", received.get());
    }

    @Test
    public void anErrorStatusBecomesAnErrorWithTheStatusAndBody() throws Exception {
        SCRATCHOperationResult<List<String>> result = run("/fail", SCRATCHHttpMethod.GET);

        assertFalse(result.isSuccess());
        // The status code and response body become the first error's code and message.
        assertEquals(500, result.getErrors().get(0).getCode());
        assertEquals("boom", result.getErrors().get(0).getMessage());
    }

    private SCRATCHOperationResult<List<String>> run(final String path, final SCRATCHHttpMethod method) throws InterruptedException {
        SCRATCHHttpOperation<List<String>> operation = SCRATCHHttpOperation.<List<String>>builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api")
                .networkQueue(new ExecutorQueue(1, "TestNetworkQueue"))
                .operationQueue(SCRATCHSynchronousQueue.getInstance())
                .dispatchQueue(SCRATCHSynchronousQueue.getInstance())
                .httpRequestFactory(new OkHttpRequestFactory.Builder().build())
                .httpRequestParameter(new SCRATCHHttpRequestParameter() {
                    @Nonnull
                    @Override
                    public SCRATCHHttpMethod getMethod() {
                        return method;
                    }

                    @Nonnull
                    @Override
                    public String getPath() {
                        return path;
                    }

                    @Nonnull
                    @Override
                    public Map<String, String> getHeaders() {
                        return Collections.singletonMap("X-Key", "secret");
                    }

                    @Nonnull
                    @Override
                    public Map<String, Object> getParameters() {
                        return Collections.<String, Object>singletonMap("culture", "fr-CA");
                    }

                    @Override
                    public SCRATCHHttpRequestBody getBody() {
                        // Only POST sends a body; for GET it is null.
                        return method == SCRATCHHttpMethod.POST ? new IdsMapper().mapBody(Collections.singletonList("1"), "application/json", false, true) : null;
                    }
                })
                .httpResponseMapper(new IdsMapper())
                .build();

        // The request runs on the network queue thread, so run blocks here until the finish event
        // counts down.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<SCRATCHOperationResult<List<String>>> result = new AtomicReference<>();
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<List<String>>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<String>> data) {
                result.set(data);
                latch.countDown();
            }
        });
        operation.start();
        // Fails the test after ten seconds instead of hanging if no result arrives.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    /**
     * Reads the "id" of each object of a JSON array; writes a list as {"q":size}.
     */
    private static class IdsMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<String>> {
        @Override
        public List<String> mapObject(@Nonnull SCRATCHJsonRootNode node) {
            // Expects an array root: [{"id":"a"},{"id":"b"}] gives [a, b].
            SCRATCHJsonArray array = node.getArray();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // An element without an id adds null.
                ids.add(array.getNode(i).getNullableString("id"));
            }
            return ids;
        }

        @Override
        public String objectToString(@Nonnull List<String> object) {
            // Only the size is written, so a one-element list becomes {"q":1}.
            return "{\"q\":" + object.size() + "}";
        }
    }
}
