/*
 * Binds each view model in a submitted list to a data-binding layout inside a RecyclerView.
 * getItemViewType asks the layout mapper for a layout resource id. RecyclerView passes that id
 * back as viewType to onCreateViewHolder, which inflates the layout. onBindViewHolder then sets
 * the item as the binding variable named by variableId.
 */
package com.dralanor.scratch.viewmodel.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.scratch.viewmodel.ViewModel

open class ViewModelAdapter<VM : ViewModel>(
    private var variableId: Int,
    diffCallback: DiffUtil.ItemCallback<VM>,
    private val layoutMapper: (VM) -> Int,
) : ListAdapter<VM, ViewModelAdapter<VM>.ViewHolder<out ViewDataBinding>>(diffCallback) {

    /**
     * Single-layout form: every item maps to the same layoutId.
     */
    constructor(
        @LayoutRes layoutId: Int,
        variableId: Int,
        diffCallback: DiffUtil.ItemCallback<VM>,
    ) : this(
        variableId = variableId,
        diffCallback = diffCallback,
        layoutMapper = {
            layoutId
        },
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder<ViewDataBinding> {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false,
            ),
        )
    }

    // We know the type is fine because of how we inflate the layout in onCreateViewHolder
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: ViewHolder<out ViewDataBinding>,
        position: Int,
    ) {
        (holder as ViewHolder<ViewDataBinding>).binding.apply {
            setVariable(variableId, getItem(position))
            // Applies the binding now instead of on the next frame, so the row holds its content
            // when RecyclerView measures it.
            executePendingBindings()
        }
    }

    /**
     * The view type is the layout id itself. NO_POSITION yields -1 rather than calling getItem
     * with an invalid index.
     */
    override fun getItemViewType(position: Int): Int = if (position != RecyclerView.NO_POSITION) layoutMapper(getItem(position)) else -1

    inner class ViewHolder<V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
}
