/*
 * Builds a new RecipeControllerIGA on each get() call. Its HTTP operation factory and localized
 * string source are resolved from the provider's scope by type, with empty qualifiers, in the
 * order the constructor takes them.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.RecipeHttpOperationFactoryIGA;

public final class RecipeControllerIGA_ItchProvider extends ItchNewInstanceProvider<RecipeControllerIGA> {
    @Override
    public RecipeControllerIGA get() {
        return new RecipeControllerIGA(
                scope.get(ItchType.of(RecipeHttpOperationFactoryIGA.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
