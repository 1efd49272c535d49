/*
 * Supplies SCRATCHBaseModelMeta with the fixed property list of TextInputViewModelBase, passing
 * the observed instance and the two observer flags through unchanged.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of TextInputViewModelBase: name, getter, setter and value type of each.
 */
public class TextInputViewModelMeta extends SCRATCHBaseModelMeta<TextInputViewModelBase> {
    public static final PropertyField<String> text = new PropertyField<String>("text", "getText", "setText", String.class);
    public static final PropertyField<ButtonViewModel> clearButton = new PropertyField<ButtonViewModel>("clearButton", "getClearButton", "setClearButton", ButtonViewModel.class);
    public static final PropertyField<TextFieldViewModel> textField = new PropertyField<TextFieldViewModel>("textField", "getTextField", "setTextField", TextFieldViewModel.class);
    /**
     * For the Boolean properties the getter name is the is-prefixed name, the same as the property
     * name.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<Boolean>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * One shared list for every meta instance; the unmodifiable wrapper rejects changes, so its
     * five members and their order stay fixed.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(text, clearButton, textField, isEnabled, isHidden));

    public TextInputViewModelMeta(TextInputViewModelBase instance, boolean isStateObserver, boolean isObjectObserver) {
        super(instance, isStateObserver, isObjectObserver, propertyFields);
    }
}
