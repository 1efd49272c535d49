/*
 * Shows a filter list in a RecyclerView with section, radio button and checkbox rows. Setting
 * filters subscribes to its items on the UI thread, and each non-null list replaces viewModels,
 * which refreshes the whole list. Each view model's runtime class picks the view type, and the
 * view type picks the layout and holder. Binding then casts the view model back to its cell type.
 * All subscriptions live in one manager that cancel swaps for a fresh one, so only the latest
 * filters feed the list.
 */
package com.pelranex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.ViewModel
import com.pelranex.R
import com.pelranex.viewmodel.grocery.filtering.FilterCheckboxCellViewModel
import com.pelranex.viewmodel.grocery.filtering.FilterRadioButtonCellViewModel
import com.pelranex.viewmodel.grocery.filtering.FilterSectionCellViewModel
import com.pelranex.viewmodel.grocery.filtering.FiltersViewModel
import com.pelranex.viewmodel.grocery.filtering.FiltersViewModelMeta

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is a var because cancel replaces it, and subscriptions made after a cancel go into the
     * new manager.
     */
    private var subscriptionManager = SCRATCHSubscriptionManager()

    var filters: FiltersViewModel? = null
        set(value) {
            field = value
            // Cancelling before subscribing again stops the previous FiltersViewModel from
            // overwriting viewModels. Setting null only stops updates and leaves the current list
            // on screen.
            cancel()
            value?.run {
                observeOne(FiltersViewModelMeta.items)
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe(subscriptionManager) { viewModels ->
                        viewModels?.run {
                            // The this is qualified because inside run the receiver is the emitted
                            // list.
                            this@FilterAdapter.viewModels = this
                        }
                    }
            }
        }

    var viewModels: List<ViewModel> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn, since no diff between the old and new list is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            TYPE_SECTION -> createSectionViewHolder(parent)
            TYPE_RADIOBUTTON -> createRadioButtonViewHolder(parent)
            TYPE_CHECKBOX -> createCheckboxViewHolder(parent)
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An entry of any other class throws, so items must hold only these three cell types.
        return when (viewModels[position]) {
            is FilterSectionCellViewModel -> TYPE_SECTION
            is FilterRadioButtonCellViewModel -> TYPE_RADIOBUTTON
            is FilterCheckboxCellViewModel -> TYPE_CHECKBOX
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holder class and item class line up because both come from the same type codes. A
        // mismatch would fail the cast.
        when (viewHolder) {
            is SectionViewHolder -> viewHolder.bind(viewModels[position] as FilterSectionCellViewModel)
            is RadioButtonViewHolder -> viewHolder.bind(viewModels[position] as FilterRadioButtonCellViewModel)
            is CheckboxViewHolder -> viewHolder.bind(viewModels[position] as FilterCheckboxCellViewModel)
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    private fun createSectionViewHolder(parent: ViewGroup): SectionViewHolder =
        SectionViewHolder(
            inflateWithDataBinding(
                parent,
                R.layout.item_filter_section
            )
        )

    private fun createRadioButtonViewHolder(parent: ViewGroup): RadioButtonViewHolder =
        RadioButtonViewHolder(
            inflateWithDataBinding(
                parent,
                R.layout.item_radiobutton
            )
        )

    private fun createCheckboxViewHolder(parent: ViewGroup): CheckboxViewHolder =
        CheckboxViewHolder(
            inflateWithDataBinding(
                parent,
                R.layout.item_checkbox
            )
        )

    private fun <T : ViewDataBinding> inflateWithDataBinding(
        parent: ViewGroup,
        @LayoutRes layoutRes: Int
    ): T {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutRes,
            parent,
            false
        )
    }

    /**
     * When filters are updated, we don't want previous edits to still propagate. Hence why this
     * exist to unsubscribe
     */
    fun cancel() {
        subscriptionManager.cancel()
        subscriptionManager = SCRATCHSubscriptionManager()
    }
}

private const val TYPE_SECTION = 0
private const val TYPE_RADIOBUTTON = 1
private const val TYPE_CHECKBOX = 2
