/*
 * Fills a BaseViewModelFragment's component and view model factories with unqualified scope
 * lookups, assigning the fields directly, so those fields cannot be private. The fragment's own
 * fields are set first, and BaseFragment's injector then works on the same target.
 */
package com.pelranex;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;

/**
 * Sets the fields of BaseViewModelFragment from the scope, unqualified, then runs the injector of
 * BaseFragment for the inherited ones.
 */
public final class BaseViewModelFragment_ItchInjector extends ItchInjector<BaseViewModelFragment> {
    public BaseViewModelFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseViewModelFragment target) {
        target.componentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
        target.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
        scope.getInjector(BaseFragment.class).inject(target);
    }
}
