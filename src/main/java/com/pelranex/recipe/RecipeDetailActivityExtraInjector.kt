/*
 * Copies intent extras into a RecipeDetailActivity's fields. recipeId and source are required and
 * throw IllegalStateException when missing; shareUrl is optional and keeps its null default. Each
 * value is cast to its field type, so an extra of the wrong type throws ClassCastException.
 */
package com.pelranex.recipe

import com.f2prateek.dart.Dart
import com.pelranex.service.analytics.RecipeTapSource

open class `RecipeDetailActivity$$ExtraInjector` {
  companion object {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: RecipeDetailActivity, source: Any) {

      finder.getExtra(source, "recipeId")?.let {
        target.recipeId = it as String
      } ?: throw IllegalStateException("Required extra with key 'recipeId' for field 'recipeId' was not found. If this extra is optional add '@Nullable' annotation.")

      finder.getExtra(source, "shareUrl")?.let {
        target.shareUrl = it as String
      }

      finder.getExtra(source, "source")?.let {
        target.source = it as RecipeTapSource
      } ?: throw IllegalStateException("Required extra with key 'source' for field 'source' was not found. If this extra is optional add '@Nullable' annotation.")
    }
  }
}
