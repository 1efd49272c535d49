/*
 * Marks placeholder cells as a kind of shopping list cell, adding no members.
 */
package com.pelranex.viewmodel.shoppinglist.cell;

public abstract class PlaceHolderShoppingListCellViewModel extends ShoppingListCellViewModel {

}
