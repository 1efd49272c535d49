package com.dralanor.itch.http;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request of a generated HTTP factory: its method, its path (relative to the factory's
 * base URL), headers, query parameters and body, as SCRATCHHttpOperation sends it.
 */
public final class ItchRequestParameter implements SCRATCHHttpRequestParameter {
    private final SCRATCHHttpMethod method;
    private final String path;
    private final Map<String, String> headers;
    private final Map<String, Object> parameters;
    private final SCRATCHHttpRequestBody body;

    private ItchRequestParameter(Builder builder, String path) {
        this.method = builder.method;
        this.path = path;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        this.parameters = Collections.unmodifiableMap(new LinkedHashMap<>(builder.parameters));
        this.body = builder.body;
    }

    public static Builder get(String path) {
        return new Builder(SCRATCHHttpMethod.GET, path);
    }

    public static Builder post(String path) {
        return new Builder(SCRATCHHttpMethod.POST, path);
    }

    public static Builder put(String path) {
        return new Builder(SCRATCHHttpMethod.PUT, path);
    }

    public static Builder delete(String path) {
        return new Builder(SCRATCHHttpMethod.DELETE, path);
    }

    @Override
    public SCRATCHHttpMethod getMethod() {
        return method;
    }

    /**
     * The path with its placeholders filled: path variables first, then the scope's properties.
     */
    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The query parameters, in the order they were added.
     */
    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    /**
     * The body, or null for a request without one.
     */
    @Override
    public SCRATCHHttpRequestBody getBody() {
        return body;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + parameters;
    }

    public static final class Builder {
        private final SCRATCHHttpMethod method;
        private final String path;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, Object> parameters = new LinkedHashMap<>();
        private final Map<String, Object> pathVariables = new LinkedHashMap<>();
        private SCRATCHHttpRequestBody body;

        private Builder(SCRATCHHttpMethod method, String path) {
            this.method = method;
            this.path = path;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * A query parameter; one with a null value is left out of the request.
         */
        public Builder param(String name, Object value) {
            if (value != null) {
                parameters.put(name, value);
            }
            return this;
        }

        /**
         * The caller's query parameters, after the fixed ones; a key already there takes the
         * caller's value.
         */
        public Builder params(Map<String, Object> values) {
            if (values != null) {
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    param(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        /**
         * The value of the "{name}" placeholder of the path, written with the given encoding.
         */
        public Builder pathVariable(String name, Object value, ItchPathVariable.Encoding encoding) {
            String text = value == null ? "" : String.valueOf(value);
            pathVariables.put(name, encoding == ItchPathVariable.Encoding.QUERY ? encode(text) : text);
            return this;
        }

        public Builder body(SCRATCHHttpRequestBody body) {
            this.body = body;
            return this;
        }

        /**
         * Fills the path: each placeholder takes its path variable or, without one, the scope's
         * property of that name (for example {saleScope}).
         */
        public ItchRequestParameter build(ItchScope scope) {
            return new ItchRequestParameter(this, scope.getPropertyResolver().resolve(path, pathVariables));
        }

        private static String encode(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
