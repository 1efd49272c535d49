package com.pelranex.controller.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.pelranex.RecipeHttpOperationFactoryPelranex;
import com.pelranex.controller.impl.RecipeControllerFamilyPelranex;

/**
 * All behaviour comes from the family base class. This subclass only requires the factory to be
 * the Pelranex recipe operation type.
 */
@FieldsAndParametersAreNonnullByDefault
class RecipeControllerPelranex extends RecipeControllerFamilyPelranex {
    RecipeControllerPelranex(RecipeHttpOperationFactoryPelranex recipeHttpOperationFactory, LocalizedStringSource localizedStringSource) {
        super(recipeHttpOperationFactory, localizedStringSource);
    }
}
