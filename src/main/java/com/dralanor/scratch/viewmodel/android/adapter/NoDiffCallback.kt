/*
 * Makes a ListAdapter treat every item in each new list as different, so submitting a list redraws
 * every row.
 */
package com.dralanor.scratch.viewmodel.android.adapter

import androidx.recyclerview.widget.DiffUtil

import com.dralanor.scratch.viewmodel.ViewModel

class NoDiffCallback<VM : ViewModel> : DiffUtil.ItemCallback<VM>() {
    override fun areItemsTheSame(
        oldItem: VM,
        newItem: VM,
    ): Boolean = false

    override fun areContentsTheSame(
        oldItem: VM,
        newItem: VM,
    ): Boolean = false
}
