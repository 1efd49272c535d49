/*
 * Exercises ItchScope lookup. Qualifier predicates pick a provider by the current banner or by a
 * name. Singleton and new-instance registrations can span several types. Delegate scopes lend
 * bindings and injectors to another scope. Property resolvers fill placeholders and path variables
 * when a request is built. Each test builds its own scope by overriding initialize. The banner
 * test changes the global current banner and resets it to null in finally, so the other tests are
 * not affected.
 */
package com.dralanor.itch.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.property.ItchPropertyResolverCollection;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchNamedPredicate;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.itch.http.ItchPathVariable;
import com.dralanor.itch.http.ItchRequestParameter;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.pelranex.Banner;
import com.pelranex.annotations.BannerComponent;
import com.pelranex.annotations.BannerComponentPredicate;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ItchScopeTest {

    /**
     * Returns a fixed string, so an assertion can tell which registration answered a lookup.
     */
    static class Named extends ItchNewInstanceProvider<String> {
        final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String get() {
            return name;
        }
    }

    /**
     * Returns a new Object on each get, so comparing two lookups shows whether the scope cached
     * the instance.
     */
    static class Counter extends ItchNewInstanceProvider<Object> {
        @Override
        public Object get() {
            return new Object();
        }
    }

    /**
     * Base and Child let the injector test see which scope filled which field.
     */
    static class Base {
        String fromBase;
    }

    static class Child extends Base {
        String fromChild;
    }

    /** Like CoreScope: banner and family entries, and named entries, for one type. */
    static class BannerScope extends ItchScope {
        @Override
        protected void initialize() {
            registerProviderPredicate(new BannerComponentPredicate());
            registerProviderPredicate(new ItchNamedPredicate());
            // Per the test below, SAFEWAY resolves to this family entry, while THRIFTY_FOODS
            // matches neither banner entry.
            register(new Named("pelranex family"), ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{Banner.FAMILY_PELRANEX}).build());
            register(new Named("iga"), ItchQualifierValues.qualifier(BannerComponent.class).value("value", new String[]{Banner.IGA}).build());
            register(new Named("shipping"), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Shipping").build());
            register(new Named("billing"), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Billing").build());
        }

        private void register(Named provider, ItchQualifierValues qualifierValues) {
            // All four entries bind String without caching (false), so only their qualifiers and
            // the registered predicates tell them apart.
            registerProviderForTypes(Arrays.asList(ItchType.of(String.class)), provider, false, qualifierValues);
        }
    }

    @Test
    public void currentBannerAndNameChooseTheProvider() {
        ItchScope scope = new BannerScope();
        ItchQualifierValues shipping = ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Shipping").build();
        try {
            // Banner is global state, hence the reset in finally.
            Banner.setCurrent(Banner.SAFEWAY);
            assertEquals("pelranex family", scope.get(String.class));
            Banner.setCurrent(Banner.IGA);
            assertEquals("iga", scope.get(String.class));
            // The name qualifier selects its own entry even while a banner entry matches the
            // current banner.
            assertEquals("shipping", scope.get(String.class, shipping));
            assertEquals("billing", scope.get(String.class, ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Billing").build()));
            Banner.setCurrent(Banner.THRIFTY_FOODS);
            // With no entry for this banner and no qualifier, the lookup yields null rather than
            // throwing.
            assertNull(scope.get(String.class));
        } finally {
            Banner.setCurrent(null);
        }
    }

    @Test
    public void singletonKeepsItsInstanceAndNewInstanceDoesNot() {
        ItchScope scope = new ItchScope() {
            @Override
            protected void initialize() {
                // One singleton registration covers both Object and Runnable parameterized with
                // String, so both lookups return the same cached instance.
                registerProviderForTypes(Arrays.asList(ItchType.of(Object.class), ItchType.of(Runnable.class, ItchType.of(String.class))), new Counter(), true, ItchQualifierValues.empty());
                registerProviderForTypes(Arrays.asList(ItchType.of(Number.class)), new Counter(), false, ItchQualifierValues.empty());
            }
        };
        assertSame(scope.get(Object.class), scope.get(Object.class));
        assertSame(scope.get(Object.class), scope.get(ItchType.of(Runnable.class, ItchType.of(String.class)), ItchQualifierValues.empty()));
        // Type arguments take part in matching: Runnable with Object was never registered, so the
        // lookup is null.
        assertNull(scope.get(ItchType.of(Runnable.class, ItchType.of(Object.class)), ItchQualifierValues.empty()));
        assertNotSame(scope.get(Number.class), scope.get(Number.class));
        Object added = new Object();
        // Replaces what the Object lookup returns, as the next assertion shows.
        scope.addSingleton(Object.class, added);
        assertSame(added, scope.get(Object.class));
    }

    @Test
    public void delegateScopeSuppliesBindingsAndInjectors() {
        final ItchScope core = new ItchScope() {
            @Override
            protected void initialize() {
                registerProviderForTypes(Arrays.asList(ItchType.of(String.class)), new Named("core"), true, ItchQualifierValues.empty());
                // Registered in core, and its scope is core, so it reads "core" even when reached
                // from android.
                registerInjector(Base.class, new ItchInjector<Base>(this) {
                    @Override
                    public void inject(Base target) {
                        target.fromBase = scope.get(String.class);
                    }
                });
            }
        };
        ItchScope android = new ItchScope() {
            @Override
            protected void initialize() {
                registerDelegateScope(core);
                registerInjector(Child.class, new ItchInjector<Child>(this) {
                    @Override
                    public void inject(Child target) {
                        target.fromChild = scope.get(String.class);
                        // Chains to the Base injector, which android finds through its delegate
                        // core.
                        scope.getInjector(Base.class).inject(target);
                    }
                });
            }
        };
        // Added after construction; it answers android's own String lookups, while core.get still
        // returns "core".
        android.addSingleton(String.class, "android");
        Child child = new Child();
        android.inject(child);
        assertEquals("android", child.fromChild);
        assertEquals("core", child.fromBase);
        // The anonymous subclass has no injector of its own; the assertion shows it gets the Base
        // injector from core.
        Base base = new Base() { };
        android.inject(base);
        assertEquals("core", base.fromBase);
        assertEquals("core", core.get(String.class));
    }

    @Test
    public void propertiesAndPathVariablesAreSubstituted() {
        Map<String, Object> dynamic = new HashMap<>();
        dynamic.put("baseUrl", "http://dynamic");
        // Resolvers are consulted in list order: the fixed one supplies baseUrl and scope, and the
        // map-backed one supplies keys the fixed one lacks.
        ItchPropertyResolver resolver = new ItchPropertyResolverCollection(Arrays.<ItchPropertyResolver>asList(
                ItchSimplePropertyResolver.builder().add("baseUrl", "http://fixed").add("scope", "S1").build(),
                new ItchSimplePropertyResolver(dynamic)));
        ItchScope scope = new ItchScope();
        scope.addSingleton(ItchPropertyResolver.class, resolver);
        // Put into the map after registration, yet the resolution below still sees 77, so the map
        // is read when resolving.
        dynamic.put("storeScope", "77");

        ItchPropertyResolver resolved = scope.getPropertyResolver();
        assertEquals("http://fixed/carts/77/S1", resolved.resolve("{baseUrl}/carts/{storeScope}/{scope}"));
        // The backslash keeps {kept} literal and drops itself, while the extra map fills {id} with
        // x.
        assertEquals("{kept}/x", resolved.resolve("\\{kept}/{id}", java.util.Collections.<String, Object>singletonMap("id", "x")));

        // QUERY encoding turns the space into + and the slash into %2F, and storeScope comes from
        // the scope's property resolver.
        ItchRequestParameter request = ItchRequestParameter.delete("/carts/{storeScope}/{cartName}?format=json")
                .pathVariable("cartName", "my list/1", ItchPathVariable.Encoding.QUERY)
                .param("cultureName", null)
                .build(scope);
        assertEquals("/carts/77/my+list%2F1?format=json", request.getPath());
        assertEquals(SCRATCHHttpMethod.DELETE, request.getMethod());
        assertTrue(request.getParameters().isEmpty());
    }
}
