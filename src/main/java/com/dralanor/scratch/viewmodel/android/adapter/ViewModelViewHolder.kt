/*
 * Holds a data binding and uses its root view as the row's view.
 */
package com.dralanor.scratch.viewmodel.android.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ViewModelViewHolder<V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
