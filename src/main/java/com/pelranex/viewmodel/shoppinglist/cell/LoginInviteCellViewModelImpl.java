/*
 * Fills the login invite cell with fixed content. The constructor builds the sign-in button with a
 * localised title. build() then puts the icon, title, description and that button into the fields
 * in one transaction. The button is also kept in a field, so setSignInButtonTapAction sets the tap
 * action on the same instance the cell exposes.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;

import javax.annotation.Nonnull;

public class LoginInviteCellViewModelImpl extends LoginInviteCellViewModelBase {

    private static final String LOGIN_INVITE_CELL_IDENTIFIER = "LOGIN_INVITE_CELL_IDENTIFIER";

    private final @Nonnull LocalizedStringSource stringSource;
    @Nonnull private final ButtonViewModelBase signInButton;


    public LoginInviteCellViewModelImpl(@Nonnull LocalizedStringSource stringSource) {
        super();
        this.stringSource = stringSource;
        this.signInButton = ButtonViewModelBase.builder()
                .title(stringSource.get(LocalizedString.SHOPPING_LIST_LOGIN_INVITE_SIGN_IN_BUTTON))
                .build();
    }

    /**
     * The constructor sets no fields, so this must run before they are read. Each call opens a new
     * transaction and puts new icon and label view models.
     */
    public LoginInviteCellViewModelImpl build() {
        startTransaction()
                .icon(ImageViewModelBase.builder()
                        .imageResource(PelranexImageResource.ICON_LIST_LOGIN_INVITE)
                        .build())
                .title(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.SHOPPING_LIST_LOGIN_INVITE_TITLE))
                        .build())
                .description(LabelViewModelBase.builder()
                        .text(stringSource.get(LocalizedString.SHOPPING_LIST_LOGIN_INVITE_DESCRIPTION))
                        .build())
                .signInButton(signInButton)
                .apply();
        return this;
    }

    public void setSignInButtonTapAction(Action action) {
        signInButton.setTap(action);
    }

    /**
     * Compares class only: any other LoginInviteCellViewModelImpl counts as equal content,
     * whatever its strings or button.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return other instanceof  LoginInviteCellViewModelImpl;
    }

    /**
     * Returns a constant instead of the stored identifier, which build() never sets. As a result,
     * validateNonnull's identifier check passes and every instance shares one identifier.
     */
    @Override
    public @Nonnull Object getIdentifier() {
        return LOGIN_INVITE_CELL_IDENTIFIER;
    }
}
