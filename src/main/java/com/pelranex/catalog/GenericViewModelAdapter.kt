/*
 * Shows a list of view models in a RecyclerView, inflating every row from a single layout resource
 * and binding each row's model through a data-binding variable. Assigning a new list does not
 * notify the adapter, so callers must refresh it afterwards.
 */
package com.pelranex.catalog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.scratch.viewmodel.ViewModel

open class GenericViewModelAdapter(var layoutId: Int) : RecyclerView.Adapter<GenericViewModelAdapter.ViewHolder<out ViewDataBinding>>() {

    var list = emptyList<ViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        val model = list[position]
        // Sets binding variable id 2 to the model, so the layoutId layout must declare a variable
        // with that id; executePendingBindings applies it at once so a recycled row does not
        // briefly show its previous model.
        holder.binding.setVariable(2, model)
        holder.binding.executePendingBindings()
    }

    inner class ViewHolder<out V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
}
