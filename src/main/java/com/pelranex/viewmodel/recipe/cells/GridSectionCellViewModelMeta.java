/*
 * Describes the five fields of a grid section cell (title, subtitle, see-more button, separator
 * and identifier) as static PropertyField keys, each with field name, getter name, setter name and
 * value class. It gathers them in one fixed list that every meta instance passes to its base
 * class.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of GridSectionCellViewModelBase: name, getter, setter and value type of each.
 */
public class GridSectionCellViewModelMeta extends SCRATCHBaseModelMeta<GridSectionCellViewModelBase> {
    public static final PropertyField<LabelViewModel> title = new PropertyField<LabelViewModel>("title", "getTitle", "setTitle", LabelViewModel.class);
    public static final PropertyField<LabelViewModel> subtitle = new PropertyField<LabelViewModel>("subtitle", "getSubtitle", "setSubtitle", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> seeMoreButton = new PropertyField<ButtonViewModel>("seeMoreButton", "getSeeMoreButton", "setSeeMoreButton", ButtonViewModel.class);
    /**
     * Typed with the general ComponentViewModel rather than a label or button, so any component
     * type can fill it.
     */
    public static final PropertyField<ComponentViewModel> separator = new PropertyField<ComponentViewModel>("separator", "getSeparator", "setSeparator", ComponentViewModel.class);
    public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Unmodifiable and fixed-size, so the key list cannot change after class load; the constructor
     * passes this same list each time.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(title, subtitle, seeMoreButton, separator, identifier));

    public GridSectionCellViewModelMeta(GridSectionCellViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
