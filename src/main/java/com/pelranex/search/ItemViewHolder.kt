/*
 * Abstract base for the filter list view holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.pelranex.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
