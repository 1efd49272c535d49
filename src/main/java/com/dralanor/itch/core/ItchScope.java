package com.dralanor.itch.core;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.dralanor.itch.core.provider.ItchInstanceProvider;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.provider.ItchProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A dependency scope: bindings by type and qualifier values, member injectors by class, the
 * predicates that pick a binding for a request, and delegate scopes asked for what this scope
 * cannot supply. Subclasses register everything in initialize(), which the constructor runs.
 *
 * A request is answered by the first binding of the requested type, in registration order, that
 * every predicate of this scope passes; with none, by the first delegate scope that supplies one;
 * otherwise it gets null.
 */
public class ItchScope {
    private static final ItchPropertyResolver NO_PROPERTIES = new ItchSimplePropertyResolver(Collections.<String, Object>emptyMap());

    private final Map<ItchType, List<ItchProviderHolder>> providerHolders = new ConcurrentHashMap<>();
    private final List<ItchProviderPredicate> providerPredicates = new CopyOnWriteArrayList<>();
    private final List<ItchScope> delegateScopes = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, ItchInjector<?>> injectors = new ConcurrentHashMap<>();

    public ItchScope() {
        initialize();
    }

    /**
     * Registers the scope's predicates, bindings, delegate scopes and injectors.
     */
    protected void initialize() {
    }

    protected void registerProviderPredicate(ItchProviderPredicate providerPredicate) {
        providerPredicates.add(providerPredicate);
    }

    protected void registerDelegateScope(ItchScope delegateScope) {
        delegateScopes.add(delegateScope);
    }

    /**
     * Binds the provider to each of the types under the qualifier values. With singleton true, the
     * first instance provided is kept and handed out to every later request.
     */
    protected void registerProviderForTypes(List<? extends ItchType> types, ItchProvider<?> provider, boolean singleton, ItchQualifierValues qualifierValues) {
        if (provider instanceof ItchNewInstanceProvider) {
            ((ItchNewInstanceProvider<?>) provider).setScope(this);
        }
        ItchProviderHolder providerHolder = new ItchProviderHolder(types, provider, singleton, qualifierValues);
        for (ItchType type : types) {
            providerHoldersOf(type).add(providerHolder);
        }
    }

    protected <T> void registerInjector(Class<T> type, ItchInjector<? super T> injector) {
        injectors.put(type, injector);
    }

    public <T> void addSingleton(Class<T> type, T instance) {
        addSingleton(type, instance, ItchQualifierValues.empty());
    }

    /**
     * Binds the instance to the type under the qualifier values. It takes the place (and the
     * position) of an earlier binding of that type with equal qualifier values.
     */
    public <T> void addSingleton(Class<T> type, T instance, ItchQualifierValues qualifierValues) {
        ItchType<T> itchType = ItchType.of(type);
        ItchProviderHolder providerHolder = new ItchProviderHolder(Collections.singletonList(itchType), new ItchInstanceProvider<>(instance), true, qualifierValues);
        List<ItchProviderHolder> holders = providerHoldersOf(itchType);
        synchronized (holders) {
            for (int i = 0; i < holders.size(); i++) {
                if (holders.get(i).getQualifierValues().equals(providerHolder.getQualifierValues())) {
                    holders.set(i, providerHolder);
                    return;
                }
            }
            holders.add(providerHolder);
        }
    }

    public <T> T get(Class<T> type) {
        return get(ItchType.of(type), ItchQualifierValues.empty());
    }

    public <T> T get(Class<T> type, ItchQualifierValues qualifierValues) {
        return get(ItchType.of(type), qualifierValues);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ItchType<T> type, ItchQualifierValues qualifierValues) {
        ItchProviderHolder providerHolder = getProviderHolder(type, qualifierValues);
        if (providerHolder != null) {
            return (T) providerHolder.get();
        }
        for (ItchScope delegateScope : delegateScopes) {
            T instance = delegateScope.get(type, qualifierValues);
            if (instance != null) {
                return instance;
            }
        }
        return null;
    }

    /**
     * The binding of this scope (not of its delegates) that answers the request, or null.
     */
    public ItchProviderHolder getProviderHolder(ItchType<?> type, ItchQualifierValues qualifierValues) {
        ItchQualifierValues requested = qualifierValues == null ? ItchQualifierValues.empty() : qualifierValues;
        List<ItchProviderHolder> holders = providerHolders.get(type);
        if (holders != null) {
            for (ItchProviderHolder holder : holders) {
                if (passesPredicates(holder, requested)) {
                    return holder;
                }
            }
        }
        return null;
    }

    private boolean passesPredicates(ItchProviderHolder providerHolder, ItchQualifierValues qualifierValues) {
        for (ItchProviderPredicate providerPredicate : providerPredicates) {
            if (!providerPredicate.test(this, providerHolder, qualifierValues)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The injector registered for exactly this class, here or in a delegate scope, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> ItchInjector<T> getInjector(Class<T> type) {
        ItchInjector<T> injector = (ItchInjector<T>) injectors.get(type);
        for (int i = 0; injector == null && i < delegateScopes.size(); i++) {
            injector = delegateScopes.get(i).getInjector(type);
        }
        return injector;
    }

    /**
     * Runs the injector of the target's class or, when that class has none, of its nearest
     * superclass that has one. A class with nothing to inject has no injector and is left as is.
     */
    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            ItchInjector<Object> injector = (ItchInjector<Object>) getInjector(type);
            if (injector != null) {
                injector.inject(target);
                return;
            }
        }
    }

    /**
     * The ItchPropertyResolver bound in the scope; before one is bound, a resolver without
     * properties.
     */
    public ItchPropertyResolver getPropertyResolver() {
        ItchPropertyResolver propertyResolver = get(ItchPropertyResolver.class);
        return propertyResolver != null ? propertyResolver : NO_PROPERTIES;
    }

    private List<ItchProviderHolder> providerHoldersOf(ItchType type) {
        List<ItchProviderHolder> holders = providerHolders.get(type);
        if (holders == null) {
            synchronized (providerHolders) {
                holders = providerHolders.get(type);
                if (holders == null) {
                    holders = new CopyOnWriteArrayList<>();
                    providerHolders.put(type, holders);
                }
            }
        }
        return holders;
    }
}
