/*
 * Describes each ButtonViewModel property by a name, two method-name strings and a value class,
 * and supplies the full list, with the inherited control fields last, to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.control.button;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of ButtonViewModel.
 */
public class ButtonViewModelMeta extends SCRATCHBaseModelMeta<ButtonViewModel> {
    /**
     * The second string names the interface accessor, getTitle here, and the class argument
     * matches the PropertyField's type parameter.
     */
    public static final PropertyField<String> title = new PropertyField<String>("title", "getTitle", "setTitle", String.class);
    public static final PropertyField<ImageResource> imageResource = new PropertyField<ImageResource>("imageResource", "getImageResource", "setImageResource", ImageResource.class);
    public static final PropertyField<ImageResource> backgroundImageResource = new PropertyField<ImageResource>("backgroundImageResource", "getBackgroundImageResource", "setBackgroundImageResource", ImageResource.class);
    public static final PropertyField<Boolean> isSelected = new PropertyField<Boolean>("isSelected", "isSelected", "setIsSelected", Boolean.class);
    /**
     * Holds an Action rather than a plain value; the interface's tap() default method runs
     * whatever getTap returns.
     */
    public static final PropertyField<Action> tap = new PropertyField<Action>("tap", "getTap", "setTap", Action.class);
    /**
     * isEnabled and isHidden repeat the fields of ControlViewModelMeta as separate instances with
     * the same strings.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Order follows the declarations above, title first and isHidden last; the list cannot be
     * changed.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            title,
            imageResource,
            backgroundImageResource,
            isSelected,
            tap,
            isEnabled,
            isHidden
    ));

    public ButtonViewModelMeta(ButtonViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
