/*
 * Requests further pages as the list is scrolled: each scroll event compares how far the first
 * visible item is from the end of the loaded items and, within ten items, calls onLoadMore with
 * the next page number. After a request, no new one is made until the item count grows beyond the
 * count recorded before it. reset returns the counters to their start so paging can begin again
 * from page one.
 */
package com.pelranex.search;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    private int previousTotal = 0;
    private boolean loading = false;
    private static final int VISIBLE_THRESHOLD = 10;
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    private int currentPage = 0;
    private int queryPageSize = 0;

    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager, int pageSize) {
        this.mLayoutManager = layoutManager;
        queryPageSize = pageSize;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // On the first scroll the page size is taken as the count already loaded, so a request
        // counts as finished only once the list grows past one page.
        if (previousTotal == 0) {
            previousTotal = queryPageSize;
        }

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLayoutManager.getItemCount();

        // For other layout managers firstVisibleItem keeps its previous value.
        if (mLayoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
        }

        // If a load adds no items, loading stays true and no further pages are requested until
        // reset.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: 40 items, 8 visible, first visible 22 gives 32 <= 32, so a page is requested;
        // at first visible 21 it does not, since 32 > 31. An empty list never triggers a load.
        if (!isLoading() && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)
                && totalItemCount != 0) {

            // The counter starts at 0, so the first request is for page 1.
            currentPage++;

            onLoadMore(currentPage);

            loading = true;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * previousTotal returns to 0 so the next scroll seeds it from the page size again.
     */
    public void reset() {
        currentPage = 0;
        loading = false;
        previousTotal = 0;
        firstVisibleItem = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
    }

}
