/*
 * Fills ShareContentReceiver's dependency from the scope held by the base class, reading it again
 * at each inject call.
 */
package com.pelranex.recipe;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

/**
 * Sets the fields of ShareContentReceiver from the scope, unqualified.
 */
public final class ShareContentReceiver_ItchInjector extends ItchInjector<ShareContentReceiver> {
    public ShareContentReceiver_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(ShareContentReceiver target) {
        // Assigns the field directly, so it can't be private. No superclass injector runs
        // afterwards.
        target.analyticsController = scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty());
    }
}
