/*
 * Describes the four properties of the create-list cell model as PropertyField constants, each
 * pairing a key with getter and setter names and a value class. It passes them in a fixed order to
 * SCRATCHBaseModelMeta.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.pelranex.viewmodel.textfield.TextInputViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateShoppingListCellViewModelMeta extends SCRATCHBaseModelMeta<CreateShoppingListCellViewModelBase> {
    public static final PropertyField<TextInputViewModel> name = new PropertyField<>("name", "getName", "setName", TextInputViewModel.class);
    /**
     * The two Boolean fields give isEnabled and isHidden as their getter names, matching the
     * is-prefixed accessors on the base class rather than a get prefix.
     */
    public static final PropertyField<Boolean> isEnabled = new PropertyField<>("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    public static final List<? extends PropertyField> propertyFields;
    static {
        // Read-only list built after the constants above are initialized, so every entry is set.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{
            CreateShoppingListCellViewModelMeta.name,
            CreateShoppingListCellViewModelMeta.isEnabled,
            CreateShoppingListCellViewModelMeta.isHidden,
            CreateShoppingListCellViewModelMeta.identifier
        }));
    }

    public CreateShoppingListCellViewModelMeta(CreateShoppingListCellViewModelBase modelIn, boolean attached, boolean cloned) {
        super(modelIn, attached, cloned, propertyFields);
    }
}
