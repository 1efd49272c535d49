/*
 * Resolves view models from an Itch scope by class with no qualifier, failing when none is found,
 * and initializes those that accept data.
 */
package com.dralanor.scratch.viewmodel.factory;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public class ViewModelComponentFactoryImpl implements ViewModelComponentFactory {
    private final ItchScope scope;

    public ViewModelComponentFactoryImpl(ItchScope scope) {
        this.scope = scope;
    }

    @Override
    public <VM> VM create(Class<VM> viewModelClass) {
        VM viewModel = scope.get(ItchType.of(viewModelClass), ItchQualifierValues.empty());
        // A null from the scope becomes an IllegalArgumentException naming the class, so callers
        // never receive null.
        if (viewModel == null) {
            throw new IllegalArgumentException("No provider for " + viewModelClass.getName());
        }
        return viewModel;
    }

    /**
     * A view model that is an InitializableViewModel is initialized with the data.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <VM, C> VM create(Class<VM> viewModelClass, C data) {
        VM viewModel = create(viewModelClass);
        // Non-initializable view models ignore the data; the cast is unchecked, so a wrong data
        // type fails only inside initialize.
        if (viewModel instanceof InitializableViewModel) {
            ((InitializableViewModel<C>) viewModel).initialize(data);
        }
        return viewModel;
    }
}
