/*
 * Lists LabelViewModel's descriptors, text, text colour and the inherited hidden flag, and passes
 * them with a model and two flags to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.label;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of LabelViewModel.
 */
public class LabelViewModelMeta extends SCRATCHBaseModelMeta<LabelViewModel> {
    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);
    /**
     * Typed by the Color interface, so its values can be any Color implementation, such as
     * ColorInt.
     */
    public static final PropertyField<Color> textColor = new PropertyField<Color>("textColor", "getTextColor", "setTextColor", Color.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Three entries in declaration order, read-only and shared.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            text,
            textColor,
            isHidden
    ));

    public LabelViewModelMeta(LabelViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
