/*
 * Builds a new FeatureSetServiceTFS on every get() call. The date provider, date formatter and
 * key-value storage are looked up in the scope with empty qualifiers.
 */
package com.pelranex.service.impl.thriftyfoods;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.DateFormatter;

public final class FeatureSetServiceTFS_ItchProvider extends ItchNewInstanceProvider<FeatureSetServiceTFS> {
    
    @Override
    public FeatureSetServiceTFS get() {
        // The arguments are resolved in the constructor's parameter order: date provider,
        // formatter, then storage.
        return new FeatureSetServiceTFS(scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
    }
}
