package com.pelranex.shared;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface to listen for a move or dismissal event from a {@link androidx.recyclerview.widget.ItemTouchHelper.Callback}.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Moves pass view holders; dismissals pass the adapter position and swipe direction.
     */
    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder destination);

    void onItemDismiss(int position, int direction);

    int getDoneColorForPosition(int position);

    boolean isSwipeDisabled(RecyclerView.ViewHolder viewHolder);

    void refreshKeywords();
}
