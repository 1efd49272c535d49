/*
 * Wraps another RecyclerView adapter and passes each view-creation, binding, view-type, id, count
 * and attach/detach call straight to it, so the wrapper shows exactly the wrapped adapter's items.
 * The constructor copies the wrapped adapter's stable-id flag and registers an observer on it.
 * That observer repeats each change notification from the wrapper, so a RecyclerView attached to
 * the wrapper learns of changes announced by the wrapped adapter. getWrappedAdapter returns the
 * inner adapter unchanged.
 */
package com.dralanor.coffeeshop.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This simple adapter allow to properly call methods of a wrapped adapter.
 */
public class WrapperRecyclerAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter {

    private final T adapter;

    public WrapperRecyclerAdapter(T adapter) {
        // Copies the wrapped adapter's stable-id flag because getItemId returns its ids; a later
        // change to that flag on the wrapped adapter is not copied.
        super.setHasStableIds(adapter.hasStableIds());
        this.adapter = adapter;
        // Without this observer, notify calls made on the wrapped adapter would not reach whatever
        // observes the wrapper; nothing here unregisters it.
        this.adapter.registerAdapterDataObserver(new ForwardingDataSetObserver());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    /**
     * Get the wrapped adapter.
     * <br/><br/>
     * The wrapped adapter remain intact.
     * <br/><br/>
     *
     * @return the wrapped adapter
     */
    public T getWrappedAdapter() {
        return adapter;
    }

    /**
     * Each callback repeats the same change on the enclosing wrapper; positions pass through
     * unchanged because both adapters share one item numbering.
     */
    private class ForwardingDataSetObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            WrapperRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            WrapperRecyclerAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            WrapperRecyclerAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            WrapperRecyclerAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // notifyItemMoved takes no count, so only single-item moves are relayed; a move with
            // any other count throws instead of being forwarded.
            if (itemCount != 1) {
                throw new IllegalStateException("itemCount should be always 1  (actual: " + itemCount + ")");
            }

            WrapperRecyclerAdapter.this.notifyItemMoved(fromPosition, toPosition);
        }
    }
}
