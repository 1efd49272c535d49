/*
 * Finds the ViewModelFactory registered in the scope under the parameterized type
 * ViewModelFactory<VM, C> and has it build the view model from the context. The two explicit
 * overloads look up one exact context type. The single-context overload walks the context's
 * runtime class hierarchy until some type has a factory. Every lookup goes through findFactory
 * without qualifiers, and a search that finds nothing ends in IllegalArgumentException rather than
 * a null result.
 */
package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class ViewModelsFactoryImpl implements ViewModelsFactory {
    private final ItchScope scope;

    public ViewModelsFactoryImpl(ItchScope scope) {
        this.scope = scope;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <VM, C> VM getViewModel(Class<VM> viewModelClass, C context) {
        // A null context has no class, so the search starts at Object, and only a factory keyed on
        // Object can build from it, receiving null.
        Class<?> start = context == null ? Object.class : context.getClass();
        // Breadth first: the class itself, then its superclass and interfaces, and so on.
        Deque<Class<?>> candidates = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        candidates.add(start);
        while (!candidates.isEmpty()) {
            Class<?> candidate = candidates.poll();
            // An interface reachable along several paths is queued more than once; the set makes
            // sure it is checked only once.
            if (!seen.add(candidate)) {
                continue;
            }
            ViewModelFactory<VM, C> factory = (ViewModelFactory<VM, C>) findFactory(viewModelClass, ItchType.of(candidate));
            if (factory != null) {
                return factory.build(context);
            }
            if (candidate.getSuperclass() != null) {
                candidates.add(candidate.getSuperclass());
            }
            for (Class<?> anInterface : candidate.getInterfaces()) {
                candidates.add(anInterface);
            }
        }
        if (!seen.contains(Object.class)) {
            ViewModelFactory<VM, C> factory = (ViewModelFactory<VM, C>) findFactory(viewModelClass, ItchType.of(Object.class));
            if (factory != null) {
                return factory.build(context);
            }
        }
        throw new IllegalArgumentException("No view model factory for " + viewModelClass.getName() + " with a context of " + start.getName());
    }

    @Override
    public <VM, C> VM getViewModel(Class<VM> viewModelClass, Class<C> contextClass, C context) {
        // No hierarchy walk here: only a factory keyed on exactly contextClass is found.
        return getViewModel(viewModelClass, ItchType.of(contextClass), context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <VM, C> VM getViewModel(Class<VM> viewModelClass, ItchType<C> contextType, C context) {
        ViewModelFactory<VM, C> factory = (ViewModelFactory<VM, C>) findFactory(viewModelClass, contextType);
        if (factory == null) {
            throw new IllegalArgumentException("No view model factory for " + viewModelClass.getName() + " with a context of " + contextType);
        }
        return factory.build(context);
    }

    private ViewModelFactory<?, ?> findFactory(Class<?> viewModelClass, ItchType<?> contextType) {
        return scope.get(ItchType.of(ViewModelFactory.class, ItchType.of(viewModelClass), contextType), ItchQualifierValues.empty());
    }
}
