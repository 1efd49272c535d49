package com.pelranex.search

import androidx.recyclerview.widget.DiffUtil

import com.pelranex.viewmodel.grocery.filtering.SortOptionViewModel

/**
 * Each sort option keeps its row while it is the same view model: a bound view model updates its
 * radio button itself.
 */
class SortDiffCallback : DiffUtil.ItemCallback<SortOptionViewModel>() {
    override fun areItemsTheSame(oldItem: SortOptionViewModel, newItem: SortOptionViewModel): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: SortOptionViewModel, newItem: SortOptionViewModel): Boolean {
        return oldItem === newItem
    }
}
