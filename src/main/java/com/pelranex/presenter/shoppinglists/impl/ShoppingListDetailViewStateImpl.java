/*
 * Immutable holder of two flags, fixed at construction, that tell a shopping list detail view
 * whether its comment field and its substitution field are enabled; each getter returns its flag
 * unchanged.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.pelranex.presenter.shoppinglists.ShoppingListDetailViewState;

public class ShoppingListDetailViewStateImpl implements ShoppingListDetailViewState {
    private final boolean isCommentFieldEnabled;
    private final boolean isSubstitutionFieldEnabled;

    /**
     * Both fields are final and set only here, so an instance never changes after it is built.
     */
    public ShoppingListDetailViewStateImpl(boolean isCommentFieldEnabled, boolean isSubstitutionFieldEnabled) {
        this.isCommentFieldEnabled = isCommentFieldEnabled;
        this.isSubstitutionFieldEnabled = isSubstitutionFieldEnabled;
    }

    @Override
    public boolean isCommentFieldEnabled() {
        return isCommentFieldEnabled;
    }

    @Override
    public boolean isSubstitutionFieldEnabled() {
        return isSubstitutionFieldEnabled;
    }
}
