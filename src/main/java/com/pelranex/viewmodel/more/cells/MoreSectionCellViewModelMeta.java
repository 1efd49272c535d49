/*
 * Static descriptors for the section row's fields; the constructor passes them to
 * SCRATCHBaseModelMeta as one list, along with the instance and its two observer flags.
 */
package com.pelranex.viewmodel.more.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of MoreSectionCellViewModelBase: name, getter, setter and value type of each.
 */
public class MoreSectionCellViewModelMeta extends SCRATCHBaseModelMeta<MoreSectionCellViewModelBase> {
    public static final PropertyField<ImageViewModel> icon = new PropertyField<ImageViewModel>("icon", "getIcon", "setIcon", ImageViewModel.class);
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    /**
     * Typed as Object, so any value fits; MoreSectionCellViewModelImpl stores the section name
     * here.
     */
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable and in declaration order; it is the same list every constructor call passes to
     * the base.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(icon, title, tapAction, identifier));

    public MoreSectionCellViewModelMeta(MoreSectionCellViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        // Both observer flags are passed through unchanged.
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
