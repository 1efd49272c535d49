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
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory_ItchImplementation;
import com.pelranex.environment.Environment;
import com.pelranex.environment.pelranex.EnvironmentProviderPelranex;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A factory's request goes to the environment's base URL (here a server on 127.0.0.1) with the
 * path, query and headers of its endpoint, and its answer comes back mapped.
 */
public class PaymentConfigurationHttpFactoryTest {
    private HttpServer server;
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Query parameters sorted: their order carries no meaning.
                String[] query = exchange.getRequestURI().getRawQuery().split("&");
                Arrays.sort(query);
                received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + Arrays.toString(query) + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
                byte[] answer = "{\"apiKey\":\"key\",\"merchantAccountNumber\":\"123\",\"merchantId\":\"m\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        System.setProperty("environment.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("environment.baseUrl");
        server.stop(0);
    }

    @Test
    public void getPaymentConfigurationAsksTheStoreSettings() throws Exception {
        Environment environment = new EnvironmentProviderPelranex().getEnvironment("production");
        ItchScope scope = new ItchScope();
        scope.addSingleton(ItchPropertyResolver.class, (ItchPropertyResolver) ItchSimplePropertyResolver.builder()
                .add("baseUrl", environment.getBaseUrl())
                .add("cultureName", "en-CA")
                .build());
        scope.addSingleton(SCRATCHNetworkQueue.class, new ExecutorQueue(1, "TestNetworkQueue"));
        scope.addSingleton(SCRATCHOperationQueue.class, SCRATCHSynchronousQueue.getInstance());
        scope.addSingleton(SCRATCHDispatchQueue.class, SCRATCHSynchronousQueue.getInstance());
        scope.addSingleton(SCRATCHHttpRequestFactory.class, new OkHttpRequestFactory.Builder().build());

        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<SCRATCHOperationResult<PaymentConfiguration>> result = new AtomicReference<>();
        // The operation comes back started; its result is kept until someone subscribes.
        new PaymentConfigurationHttpFactory_ItchImplementation(scope, "{baseUrl}").getPaymentConfiguration("0042")
                .didFinishEvent().subscribe(new SCRATCHObservable.Callback<SCRATCHOperationResult<PaymentConfiguration>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<PaymentConfiguration> data) {
                        result.set(data);
                        latch.countDown();
                    }
                });

        assertTrue(latch.await(10, TimeUnit.SECONDS));
        assertTrue(result.get().getErrors().toString(), result.get().isSuccess());
        assertEquals("GET /custom/singleUseToken/0042/settings [CultureName=en-CA, format=json] application/json", received.get());
        assertEquals("key", result.get().getSuccessValue().apiKey());
        assertEquals("123", result.get().getSuccessValue().merchantAccountNumber());
        assertEquals("m", result.get().getSuccessValue().merchantId());
    }
}
