/*
 * Binds the recipe-of-the-week cell and picks a quick-info theme from the device type. Taps on the
 * root view and on the tablet see-recipe button both go through recipeClick. recipeClick uses the
 * binding's top-level image as the shared element when there is one. Otherwise it uses the tablet
 * content's image, together with its overlay paired with the name "overlay".
 */
package com.pelranex.shared.adapter.viewholders

import androidx.core.util.Pair

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase
import com.pelranex.databinding.ItemRecipeOfTheWeekBinding
import com.pelranex.recipe.QuickInfoTheme
import com.pelranex.recipe.QuickInfoThemeEnum
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel

class RecipeOfTheWeekViewHolder(private val binding: ItemRecipeOfTheWeekBinding) :  ItemViewHolder(binding.root) {
    fun bind(viewModel: RecipeOfTheWeekViewModel) {
        // The button's own tap is dropped; clicks go through recipeClick instead
        (viewModel.seeRecipeButton as? ButtonViewModelBase)?.tap = null
        binding.viewModel = viewModel

        // Tablets get HOME_PAGE, and every other device gets DEFAULT.
        binding.quickInfoTheme = QuickInfoTheme(binding.root.context, if(DeviceUtil.isTablet(binding.root.context)) QuickInfoThemeEnum.HOME_PAGE else QuickInfoThemeEnum.DEFAULT)
        // Pushes the view model and theme to the views now rather than on the next frame.
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            recipeClick(viewModel)
        }
        // The tablet content and its button are nullable in this binding, so this listener is
        // attached only when the layout has them.
        binding.recipeOfTheWeekContentTablet?.btnRecipeOfTheWeekSeeRecipe?.setOnClickListener{
            recipeClick(viewModel)
        }
    }

    private fun recipeClick(viewModel: RecipeOfTheWeekViewModel){
        val sharedElement : SharedElement
        if(binding.ivRecipeOfTheWeekImage != null) {
            sharedElement = SharedElement(binding.ivRecipeOfTheWeekImage!!)
        } else {
            val viewPair = Pair(binding.recipeOfTheWeekContentTablet.recipeOfTheWeekOverlay, "overlay")
            val elements = listOf(viewPair)
            sharedElement = SharedElement(binding.recipeOfTheWeekContentTablet?.ivRecipeOfTheWeekImage!!, elements)
        }
        viewModel.tapAction?.perform(sharedElement)
    }
}
