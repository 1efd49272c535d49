/*
 * Lists the model properties of FeaturedContentResponseImpl for the SCRATCH base meta, which here
 * is the single items property. The constructor passes the model and its two flags to the base
 * class together with that fixed property list.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeaturedContentResponseMeta extends SCRATCHBaseModelMeta<FeaturedContentResponseImpl> {
    /**
     * Declared with the raw List.class, since a generic class literal for List<FeaturedContent>
     * cannot be written.
     */
    public static final SCRATCHModelProperty<List<FeaturedContent>> items = new SCRATCHModelProperty<>("items", "items", "setItems", List.class);

    /**
     * Holds one entry. It is shared by every meta instance and cannot be changed.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(items));

    public FeaturedContentResponseMeta(final FeaturedContentResponseImpl model, final boolean alwaysSetNullValues, final boolean trackChanges) {
        super(model, alwaysSetNullValues, trackChanges, propertyFields);
    }
}
