package com.pelranex.environment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.Nonnull;

/**
 * Where an environment's hosts and keys come from. A value is looked up as the Java system
 * property "environment.<name>.<key>", then "environment.<key>", then the same keys in the
 * class-path file "/environment.properties". A URL that is set nowhere falls back to "baseUrl",
 * and "baseUrl" to LOCAL_BASE_URL, so that a run talks to this machine unless told otherwise.
 */
public final class EnvironmentSettings {

    public static final String LOCAL_BASE_URL = "http://127.0.0.1:8080";

    private static final String PREFIX = "environment.";
    private static Properties fileProperties;

    private final String name;

    public EnvironmentSettings(@Nonnull String name) {
        this.name = name;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public String getBaseUrl() {
        return get("baseUrl", LOCAL_BASE_URL);
    }

    /**
     * A base URL other than the main one; it defaults to the main base URL.
     */
    @Nonnull
    public String getUrl(@Nonnull String key) {
        return get(key, getBaseUrl());
    }

    /**
     * A key, token or file name; empty when it is set nowhere.
     */
    @Nonnull
    public String getValue(@Nonnull String key) {
        return get(key, "");
    }

    @Nonnull
    private String get(String key, String defaultValue) {
        for (String property : new String[]{PREFIX + name + "." + key, PREFIX + key}) {
            String value = System.getProperty(property);
            if (value == null) {
                value = fileProperties().getProperty(property);
            }
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }

    private static synchronized Properties fileProperties() {
        if (fileProperties == null) {
            Properties properties = new Properties();
            try (InputStream is = EnvironmentSettings.class.getResourceAsStream("/environment.properties")) {
                if (is != null) {
                    properties.load(is);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            fileProperties = properties;
        }
        return fileProperties;
    }
}
