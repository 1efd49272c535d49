/*
 * Describes the placeholder cell's seven properties as PropertyField constants and hands them to
 * SCRATCHBaseModelMeta as one fixed list, together with the model and its two update flags. Each
 * constant pairs a property name and its type with the names of its getter and setter.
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

public class PlaceHolderShoppingListCellViewModelMeta extends SCRATCHBaseModelMeta<PlaceHolderShoppingListCellViewModelBase> {
  /**
   * The getter and setter names are plain strings, so the compiler does not check them against the
   * model's methods. Renaming an accessor means updating its string here.
   */
  public static final PropertyField<FocusableTextFieldViewModel> name = new PropertyField<FocusableTextFieldViewModel>("name", "getName", "setName", FocusableTextFieldViewModel.class);
  public static final PropertyField<LabelViewModel> itemCount = new PropertyField<LabelViewModel>("itemCount", "getItemCount", "setItemCount", LabelViewModel.class);
  public static final PropertyField<ButtonViewModel> favoriteButton = new PropertyField<ButtonViewModel>("favoriteButton", "getFavoriteButton", "setFavoriteButton", ButtonViewModel.class);
  public static final PropertyField<ButtonViewModel> renameButton = new PropertyField<ButtonViewModel>("renameButton", "getRenameButton", "setRenameButton", ButtonViewModel.class);
  public static final PropertyField<ButtonViewModel> deleteButton = new PropertyField<ButtonViewModel>("deleteButton", "getDeleteButton", "setDeleteButton", ButtonViewModel.class);
  public static final PropertyField<ItemAction> tapAction = new PropertyField<ItemAction>("tapAction", "getTapAction", "setTapAction", ItemAction.class);
  /**
   * identifier is typed as Object, so any value can serve as the cell's identifier.
   */
  public static final PropertyField<Object> identifier = new PropertyField<Object>("identifier", "getIdentifier", "setIdentifier", Object.class);

  /**
   * The list is made unmodifiable because this static list is shared by every meta instance. Its
   * order is the order in which the fields reach the base class.
   */
  public static final List<? extends PropertyField> propertyFields = Collections.unmodifiableList(Arrays.asList(
      name,
      itemCount,
      favoriteButton,
      renameButton,
      deleteButton,
      tapAction,
      identifier));

  /**
   * sendUnchangedFields and renderFullUpdates are passed through unchanged; this class adds only
   * the field list.
   */
  public PlaceHolderShoppingListCellViewModelMeta(PlaceHolderShoppingListCellViewModelBase model, boolean sendUnchangedFields, boolean renderFullUpdates) {
    super(model, sendUnchangedFields, renderFullUpdates, propertyFields);
  }
}
