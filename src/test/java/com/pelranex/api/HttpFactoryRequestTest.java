/*
 * Runs two generated HTTP operation factories against a JDK HttpServer on a free loopback port, so
 * the exact request they send can be checked. The handler flattens each request into one string,
 * kept in received: method, raw path, sorted query parameters, Content-Type, the subscription-key
 * header and the body. It answers 200 with the JSON the test put in answer. The factories reach
 * the server through the environment.baseUrl system property, which startServer sets and
 * stopServer restores. scope wires properties and queues, and resultOf waits for an operation's
 * finish event and returns its success value.
 */
package com.pelranex.api;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.ok.OkHttpRequestFactory;
import com.dralanor.scratch.core.operation.ExecutorQueue;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.pelranex.api.carma.NotificationsHttpOperationFactoryCarma_ItchImplementation;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory_ItchImplementation;
import com.pelranex.environment.pelranex.EnvironmentProviderPelranex;
import com.pelranex.model.CarmaUser;
import com.pelranex.model.CarmaUserRequestImpl;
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
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A factory's request goes to the environment's base URL (here a server on 127.0.0.1) with the
 * method, path, query, headers and body of its endpoint, and its answer comes back mapped.
 */
public class HttpFactoryRequestTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence an
     * AtomicReference.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    /**
     * Set by the test thread before a request and read by the handler thread, hence volatile.
     */
    private volatile String answer;
    /**
     * The property's value from before the test, as setProperty returned it; null when it was
     * unset.
     */
    private String baseUrl;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Query parameters sorted: their order carries no meaning.
                String[] query = String.valueOf(exchange.getRequestURI().getRawQuery()).split("&");
                // Sorting fixes the order, for example "format=json&CultureName=en-CA" becomes
                // [CultureName=en-CA, format=json], as uppercase sorts before lowercase. Without a
                // query, String.valueOf gives "null", so [null] is recorded.
                Arrays.sort(query);
                // The \A delimiter makes next() return the whole body as one token; an empty body
                // has no token and is recorded as "".
                Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                // getFirst returns null for a missing header, which prints as "null", as the GET
                // expectation shows for the absent subscription key.
                received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " " + Arrays.toString(query)
                        + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key")
                        + " " + (scanner.hasNext() ? scanner.next() : ""));
                // Each test sets answer before calling a factory, since the handler encodes it
                // here.
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // The length is that of the UTF-8 bytes, not of the string, so non-ASCII answers
                // keep a correct Content-Length.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        // setProperty returns the previous value, which stopServer puts back.
        baseUrl = System.setProperty("environment.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // A property that was unset before the test is removed rather than left pointing at a
        // stopped server.
        if (baseUrl == null) {
            System.clearProperty("environment.baseUrl");
        } else {
            System.setProperty("environment.baseUrl", baseUrl);
        }
        // Zero seconds: the server stops without waiting for exchanges in progress.
        server.stop(0);
    }

    @Test
    public void paymentConfigurationIsAStoreSettingsGet() throws Exception {
        answer = "{\"apiKey\":\"key\",\"merchantAccountNumber\":\"123\",\"merchantId\":\"m\"}";
        // Comes back started.
        PaymentConfiguration configuration = resultOf(new PaymentConfigurationHttpFactory_ItchImplementation(scope(), "{baseUrl}").getPaymentConfiguration("0042"));

        // GET to the store's settings path with 0042 in it; CultureName comes from the scope's
        // cultureName property; Content-Type is application/json; there is no key header (null)
        // and the body is empty.
        assertEquals("GET /custom/singleUseToken/0042/settings [CultureName=en-CA, format=json] application/json null ", received.get());
        assertEquals("key", configuration.apiKey());
        assertEquals("123", configuration.merchantAccountNumber());
        assertEquals("m", configuration.merchantId());
    }

    @Test
    public void carmaUpdateIsAForcedPutOfTheRecipientWithTheGatewayKey() throws Exception {
        answer = "{\"originalId\":\"a b@x.ca\"}";
        CarmaUserRequestImpl request = new CarmaUserRequestImpl();
        request.setOriginalId("a b@x.ca");
        SCRATCHOperation<CarmaUser> operation = new NotificationsHttpOperationFactoryCarma_ItchImplementation(scope(), "{baseUrl}/pelranex/carmamail/v1/{carmaCustomerId}")
                .update(request, "a b@x.ca", true);
        // Unlike the payment call, this operation is started explicitly before its result is
        // awaited.
        operation.start();
        CarmaUser user = resultOf(operation);

        String expected = "PUT /pelranex/carmamail/v1/77/lists/9/recipients/a+b%40x.ca [force=true] application/json; charset=utf-8 sub ";
        // Only the start of the JSON body and its originalId field are checked, so field order and
        // other fields do not matter; the recorded request is the failure message.
        assertTrue(received.get(), received.get().startsWith(expected + "{") && received.get().contains("\"originalId\":\"a b@x.ca\""));
        assertEquals("a b@x.ca", user.originalId());
    }

    private ItchScope scope() {
        ItchScope scope = new ItchScope();
        // The production environment's base URL is read from the property startServer set, so
        // scope must be called after startServer.
        scope.addSingleton(ItchPropertyResolver.class, (ItchPropertyResolver) ItchSimplePropertyResolver.builder()
                .add("baseUrl", new EnvironmentProviderPelranex().getEnvironment("production").getBaseUrl())
                .add("cultureName", "en-CA")
                .add("carmaCustomerId", "77")
                .add("carmaListId", "9")
                .add("carmaSubscriptionKey", "sub")
                .build());
        // Network work runs on a one-thread ExecutorQueue, while operation and dispatch work run
        // on the synchronous queue.
        scope.addSingleton(SCRATCHNetworkQueue.class, new ExecutorQueue(1, "TestNetworkQueue"));
        scope.addSingleton(SCRATCHOperationQueue.class, SCRATCHSynchronousQueue.getInstance());
        scope.addSingleton(SCRATCHDispatchQueue.class, SCRATCHSynchronousQueue.getInstance());
        scope.addSingleton(SCRATCHHttpRequestFactory.class, new OkHttpRequestFactory.Builder().build());
        return scope;
    }

    /**
     * The result is kept for a subscriber that comes after it.
     */
    private static <T> T resultOf(SCRATCHOperation<T> operation) throws InterruptedException {
        // One count: the single finish event releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<SCRATCHOperationResult<T>> result = new AtomicReference<>();
        operation.didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<T>>() {
            @Override
            public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<T> data) {
                result.set(data);
                latch.countDown();
            }
        });
        // Fails if the operation has not finished within 10 seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        // A failed operation fails the test with its errors as the message.
        assertTrue(result.get().getErrors().toString(), result.get().isSuccess());
        return result.get().getSuccessValue();
    }
}
