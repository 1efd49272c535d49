/*
 * Static descriptors for the price label's base: the two price fields first, then the text, color
 * and hidden fields. The constructor passes them to SCRATCHBaseModelMeta as one list.
 */
package com.pelranex.viewmodel.product;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.color.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of ProductPriceLabelViewModelBase: name, getter, setter and value type of each.
 */
public class ProductPriceLabelViewModelMeta extends SCRATCHBaseModelMeta<ProductPriceLabelViewModelBase> {
    public static final PropertyField<String> price = new PropertyField<String>("price", "getPrice", "setPrice", String.class);
    /**
     * The getter has no get prefix and shares the field's name, as isHidden does.
     */
    public static final PropertyField<Boolean> isWeighted = new PropertyField<Boolean>("isWeighted", "isWeighted", "setIsWeighted", Boolean.class);
    /**
     * Displayed text, stored apart from price; nothing here derives one from the other.
     */
    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);
    public static final PropertyField<Color> textColor = new PropertyField<Color>("textColor", "getTextColor", "setTextColor", Color.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable list in declaration order, shared by all meta instances.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(price, isWeighted, text, textColor, isHidden));

    public ProductPriceLabelViewModelMeta(ProductPriceLabelViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
