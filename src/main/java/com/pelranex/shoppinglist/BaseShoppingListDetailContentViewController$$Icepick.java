/*
 * Saves the controller's shoppingListDetailViewData into an Android Bundle as a serializable value
 * and reads it back on restore, through an Icepick helper whose keys are prefixed with this
 * class's name. save writes the superclass state first, while restore assigns the field first and
 * then restores the superclass. A null bundle skips the whole restore.
 */
package com.pelranex.shoppinglist;

import android.os.Bundle;

import com.pelranex.controller.viewdata.ShoppingListDetailViewData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseShoppingListDetailContentViewController$$Icepick <T extends BaseShoppingListDetailContentViewController> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.pelranex.shoppinglist.BaseShoppingListDetailContentViewController$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.shoppingListDetailViewData = (ShoppingListDetailViewData) H.getSerializable(state, "shoppingListDetailViewData");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "shoppingListDetailViewData", target.shoppingListDetailViewData);
  }
}
