/*
 * Builds an editable shopping-list cell from ShoppingListViewData. build stores the data and sets
 * the name text field and a pluralized item-count label in one transaction. The name field starts
 * disabled. Once it has been enabled, a return-key tap or a loss of focus runs completeRename.
 * That method either sends a non-blank new name to the InputAction set through setRenameAction or
 * restores the stored name. The stored data also answers getIdentifier and hasEqualContent.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModelBase;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListCellViewModelImpl extends ShoppingListCellViewModelBase implements ViewModelFactory<ShoppingListCellViewModel, ShoppingListViewData> {
  /**
   * Passed to the name field as its maximumLength.
   */
  public static final int NAME_MAXIMUM_LENGTH = 30;

  private @Nonnull final LocalizedStringSource stringSource;
  private @Nonnull ShoppingListViewData shoppingListViewData;
  /**
   * Null until setRenameAction is called. While it is null, completeRename leaves the field
   * untouched and still enabled.
   */
  private @Nullable InputAction<String> renameAction;

  public ShoppingListCellViewModelImpl(@Nonnull LocalizedStringSource stringSource) {
    this.stringSource = stringSource;

    applyDefaults();
  }

  @Override
  public ShoppingListCellViewModelImpl build(ShoppingListViewData shoppingListViewData) {
    this.shoppingListViewData = shoppingListViewData;

    // Only name and itemCount are set here; the other fields keep whatever applyDefaults gave
    // them.
    startTransaction()
        .name(buildNameField(shoppingListViewData.getName()))
        .itemCount(buildItemCountLabel(shoppingListViewData.getItemCount()))
        .apply();

    return this;
  }

  private FocusableTextFieldViewModel buildNameField(final String name) {
    // One action object serves both the return key and focus loss. The cell passed in here is the
    // one perform receives back.
    final ActionImpl action = new ActionImpl<ShoppingListCellViewModelImpl>(this) {
      @Override
      protected void perform(@Nonnull ShoppingListCellViewModelImpl shoppingListCellViewModel) {
        shoppingListCellViewModel.completeRename();
      }
    };

    return FocusableTextFieldViewModelBase.builder()
        .text(name)
        .returnKeyType(ReturnKeyType.DONE)
        .returnKeyTapped(action)
        .focusLost(action)
        .isEnabled(false)
        .maximumLength(NAME_MAXIMUM_LENGTH)
        .build();
  }

  private void completeRename() {
    // The cast holds because buildNameField always creates the name field through
    // FocusableTextFieldViewModelBase.
    final FocusableTextFieldViewModelBase nameField = (FocusableTextFieldViewModelBase) getName();

    // The field is disabled before anything else so the rename runs once. If the return key is
    // tapped and focus is then lost, the second call finds the field disabled and stops.
    if (nameField.isEnabled() && renameAction != null) {
      nameField.setIsEnabled(false);

      // A blank entry such as "   " is not sent. Instead, the field's text is reset to the name
      // held in the stored data.
      if (SCRATCHStringUtils.isNotBlank(nameField.getText())) {
        renameAction.perform(SCRATCHStringUtils.defaultString(getName().getText()));
      } else {
        getName().setText(shoppingListViewData.getName());
      }
    }
  }

  private LabelViewModel buildItemCountLabel(int itemCount) {
    // Counts above 1 use SHOPPING_LIST_ITEMS_COUNT_MANY, and all others use
    // SHOPPING_LIST_ITEMS_COUNT_ONE. So 3 gives MANY with "3", while 1 and 0 both give ONE.
    return buildLabel(stringSource.get(itemCount > 1 ? LocalizedString.SHOPPING_LIST_ITEMS_COUNT_MANY : LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ONE, String.valueOf(itemCount)));
  }

  private LabelViewModelBase buildLabel(String text) {
    // The label is hidden when the formatted text is blank.
    return LabelViewModelBase.builder()
        .text(text)
        .isHidden(SCRATCHStringUtils.isBlank(text))
        .build();
  }

  @Override
  public @Nonnull Object getIdentifier() {
    // Comes from the data stored by build, which must run first.
    return shoppingListViewData.getIdentifier();
  }

  @Override
  public boolean hasEqualContent(@Nonnull Object other) {
    // Compares the stored data's name, favorite flag and item count; the identifier is left out of
    // the content comparison.
    return other instanceof ShoppingListCellViewModelImpl &&
        Objects.equals(shoppingListViewData.getName(), (((ShoppingListCellViewModelImpl) other).shoppingListViewData).getName()) &&
        shoppingListViewData.isFavorite() == (((ShoppingListCellViewModelImpl) other).shoppingListViewData).isFavorite() &&
        Objects.equals(shoppingListViewData.getItemCount(), (((ShoppingListCellViewModelImpl) other).shoppingListViewData).getItemCount());
  }

  /**
   * The action can be replaced or cleared at any time, since completeRename reads it only when a
   * rename finishes.
   */
  public void setRenameAction(@Nullable InputAction<String> renameAction) {
    this.renameAction = renameAction;
  }
}
