/*
 * Describes the three MyOfferToLoadImpl properties, id, channel and banner, by name, setter name
 * and boxed type. The constructor passes that fixed list to the base model meta class, together
 * with an instance and its new and loaded flags.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class MyOfferToLoadMeta extends SCRATCHBaseModelMeta<MyOfferToLoadImpl> {

    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<Integer> channel = new SCRATCHModelProperty<>("channel", "channel", "setChannel", Integer.class);
    public static final SCRATCHModelProperty<Integer> banner = new SCRATCHModelProperty<>("banner", "banner", "setBanner", Integer.class);

    /**
     * Order here is id, channel, banner, matching the field order of MyOfferToLoadImpl.
     */
    @SuppressWarnings("rawtypes")
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            id,
            channel,
            banner));

    public MyOfferToLoadMeta(MyOfferToLoadImpl object, boolean isNew, boolean isLoaded) {
        super(object, isNew, isLoaded, propertyFields);
    }
}
