/*
 * Declares the stamps banner's two fields as shared static descriptors (name, getter name, setter
 * name and value type) and gives their fixed list to the base meta class for each instance it
 * describes.
 */
package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of StampsBannerViewModelBase: name, getter, setter and value type of each.
 */
public class StampsBannerViewModelMeta extends SCRATCHBaseModelMeta<StampsBannerViewModelBase> {
    public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Read-only and shared by every meta instance; the order is tapAction, then identifier.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(tapAction, identifier));

    public StampsBannerViewModelMeta(StampsBannerViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        // Both observer flags go to the base class unchanged, together with the shared field list.
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
