/*
 * Renders a recipe's nutrition table from a RecipeNutritionalFactsViewModel by filling two
 * containers in the inflated NutritionArrayBinding. One container holds a row per nutrient, each
 * with nested detail rows. The other holds a row per vitamin or mineral. setViewModel drives both
 * fills after binding the two column titles. Each fill clears its container first, so repeated
 * calls rebuild rather than append.
 */
package com.pelranex.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.scratch.viewmodel.android.LabelBindingAdapter
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel
import com.pelranex.databinding.ItemNutritionDetailBinding
import com.pelranex.databinding.ItemNutritionDetailGroupedBinding
import com.pelranex.databinding.ItemNutritionDetailGroupedTitleValueBinding
import com.pelranex.databinding.NutritionArrayBinding
import com.pelranex.util.check
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsItemViewModel
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel

class NutritionArray @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the
     * component is constructed.
     */
    private val binding = NutritionArrayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null view model returns without touching anything, so whatever rows were built by an
     * earlier call stay on screen.
     */
    fun setViewModel(viewModel: RecipeNutritionalFactsViewModel?) {
        if (viewModel != null) {
            LabelBindingAdapter().bind(binding.amountTitle, viewModel.amountTitle)
            LabelBindingAdapter().bind(binding.dailyValueTitle, viewModel.dailyValueTitle)

            inflateDetails(viewModel)
            inflateVitamins(viewModel)
        }
    }

    private fun inflateDetails(viewModel: RecipeNutritionalFactsViewModel) {
        // Clearing first keeps a second setViewModel call from stacking a new set of nutrient rows
        // under the old ones.
        binding.detailContainer.removeAllViews()

        viewModel.nutrients.forEachIndexed { index, nutritionalFactsDetailViewModel ->
            val binding =
                ItemNutritionDetailBinding.inflate(LayoutInflater.from(context), this, false)

            // Details are rendered in order until the first grouped one, which absorbs that detail
            // and every detail after it.
            for ((detailsIndex, model) in nutritionalFactsDetailViewModel.details.withIndex()) {
                // A grouped detail shows all remaining details as a single grouped view
                if (model.isGrouped.check()) {
                    // With five details and the first grouped one at index 2, details 0 and 1
                    // become single rows. Details 2 to 4 become one grouped view carrying the
                    // nutrient's detailsPercentage.
                    binding.itemDetailsContainer.addView(
                        createGroupedNutrients(
                            nutritionalFactsDetailViewModel.details.drop(detailsIndex),
                            nutritionalFactsDetailViewModel.detailsPercentage
                        )
                    )
                    // Stops the loop so the details already placed in the grouped view are not
                    // also added as single rows.
                    break
                }

                val itemBinding =
                    ItemNutritionDetailBinding.inflate(LayoutInflater.from(context), this, false)

                itemBinding.setViewModel(model)
                // Only the final detail of the list loses its separator, so a row placed just
                // before a grouped view keeps its separator.
                itemBinding.bottomTitleSeperator.setIsHidden(detailsIndex == nutritionalFactsDetailViewModel.details.lastIndex)
                binding.itemDetailsContainer.addView(itemBinding.root)
            }

            binding.setViewModel(nutritionalFactsDetailViewModel)
            // A nutrient with no details hides its bottom separator.
            binding.bottomSeperator.setIsHidden(nutritionalFactsDetailViewModel.details.isEmpty())
            // The separator under the nutrient title is hidden only for the last nutrient in the
            // list.
            binding.bottomTitleSeperator.setIsHidden(index == viewModel.nutrients.lastIndex)
            // The explicit this.binding is required because the local binding shadows the class
            // field inside this lambda.
            this.binding.detailContainer.addView(binding.root)
        }
    }

    private fun inflateVitamins(viewModel: RecipeNutritionalFactsViewModel) {
        binding.vitaminContainer.removeAllViews()

        // Each vitamin or mineral becomes one plain detail row; no separators are adjusted here.
        viewModel.vitaminsAndMinerals.forEach {
            val binding =
                ItemNutritionDetailBinding.inflate(LayoutInflater.from(context), this, false)

            binding.setViewModel(it)
            this.binding.vitaminContainer.addView(binding.root)
        }
    }

    private fun createGroupedNutrients(
        viewModelList: List<RecipeNutritionalFactsItemViewModel>,
        detailedPercentage: LabelViewModel
    ): View {

        val binding =
            ItemNutritionDetailGroupedBinding.inflate(LayoutInflater.from(context), this, false)

        // One percentage label is shown for the whole group, not one per item.
        LabelBindingAdapter().bind(binding.itemPercentage, detailedPercentage)

        binding.groupedContainer.removeAllViews()

        viewModelList.forEach {
            val itemBinding = ItemNutritionDetailGroupedTitleValueBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            )

            // Each grouped item shows only its title and value labels.
            LabelBindingAdapter().bind(itemBinding.itemTitle, it.title)
            LabelBindingAdapter().bind(itemBinding.itemValue, it.value)

            binding.groupedContainer.addView(itemBinding.root)
        }

        return binding.root
    }

}
