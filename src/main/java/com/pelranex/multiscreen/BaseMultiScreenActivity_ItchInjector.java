/*
 * Fills a BaseMultiScreenActivity's dependency field from the scope, using no qualifier. It then
 * hands the same target to the injector registered for BaseActivity, so the fields declared by the
 * parent class are filled as well.
 */
package com.pelranex.multiscreen;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.BaseActivity;
import com.pelranex.controller.AnalyticsController;

public final class BaseMultiScreenActivity_ItchInjector extends ItchInjector<BaseMultiScreenActivity> {
    public BaseMultiScreenActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final BaseMultiScreenActivity target) {
        // The AnalyticsController is looked up by type alone; the empty qualifier set means no
        // named variant is asked for.
        target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
        // Reuses the scope's BaseActivity injector on this target instead of repeating the
        // superclass lookups here.
        scope.getInjector(BaseActivity.class).inject(target);
    }
}
