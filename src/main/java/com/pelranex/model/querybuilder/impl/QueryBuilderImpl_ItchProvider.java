/*
 * Supplies QueryBuilderImpl instances to the dependency container: each get call resolves the
 * application context, property resolver, date formatter and validity period service from the
 * scope by type with no qualifiers and passes them to a new QueryBuilderImpl.
 */
package com.pelranex.model.querybuilder.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

public final class QueryBuilderImpl_ItchProvider extends ItchNewInstanceProvider<QueryBuilderImpl> {
    @Override public QueryBuilderImpl get() {
        return new QueryBuilderImpl(
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(DateFormatter.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty())
        );
    }
}
