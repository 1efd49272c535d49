package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecipeSummaryResponsePelranexMeta extends SCRATCHBaseModelMeta<RecipeSummaryResponsePelranexImpl> {

    /**
     * Declares the "recipes" property by model name, getter name and setter name. The getter and
     * setter strings must match the method names in RecipeSummaryResponsePelranexImpl.
     */
    public final static SCRATCHModelProperty<List<RecipeSummaryPelranex>> recipes = new SCRATCHModelProperty<>("recipes", "recipes", "setRecipes", List.class);

    /**
     * This unmodifiable list is the only property set handed to the base meta.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(new SCRATCHModelProperty[]{recipes}));
    

    public RecipeSummaryResponsePelranexMeta(RecipeSummaryResponsePelranexImpl obj, boolean notify, boolean ignoreNulls){
        super(obj, notify, ignoreNulls, propertyFields);
    }

}
