/*
 * Reads the launch extras into BaseRecipeDetailActivity. recipeId must be present or injection
 * throws IllegalStateException, while a missing shareUrl leaves that field unchanged. An extra of
 * another type fails with ClassCastException.
 */
package com.pelranex.recipe;

import com.f2prateek.dart.Dart;

public class BaseRecipeDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, BaseRecipeDetailActivity target, Object source) {
    Object value = finder.getExtra(source, "recipeId");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'recipeId' for field 'recipeId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.recipeId = (java.lang.String) value;
    value = finder.getExtra(source, "shareUrl");
    if (null != value) {
      target.shareUrl = (java.lang.String) value;
    }
  }
}
