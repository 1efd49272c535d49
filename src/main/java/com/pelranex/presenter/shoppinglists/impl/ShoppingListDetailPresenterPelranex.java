/*
 * Fulfils the ShoppingListDetailPresenter contract with a presenter that keeps only the dispatch
 * queue. Substitution, comment and checkout requests each call
 * BannerHelper.throwUnsupportedOperation, and no footer presenter is supplied.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter;
import com.pelranex.util.BannerHelper;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ShoppingListDetailPresenterPelranex extends PresenterImpl<ShoppingListDetailPresenter.Listener> implements ShoppingListDetailPresenter {

    public ShoppingListDetailPresenterPelranex(SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchQueue);
    }

    @Override
    public void setItemSubstitution(@Nonnull ShoppingListItemViewData itemViewData, @Nonnull SubstitutionOptionViewData substitutionOption) {
        BannerHelper.throwUnsupportedOperation();
    }

    @Override
    public void setItemComment(@Nonnull ShoppingListItemViewData itemViewData, @Nullable String comment) {
        BannerHelper.throwUnsupportedOperation();
    }

    @Override
    public void startCheckout() {
        BannerHelper.throwUnsupportedOperation();
    }

    @Override
    public ShoppingCartFooterPresenter getFooterPresenter() {
        // Callers receive null here instead of a footer presenter, so code that uses the footer
        // must check for null.
        return null;
    }
}
