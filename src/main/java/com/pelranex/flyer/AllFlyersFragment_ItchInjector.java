package com.pelranex.flyer;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseViewModelFragment;

/**
 * Sets the fields of AllFlyersFragment from the scope, unqualified, then runs the injector of
 * BaseViewModelFragment for the inherited ones.
 */
public final class AllFlyersFragment_ItchInjector extends ItchInjector<AllFlyersFragment> {
    public AllFlyersFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(AllFlyersFragment target) {
        target.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        scope.getInjector(BaseViewModelFragment.class).inject(target);
    }
}
