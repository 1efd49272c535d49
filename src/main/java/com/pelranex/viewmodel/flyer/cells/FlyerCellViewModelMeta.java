/*
 * Describes the six observable properties of FlyerCellViewModelBase for the scratch model layer.
 * Each PropertyField pairs a property name with its getter and setter method names and its value
 * class. The unmodifiable propertyFields list passes them to the base meta, in declaration order,
 * through the constructor.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FlyerCellViewModelMeta extends SCRATCHBaseModelMeta<FlyerCellViewModelBase> {

    /**
     * Each string triple follows the same pattern: the property name, then get plus the
     * capitalised name, then set plus the capitalised name.
     */
    public static final PropertyField<LabelViewModel> validityPeriod = new PropertyField<>("validityPeriod", "getValidityPeriod", "setValidityPeriod", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> displayName = new PropertyField<>("displayName", "getDisplayName", "setDisplayName", LabelViewModel.class);
    public static final PropertyField<ImageURIViewModel> thumbnailImage = new PropertyField<>("thumbnailImage", "getThumbnailImage", "setThumbnailImage", ImageURIViewModel.class);
    public static final PropertyField<ImageURIViewModel> highResolutionImage = new PropertyField<>("highResolutionImage", "getHighResolutionImage", "setHighResolutionImage", ImageURIViewModel.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed as Object, so any value can serve as the cell's identity; FlyerCellViewModelImpl
     * supplies the flyer id.
     */
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Wrapping Arrays.asList in unmodifiableList stops callers from adding, removing or replacing
     * entries of this shared static list.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
            validityPeriod,
            displayName,
            thumbnailImage,
            highResolutionImage,
            tapAction,
            identifier
        )
    );

    /**
     * useFieldName and observesChanges go to the base meta unchanged, together with the static
     * field list.
     */
    public FlyerCellViewModelMeta(FlyerCellViewModelBase modelBase, boolean useFieldName, boolean observesChanges) {
        super(modelBase, useFieldName, observesChanges, propertyFields);
    }
}
