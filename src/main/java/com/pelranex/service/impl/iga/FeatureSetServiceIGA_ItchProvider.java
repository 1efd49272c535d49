/*
 * Supplies a new FeatureSetServiceIGA on every get() call, taking its date provider, date
 * formatter and key-value storage from the injection scope by type, with empty qualifier values.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.DateFormatter;

public final class FeatureSetServiceIGA_ItchProvider extends ItchNewInstanceProvider<FeatureSetServiceIGA> {
    @Override
    public FeatureSetServiceIGA get() {
        // The three lookups follow the order of the constructor's parameters.
        return new FeatureSetServiceIGA(
                scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty())
        );
    }
}
