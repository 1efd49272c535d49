/*
 * Creates a new PostalCodeEntryCellImpl on each get call, resolving the string source and the
 * analytics service from the injection scope.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AnalyticsService;

/**
 * Itch (dependency injection) class that will provide instances of {@link PostalCodeEntryCellImpl} to the injection scope.
 */
public final class PostalCodeEntryCellImpl_ItchProvider extends ItchNewInstanceProvider<PostalCodeEntryCellImpl> {

    @Override
    public PostalCodeEntryCellImpl get() {
        // Both dependencies are looked up by type with empty qualifier values, so the scope's
        // unqualified bindings are the ones used.
        return new PostalCodeEntryCellImpl(
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
        );
    }
}
