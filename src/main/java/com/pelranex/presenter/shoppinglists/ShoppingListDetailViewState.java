/*
 * Serializable snapshot of whether item comment and substitution fields are enabled.
 */
package com.pelranex.presenter.shoppinglists;

import java.io.Serializable;

public interface ShoppingListDetailViewState extends Serializable {
    boolean isCommentFieldEnabled();

    boolean isSubstitutionFieldEnabled();
}
