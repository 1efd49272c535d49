/*
 * Describes the fifteen properties of the focusable text field view model: a focus request flag, a
 * formatting action, the text and its color, the placeholder, start and end images, a maximum
 * length, the input and return key types, three action hooks, and the enabled and hidden flags.
 * Each descriptor records the property name, getter and setter names and value class. The ordered
 * list of all fifteen is handed to the SCRATCHBaseModelMeta base with the instance and observer
 * flags.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of FocusableTextFieldViewModelBase: name, getter, setter and value type of each.
 */
public class FocusableTextFieldViewModelMeta extends SCRATCHBaseModelMeta<FocusableTextFieldViewModelBase> {
    /**
     * The getter name recorded is "focusRequested" itself, with neither a get nor an is prefix,
     * unlike every other descriptor here.
     */
    public static final PropertyField<Boolean> focusRequested = new PropertyField<Boolean>("focusRequested", "focusRequested", "setFocusRequested", Boolean.class);
    /**
     * The value class is the raw TransformAction, since a class literal cannot carry the String
     * type argument.
     */
    public static final PropertyField<TransformAction<String>> formatAction = new PropertyField<TransformAction<String>>("formatAction", "getFormatAction", "setFormatAction", TransformAction.class);
    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<Color>("textColor", "getTextColor", "setTextColor", Color.class);
    public static final PropertyField<String> placeholderText = new PropertyField<String>("placeholderText", "getPlaceholderText", "setPlaceholderText", String.class);
    public static final PropertyField<ImageResource> endImage = new PropertyField<ImageResource>("endImage", "getEndImage", "setEndImage", ImageResource.class);
    public static final PropertyField<ImageResource> startImage = new PropertyField<ImageResource>("startImage", "getStartImage", "setStartImage", ImageResource.class);
    /**
     * The value class is the boxed Integer, as every descriptor records a class rather than a
     * primitive type.
     */
    public static final PropertyField<Integer> maximumLength = new PropertyField<Integer>("maximumLength", "getMaximumLength", "setMaximumLength", Integer.class);
    public static final PropertyField<TextFieldInputType> inputType = new PropertyField<TextFieldInputType>("inputType", "getInputType", "setInputType", TextFieldInputType.class);
    public static final PropertyField<ReturnKeyType> returnKeyType = new PropertyField<ReturnKeyType>("returnKeyType", "getReturnKeyType", "setReturnKeyType", ReturnKeyType.class);
    /**
     * returnKeyTapped, focusGained and focusLost are all Action values, one per text field event.
     */
    public static final PropertyField<Action> returnKeyTapped = new PropertyField<Action>("returnKeyTapped", "getReturnKeyTapped", "setReturnKeyTapped", Action.class);
    public static final PropertyField<Action> focusGained = new PropertyField<Action>("focusGained", "getFocusGained", "setFocusGained", Action.class);
    public static final PropertyField<Action> focusLost = new PropertyField<Action>("focusLost", "getFocusLost", "setFocusLost", Action.class);
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * All fifteen descriptors, in declaration order; a field left out of this list would not reach
     * the base meta.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(focusRequested, formatAction, text, textColor, placeholderText, endImage, startImage, maximumLength, inputType, returnKeyType, returnKeyTapped, focusGained, focusLost, isEnabled, isHidden));

    public FocusableTextFieldViewModelMeta(FocusableTextFieldViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
