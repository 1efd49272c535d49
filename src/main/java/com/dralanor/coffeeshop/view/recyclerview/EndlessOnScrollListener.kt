/*
 * Triggers paging for a RecyclerView list. It calls onLoadMore once the last item comes within
 * visibleItemCountThreshold of the first visible position. It then waits for the adapter's item
 * count to grow past the count it last recorded before it will call again.
 */
package com.dralanor.coffeeshop.view.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessOnScrollListener(private val visibleItemCountThreshold: Int = 5, private val onLoadMore: () -> Unit) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
        // The layout manager must be a LinearLayoutManager or a subclass of it, because any other
        // type makes this cast throw.
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && totalItemCount < previousTotal) {
            previousTotal = totalItemCount
        }
        // With a threshold of 5, a list of 20 items with 6 attached children and a first visible
        // position of 9 gives 14 <= 14, so a load starts.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleItemCountThreshold) {
            onLoadMore()
            loading = true
        }
    }

    fun reset() {
        previousTotal = 0
    }
}
