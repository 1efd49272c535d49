/*
 * Sets the store selector delegate's localized string source from the scope, looked up by type
 * with an empty qualifier. It runs no superclass injector.
 */
package com.pelranex.account;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class StoreSelectorActivityDelegate_ItchInjector extends ItchInjector<StoreSelectorActivityDelegate> {

    public StoreSelectorActivityDelegate_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(StoreSelectorActivityDelegate instance) {
		instance.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());

    }

}
