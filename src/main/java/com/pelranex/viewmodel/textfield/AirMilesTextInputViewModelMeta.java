/*
 * Defines one PropertyField constant per model property, giving the property name, its getter, its
 * setter and its value type; AirMilesTextInputViewModelBase uses these constants as keys when
 * reading, writing and building transactions. propertyFields gathers all seven in a fixed order,
 * and the constructor hands that list to SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AirMilesTextInputViewModelMeta extends SCRATCHBaseModelMeta<AirMilesTextInputViewModelBase> {

    public static final PropertyField<TextFieldViewModel> textField = new PropertyField<TextFieldViewModel>("textField", "getTextField", "setTextField", TextFieldViewModel.class);

    public static final PropertyField<ImageViewModel> validityImage = new PropertyField<ImageViewModel>("validityImage", "getValidityImage", "setValidityImage", ImageViewModel.class);

    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);

    /**
     * For the Boolean fields the property name and getter are both the is-prefixed name, e.g.
     * isEditMode, matching the base class methods, while setters use setIs.
     */
    public static final PropertyField<Boolean> isAirMilesNumberValid = new PropertyField<Boolean>("isAirMilesNumberValid", "isAirMilesNumberValid", "setIsAirMilesNumberValid", Boolean.class);

    public static final PropertyField<Boolean> isEditMode = new PropertyField<Boolean>("isEditMode", "isEditMode", "setIsEditMode", Boolean.class);

    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);

    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, so the shared static list cannot be changed through any meta instance; a new
     * property needs a constant here, an entry in this list, and a getter and setter in the base.
     */
    public static final List<? extends PropertyField> propertyFields = (List<? extends PropertyField>) Collections.unmodifiableList(Arrays.asList(
            textField,
            validityImage,
            text,
            isAirMilesNumberValid,
            isEditMode,
            isEnabled,
            isHidden
    ));

    public AirMilesTextInputViewModelMeta(AirMilesTextInputViewModelBase model,
                                          boolean observable,
                                          boolean hasCallbacksRegistered) {
        super(model, observable, hasCallbacksRegistered, propertyFields);
    }
}
