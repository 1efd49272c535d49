/*
 * Checks which environment class each banner's provider returns, and how an environment's hosts
 * are resolved from system properties. The baseUrl field clears environment.baseUrl when each test
 * instance is created and keeps the earlier value, which clearSettings restores while removing the
 * per-environment properties the tests set. The tests show the lookup order:
 * environment.<name>.<host> wins over environment.baseUrl, which wins over the loopback default. A
 * host missing its own setting falls back to the base URL.
 */
package com.pelranex.environment;

import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.environment.overture.EnvironmentOverture;
import com.pelranex.environment.overture.iga.EnvironmentProviderIGA;
import com.pelranex.environment.overture.thriftyfoods.EnvironmentProviderTFS;
import com.pelranex.environment.pelranex.EnvironmentPelranex;
import com.pelranex.environment.pelranex.EnvironmentProviderPelranex;
import com.pelranex.environment.pelranex.safeway.EnvironmentProviderSafeway;
import com.pelranex.environment.pelranex.safeway.EnvironmentSafeway;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.bootstrap.pelranex.BannerBootstrapPelranex;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EnvironmentProviderTest {

    /** The setting that the build gives the test run, put back after each test. */
    private final String baseUrl = System.clearProperty("environment.baseUrl");

    @After
    public void clearSettings() {
        if (baseUrl != null) {
            System.setProperty("environment.baseUrl", baseUrl);
        } else {
            System.clearProperty("environment.baseUrl");
        }
        System.clearProperty("environment.production.baseUrl");
        System.clearProperty("environment.production.myOffersBaseUrl");
    }

    @Test
    public void eachBannerGetsItsEnvironmentOfTheGivenName() {
        Environment pelranex = new EnvironmentProviderPelranex().getEnvironment("production");
        assertTrue(pelranex instanceof EnvironmentPelranex);
        assertFalse(pelranex instanceof EnvironmentSafeway);
        // The provider names the environment after the argument.
        assertEquals("production", pelranex.getName());
        assertTrue(new EnvironmentProviderSafeway().getEnvironment("production") instanceof EnvironmentSafeway);
        assertTrue(new EnvironmentProviderIGA().getEnvironment("production") instanceof EnvironmentIGA);
        Environment tfs = new EnvironmentProviderTFS().getEnvironment("staging");
        assertTrue(tfs instanceof EnvironmentOverture);
        assertFalse(tfs instanceof EnvironmentIGA);
        assertEquals("staging", tfs.getName());
    }

    @Test
    public void hostsDefaultToThisMachineAndFollowTheSettingsOfTheirName() {
        EnvironmentPelranex environment = (EnvironmentPelranex) new EnvironmentProviderPelranex().getEnvironment("production");
        assertEquals("http://127.0.0.1:8080", environment.getBaseUrl());
        assertEquals("http://127.0.0.1:8080", environment.getMyOffersBaseUrl());

        System.setProperty("environment.baseUrl", "http://127.0.0.1:9000");
        System.setProperty("environment.production.myOffersBaseUrl", "http://127.0.0.1:9001");
        // The same object returns the new values, so the properties are read on each getter call,
        // not when the environment is created.
        assertEquals("http://127.0.0.1:9000", environment.getBaseUrl());
        assertEquals("http://127.0.0.1:9000", environment.getFlyerBaseUrl());
        assertEquals("http://127.0.0.1:9001", environment.getMyOffersBaseUrl());
        // Staging has no myOffersBaseUrl setting of its own, so it takes the shared base URL,
        // 9000.
        assertEquals("http://127.0.0.1:9000", ((EnvironmentPelranex) new EnvironmentProviderPelranex().getEnvironment("staging")).getMyOffersBaseUrl());

        System.setProperty("environment.production.baseUrl", "http://127.0.0.1:9002");
        // The production-specific setting overrides the shared one for production only; staging
        // keeps 9000.
        assertEquals("http://127.0.0.1:9002", environment.getBaseUrl());
        assertEquals("http://127.0.0.1:9000", new EnvironmentProviderPelranex().getEnvironment("staging").getBaseUrl());
    }

    @Test
    public void thePelranexBannerResolvesItsHostsAndCultureFromItsEnvironment() {
        System.setProperty("environment.production.myOffersBaseUrl", "http://127.0.0.1:9001");
        ItchSimplePropertyResolver.Builder builder = ItchSimplePropertyResolver.builder();
        new BannerBootstrapPelranex().addProperties(new PlatformConfig() {
            public String pushProvider() { return "fcm"; }
            public Boolean privacySettingsActive() { return true; }
            public String applicationId() { return "app"; }
        }, builder, new EnvironmentProviderPelranex().getEnvironment("production"));

        // The resolver fills each placeholder: myOffersBaseUrl comes from the production setting,
        // 9001, followed by the culture and the store locator banner.
        assertEquals("http://127.0.0.1:9001/members en-CA SBY", builder.build().resolve("{myOffersBaseUrl}/members {cultureName} {storeLocatorBanner}"));
    }
}
