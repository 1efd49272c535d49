/*
 * Fills a MyOffersFragmentAdapter's ApplicationPreferences field with the instance the scope
 * provides for that type.
 */
package com.pelranex.myoffers;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.preferences.ApplicationPreferences;

public final class MyOffersFragmentAdapter_ItchInjector extends ItchInjector<MyOffersFragmentAdapter> {
    public MyOffersFragmentAdapter_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(final MyOffersFragmentAdapter target) {
        // The preferences are looked up by type with an empty qualifier set, and no superclass
        // injector is run for this target.
        target.applicationPreferences = scope.get(ItchType.of(ApplicationPreferences.class), ItchQualifierValues.empty());
    }
}
