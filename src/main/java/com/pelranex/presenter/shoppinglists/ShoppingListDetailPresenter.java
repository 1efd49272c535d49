/*
 * Contract for the shopping list detail screen. The presenter starts checkout, exposes the footer
 * child presenter, and records each item's substitution and comment choices. Its Listener receives
 * navigation requests for native checkout, web checkout or the store selector. It also receives
 * the loading indicator state, whether comment and substitution fields are enabled, failure
 * messages and themed dialogs. Because the Listener extends the substitution look-up listener, one
 * view object serves both roles.
 */
package com.pelranex.presenter.shoppinglists;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.substitutions.SubstitutionLookUpListener;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ShoppingListDetailPresenter extends Presenter<ShoppingListDetailPresenter.Listener> {

    void startCheckout();

    @ObjectiveCName("footerPresenter")
    ShoppingCartFooterPresenter getFooterPresenter();

    @ObjectiveCName("updateItem:withSubstitution:")
    void setItemSubstitution(@Nonnull ShoppingListItemViewData item,
                             @Nonnull SubstitutionOptionViewData substitution);

    @ObjectiveCName("updateItem:withComment:")
    void setItemComment(@Nonnull ShoppingListItemViewData item, @Nullable String comment);

    public interface Listener extends SubstitutionLookUpListener {
        void navigateToNativeCheckout();

        /**
         * Receives the URL to open when checkout is done on the web instead of natively.
         */
        void navigateToWebCheckout(@Nonnull String url);

        void navigateToStoreSelector();

        @ObjectiveCName("setLoadingVisible:")
        void setLoadingVisible(boolean loadingVisible);

        @ObjectiveCName("setCommentFieldsEnabled:")
        void setCommentFieldsEnabled(boolean commentFieldsEnabled);

        @ObjectiveCName("setSubstitutionFieldsEnabled:")
        void setSubstitutionFieldsEnabled(boolean substitutionFieldsEnabled);

        @ObjectiveCName("didFailToInitiateCheckout:")
        void onFailedToInitiateCheckout(@Nonnull String errorMessage);

        @ObjectiveCName("didFailUpdatingShoppingList:")
        void onFailedUpdatingShoppingList(@Nonnull String errorMessage);

        @ObjectiveCName("showThemedDialog:")
        void showThemedDialog(@Nonnull ThemedPopupViewData theme);
    }
}
