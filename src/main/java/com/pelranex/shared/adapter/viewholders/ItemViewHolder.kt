/*
 * A common base type for the list cell holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.pelranex.shared.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
