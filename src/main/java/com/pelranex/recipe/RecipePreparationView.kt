/*
 * A FrameLayout that inflates the recipe preparation layout and binds a RecipeQuickInfoViewModel
 * to it. It shows itself only when a model is given and that model is not hidden. Every model
 * update also makes sure the binding holds a theme, using the default theme when none has been
 * set.
 */
package com.pelranex.recipe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.R
import com.pelranex.databinding.RecipePreparationDetailBinding
import com.pelranex.extensions.setVisible
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfoViewModel

@ItchInjectable
class RecipePreparationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init; the inflated layout is attached to this view.
     */
    private val binding: RecipePreparationDetailBinding


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.recipe_preparation_detail, this, true)
    }

    /**
     * A null model hides the view but leaves the model that was bound before.
     */
    fun setViewModel(recipeViewModel: RecipeQuickInfoViewModel?) {
        if (recipeViewModel != null) {
            binding.viewModel = recipeViewModel
            setVisible(!recipeViewModel.isHidden)
        } else {
            setVisible(false)
        }

        // Applies the current theme again, so the default theme is installed the first time and an
        // existing theme stays as it is.
        setTheme(binding.theme)
    }

    fun setTheme(theme: QuickInfoTheme?) {
        // If theme is null, a new DEFAULT QuickInfoTheme is built from this view's context.
        binding.theme = theme ?: QuickInfoTheme(context, QuickInfoThemeEnum.DEFAULT)
    }
}
