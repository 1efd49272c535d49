/*
 * Saves and restores the recipe screen's loaded RecipeViewData and its underlay state, so a
 * recreated activity can skip refetching and keep the header color. save writes the superclass
 * state first. restore reads this class's keys first and ignores a null bundle entirely.
 */
package com.pelranex.recipe;

import android.os.Bundle;

import com.pelranex.controller.viewdata.RecipeViewData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseRecipeDetailActivity$$Icepick<T extends BaseRecipeDetailActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H =
      new Injector.Helper("com.pelranex.recipe.BaseRecipeDetailActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // RecipeViewData goes through the Bundle as a Serializable, so it and everything it holds must
    // be serializable.
    target.recipeViewData = (RecipeViewData) H.getSerializable(state, "recipeViewData");
    target.underlayIsBlack = H.getBoolean(state, "underlayIsBlack");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "recipeViewData", target.recipeViewData);
    H.putBoolean(state, "underlayIsBlack", target.underlayIsBlack);
  }
}
