/*
 * Describes an HTML label's text, text color and visibility as PropertyField constants. They are
 * gathered in an unmodifiable list handed with the observer flags to the superclass.
 */
package com.pelranex.viewmodel.components.htmlLabel;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of HtmlLabelViewModelBase: name, getter, setter and value type of each.
 */
public class HtmlLabelViewModelMeta extends SCRATCHBaseModelMeta<HtmlLabelViewModelBase> {
    /**
     * Holds the HTML source as a String.
     */
    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<Color>("textColor", "getTextColor", "setTextColor", Color.class);
    /**
     * The getter is isHidden, with no get prefix.
     */
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(text, textColor, isHidden));

    /**
     * The flags pass through unchanged.
     */
    public HtmlLabelViewModelMeta(HtmlLabelViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
