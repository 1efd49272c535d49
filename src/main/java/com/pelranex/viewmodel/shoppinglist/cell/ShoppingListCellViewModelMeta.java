/*
 * Describes the seven properties of a shopping list cell view model as typed PropertyField
 * constants and hands them, in a fixed order, to SCRATCHBaseModelMeta through the constructor.
 * Each constant pairs a property key with a getter name, a setter name and the value's class,
 * given as strings and a class literal.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShoppingListCellViewModelMeta extends SCRATCHBaseModelMeta<ShoppingListCellViewModelBase> {
    public static final PropertyField<FocusableTextFieldViewModel> name = new PropertyField<>("name", "getName", "setName", FocusableTextFieldViewModel.class);
    public static final PropertyField<LabelViewModel> itemCount = new PropertyField<>("itemCount", "getItemCount", "setItemCount", LabelViewModel.class);
    public static final PropertyField<ButtonViewModel> favoriteButton = new PropertyField<>("favoriteButton", "getFavoriteButton", "setFavoriteButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> renameButton = new PropertyField<>("renameButton", "getRenameButton", "setRenameButton", ButtonViewModel.class);
    public static final PropertyField<ButtonViewModel> deleteButton = new PropertyField<>("deleteButton", "getDeleteButton", "setDeleteButton", ButtonViewModel.class);
    public static final PropertyField<ItemAction> tapAction = new PropertyField<>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
    public static final PropertyField<Object> identifier = new PropertyField<>("identifier", "getIdentifier", "setIdentifier", Object.class);

    /**
     * Holds the same seven constants in declaration order. The static block runs after the field
     * initializers above it, so no entry is null. The list is read-only, so add or set on it
     * throws UnsupportedOperationException.
     */
    public static final List<? extends PropertyField> propertyFields;
    static {
        propertyFields = Collections.unmodifiableList(Arrays.asList(new PropertyField[]{
            ShoppingListCellViewModelMeta.name,
            ShoppingListCellViewModelMeta.itemCount,
            ShoppingListCellViewModelMeta.favoriteButton,
            ShoppingListCellViewModelMeta.renameButton,
            ShoppingListCellViewModelMeta.deleteButton,
            ShoppingListCellViewModelMeta.tapAction,
            ShoppingListCellViewModelMeta.identifier
        }));
    }

    /**
     * Every instance shares the one static list; only the model and the two boolean flags differ
     * per instance.
     */
    public ShoppingListCellViewModelMeta(ShoppingListCellViewModelBase modelIn, boolean attached, boolean cloned) {
        super(modelIn, attached, cloned, propertyFields);
    }
}
