/*
 * Tells ListAdapter how to diff cell view models: two items are the same cell when their
 * identifiers are equal, and unchanged when hasEqualContent returns true.
 */
package com.pelranex.shared.adapter

import androidx.recyclerview.widget.DiffUtil

import com.pelranex.viewmodel.ComparableViewModel

class ComparableViewModelDiffUtil : DiffUtil.ItemCallback<ComparableViewModel>() {
    override fun areItemsTheSame(firstModel: ComparableViewModel, secondModel: ComparableViewModel): Boolean {
        return firstModel.identifier == secondModel.identifier
    }

    override fun areContentsTheSame(firstModel: ComparableViewModel, secondModel: ComparableViewModel): Boolean {
        return firstModel.hasEqualContent(secondModel)
    }

}
