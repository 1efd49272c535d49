/*
 * Sets the package-private localizedStringSource of UserPelranexFavoriteStoreViewDataImpl from the
 * scope with no qualifier. getStoreOpeningHour reads it only for days with a real time range, so
 * all-day and closed days never use it.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class UserPelranexFavoriteStoreViewDataImpl_ItchInjector extends ItchInjector<UserPelranexFavoriteStoreViewDataImpl> {
    public UserPelranexFavoriteStoreViewDataImpl_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(UserPelranexFavoriteStoreViewDataImpl instance) {
        instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
    }
}
