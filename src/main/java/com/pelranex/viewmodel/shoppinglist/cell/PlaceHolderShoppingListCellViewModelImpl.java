/*
 * Builds a placeholder shopping-list cell from ShoppingListViewData. build stores the data, then
 * sets a disabled name field, an item-count label and a favorite button in one transaction, which
 * startTransaction() opens and apply() commits. getIdentifier also reads the stored data, so build
 * must run before the identifier is read. hasEqualContent treats any two instances of this class
 * as equal in content, whatever data each was built from.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel;
import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModelBase;

import javax.annotation.Nonnull;

public class PlaceHolderShoppingListCellViewModelImpl extends PlaceHolderShoppingListCellViewModelBase implements ViewModelFactory<PlaceHolderShoppingListCellViewModel, ShoppingListViewData> {

    private @Nonnull
    final LocalizedStringSource stringSource;
    private @Nonnull ShoppingListViewData shoppingListViewData;

    /**
     * The string source is kept for formatting the item count. applyDefaults() runs once here,
     * before any build call can set fields.
     */
    public PlaceHolderShoppingListCellViewModelImpl(@Nonnull LocalizedStringSource stringSource) {
        this.stringSource = stringSource;

        applyDefaults();
    }

    @Override
    public PlaceHolderShoppingListCellViewModelImpl build(ShoppingListViewData shoppingListViewData) {
        // The data is kept after build because getIdentifier reads from it later.
        this.shoppingListViewData = shoppingListViewData;

        startTransaction()
                .name(buildNameField(shoppingListViewData.getName()))
                .itemCount(buildItemCountLabel(shoppingListViewData.getItemCount()))
                .favoriteButton(buildFavoriteButton(shoppingListViewData.isFavorite()))
                .apply();

        return this;
    }

    /**
     * The name is shown as text only. The field is built disabled, with no actions attached.
     */
    private FocusableTextFieldViewModel buildNameField(String name) {
        return FocusableTextFieldViewModelBase.builder()
                .text(name)
                .isEnabled(false)
                .build();
    }

    private LabelViewModel buildItemCountLabel(int itemCount) {
        // Always formats with the SHOPPING_LIST_ITEMS_COUNT_ONE string and passes the count as
        // text, so 5 is passed as "5".
        return buildLabel(stringSource.get(LocalizedString.SHOPPING_LIST_ITEMS_COUNT_ONE, String.valueOf(itemCount)));
    }

    /**
     * The label is hidden whenever the formatted text is blank.
     */
    private LabelViewModelBase buildLabel(String text) {
        return LabelViewModelBase.builder()
                .text(text)
                .isHidden(SCRATCHStringUtils.isBlank(text))
                .build();
    }

    /**
     * Selection follows the favorite flag, while the image stays ICON_LIST_FAVORITE_OFF in both
     * states.
     */
    private ButtonViewModel buildFavoriteButton(boolean isFavorite) {
        return ButtonViewModelBase.builder()
                .isSelected(isFavorite)
                .imageResource(PelranexImageResource.ICON_LIST_FAVORITE_OFF)
                .build();
    }

    @Override
    public @Nonnull
    Object getIdentifier() {
        return shoppingListViewData.getIdentifier();
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        // Only the runtime type is checked, so any two placeholders count as equal in content
        // regardless of their data.
        return other instanceof PlaceHolderShoppingListCellViewModelImpl;
    }
}
