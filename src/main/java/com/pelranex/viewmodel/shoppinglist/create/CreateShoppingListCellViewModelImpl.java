/*
 * Builds the concrete create-list cell: build creates a text input for the list name, stores it
 * through a transaction and returns this same object as the cell. The underlying
 * TextFieldViewModelBase is kept in a field, and the enabled state and return-key action are read
 * from and written to it directly instead of the model's field store. Because that field is null
 * until build runs, build must come before isEnabled, setIsEnabled or setOnTapReturnAction. The
 * identifier is one fixed string for every instance.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.textfield.ReturnKeyType;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.textfield.TextInputViewModel;
import com.pelranex.viewmodel.textfield.TextInputViewModelImpl;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class CreateShoppingListCellViewModelImpl extends CreateShoppingListCellViewModelBase implements ViewModelFactory<CreateShoppingListCellViewModel, Object> {
    static final String CREATE_SHOPPING_LIST_CELL_IDENTIFIER = "CREATE_SHOPPING_LIST_CELL_IDENTIFIER";

    @Nonnull
    private final LocalizedStringSource stringSource;

    @Nonnull
    private final ViewModelsFactory viewModelFactory;

    private TextFieldViewModelBase textFieldViewModelBase;

    public CreateShoppingListCellViewModelImpl(final LocalizedStringSource stringSource,
                                               final ViewModelsFactory viewModelFactory) {
        this.stringSource = stringSource;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public CreateShoppingListCellViewModel build(@Nonnull Object props) {
        startTransaction()
                .name(buildNameTextField())
                .apply();
        return this;
    }

    private TextInputViewModelImpl buildNameTextField() {
        // Configures an empty field with a localized placeholder, an add-list icon, a Done return
        // key and a limit of 30 characters.
        textFieldViewModelBase = TextFieldViewModelBase.builder()
                .placeholderText(stringSource.get(LocalizedString.SHOPPING_LIST_CREATE_NEW_LIST))
                .text("")
                .startImage(PelranexImageResource.ICON_LIST_ADD)
                .returnKeyType(ReturnKeyType.DONE)
                .maximumLength(30)
                .build();

        TextInputViewModel.Context context = new TextInputViewModel.Context().withTextField(textFieldViewModelBase);
        // The factory result is cast to TextInputViewModelImpl, so a factory that returns another
        // implementation fails here with a ClassCastException.
        return (TextInputViewModelImpl) viewModelFactory.getViewModel(TextInputViewModel.class, TextInputViewModel.Context.class, context);
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        // Content equality means the same name text, compared with Objects.equals so that two null
        // texts match. Anything that is not a CreateShoppingListCellViewModelImpl never matches.
        if (other instanceof CreateShoppingListCellViewModelImpl) {
            CreateShoppingListCellViewModelImpl otherViewModel = (CreateShoppingListCellViewModelImpl) other;
            return Objects.equals(getName().getText(), otherViewModel.getName().getText());
        }
        return false;
    }

    public void setOnTapReturnAction(ActionImpl onTapReturnAction) {
        textFieldViewModelBase.setReturnKeyTapped(onTapReturnAction);
    }

    @Nonnull
    @Override
    public Boolean isEnabled() {
        return textFieldViewModelBase.isEnabled();
    }

    @Override
    public void setIsEnabled(@Nonnull Boolean value) {
        textFieldViewModelBase.setIsEnabled(value);
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return CREATE_SHOPPING_LIST_CELL_IDENTIFIER;
    }
}
