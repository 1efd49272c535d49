/*
 * Contract between the cart footer view and its presenter. The view's listener receives the footer
 * rows, the action button's enabled state and the button title. A tap is handed to performAction,
 * which passes it up to the parent presenter through performFooterAction.
 */
package com.pelranex.presenter.shoppinglists;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.ChildPresenter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ShoppingCartFooterPresenter extends ChildPresenter<ShoppingCartFooterPresenter.Listener, ShoppingCartFooterPresenter.Parent> {
    /**
     * The action is delegated to the parent rather than handled here; see
     * Parent.performFooterAction.
     */
    void performAction();

    @ParametersAreNonnullByDefault
    interface Listener {
        @ObjectiveCName("displayTotals:")
        void displayTotals(@Nonnull List<ShoppingCartFooterLineViewData> shoppingCartFooterLineViewData);

        @ObjectiveCName("setActionButtonEnabled:")
        void setActionButtonEnabled(boolean enabled);

        @ObjectiveCName("setButtonTitle:")
        void setButtonTitle(@Nonnull String title);
    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        /**
         * Called when the footer's action button is triggered; the parent decides what that action
         * does.
         */
        void performFooterAction();
    }
}
