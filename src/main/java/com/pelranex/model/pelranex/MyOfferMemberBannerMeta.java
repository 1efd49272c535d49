/*
 * Describes the banner model's properties for the SCRATCH model-metadata base class, which
 * receives the property list and the two recording flags.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyOfferMemberBannerMeta extends SCRATCHBaseModelMeta<MyOfferMemberBannerImpl> {
    /**
     * Two name strings, the setter name and the value type String describe the one property.
     */
    public static final SCRATCHModelProperty<String> bannerIdentifier = new SCRATCHModelProperty<String>("bannerIdentifier", "bannerIdentifier", "setBannerIdentifier", String.class);

    /**
     * Read-only list of every property, here just one, passed to the base constructor.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            bannerIdentifier
    ));

    public MyOfferMemberBannerMeta(MyOfferMemberBannerImpl propertyRoot, boolean propertyNameRecording, boolean propertyAccessRecording) {
        super(propertyRoot, propertyNameRecording, propertyAccessRecording, propertyFields);
    }
}
