package com.pelranex.scan;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.presenter.scan.ScanPresenter;

/**
 * Sets the fields of ScanActivity from the scope, unqualified, then runs the injector of
 * BaseActivity for the inherited ones.
 */
public final class ScanActivity_ItchInjector extends ItchInjector<ScanActivity> {
    public ScanActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ScanActivity target) {
        target.scanPresenter = scope.get(ItchType.of(ScanPresenter.class), ItchQualifierValues.empty());
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
