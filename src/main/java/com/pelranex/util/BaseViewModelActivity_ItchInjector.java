/*
 * Fills a BaseViewModelActivity's dependencies from an Itch scope by looking up the view-model
 * factory by type with no qualifier.
 */
package com.pelranex.util;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.BaseActivity;

/**
 * Itch base view model activity injector.
 */
public final class BaseViewModelActivity_ItchInjector extends ItchInjector<BaseViewModelActivity> {

    public BaseViewModelActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(BaseViewModelActivity injectee) {
        injectee.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
        // Runs the BaseActivity injector on the same object so the fields it declares are also
        // filled.
        scope.getInjector(BaseActivity.class).inject(injectee);
    }
}
