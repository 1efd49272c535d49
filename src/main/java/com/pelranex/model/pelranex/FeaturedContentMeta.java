/*
 * Describes the four FeaturedContentImpl properties to the framework's model-meta base class,
 * which receives the object, the two flags and the property list. Each descriptor's strings match
 * the property name and the Impl's accessor and setter names, so a rename on either side must be
 * applied to the other.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FeaturedContentMeta extends SCRATCHBaseModelMeta<FeaturedContentImpl> {

    public static final SCRATCHModelProperty<String> imageUrl = new SCRATCHModelProperty<>("imageUrl", "imageUrl", "setImageUrl", String.class);
    public static final SCRATCHModelProperty<String> displayName = new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", String.class);
    public static final SCRATCHModelProperty<String> contentUrl = new SCRATCHModelProperty<>("contentUrl", "contentUrl", "setContentUrl", String.class);
    public static final SCRATCHModelProperty<String> webGuid = new SCRATCHModelProperty<>("webGuid", "webGuid", "setWebGuid", String.class);

    /**
     * Fixed, unmodifiable order of the descriptors passed to every Meta instance.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(imageUrl, displayName, contentUrl, webGuid));

    public FeaturedContentMeta(FeaturedContentImpl object, boolean copyObject, boolean detectModifications) {
        super(object, copyObject, detectModifications, propertyFields);
    }

}
