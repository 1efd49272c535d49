/*
 * Builds FeatureSetServicePelranex for the Itch container, creating a new instance on each get
 * call from the date provider, date formatter and key-value storage found in scope by type with no
 * qualifiers. It shares the package, which lets it call the package-private constructor.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.service.DateFormatter;

public final class FeatureSetServicePelranex_ItchProvider extends ItchNewInstanceProvider<FeatureSetServicePelranex> {

    @Override
    public FeatureSetServicePelranex get() {
        return new FeatureSetServicePelranex(scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
    }

}
