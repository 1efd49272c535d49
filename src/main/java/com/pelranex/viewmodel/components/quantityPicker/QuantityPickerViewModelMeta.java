/*
 * Describes a quantity picker as PropertyField constants: an InputAction over Integer, a
 * shopping-cart flag, the current quantity and visibility. They are kept in an unmodifiable list
 * passed to the superclass.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of QuantityPickerViewModelBase: name, getter, setter and value type of each.
 */
public class QuantityPickerViewModelMeta extends SCRATCHBaseModelMeta<QuantityPickerViewModelBase> {
    /**
     * InputAction<Integer> with a raw InputAction.class token, since a class literal cannot carry
     * the Integer argument.
     */
    public static final PropertyField<InputAction<Integer>> quantityAction = new PropertyField<InputAction<Integer>>("quantityAction", "getQuantityAction", "setQuantityAction", InputAction.class);
    /**
     * The getter string is isShoppingCart, the name with no get prefix.
     */
    public static final PropertyField<Boolean> isShoppingCart = new PropertyField<Boolean>("isShoppingCart", "isShoppingCart", "setIsShoppingCart", Boolean.class);
    /**
     * A boxed Integer, the same type the action's argument uses.
     */
    public static final PropertyField<Integer> quantity = new PropertyField<Integer>("quantity", "getQuantity", "setQuantity", Integer.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(quantityAction, isShoppingCart, quantity, isHidden));

    public QuantityPickerViewModelMeta(QuantityPickerViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
