/*
 * Shows the numbers 0 through maxCount minus one as rows, with each row's position as its text,
 * and passes the tapped number to the listener. The click handler reads the number back from the
 * row's text. The divider is hidden on the last row only.
 */
package com.pelranex.shoppinglist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelranex.R;

public class ItemCountAdapter extends RecyclerView.Adapter<ItemCountAdapter.ItemViewHolder> {
    private int maxCount;
    private OnItemSelectedListener listener;

    public ItemCountAdapter(int count, OnItemSelectedListener listener) {
        this.maxCount = count;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.tv.setText(String.valueOf(position));
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value comes from the text currently shown rather than a captured position,
                // so a recycled holder reports what it displays now; position 3 shows "3" and
                // reports 3.
                int count = Integer.parseInt(holder.tv.getText().toString());
                listener.onItemSelected(count);
            }
        });
        // With maxCount 5 the last row is position 4, which loses its divider. The else branch
        // must reset VISIBLE because holders are reused across positions.
        if (position == maxCount - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return maxCount;
    }

    static public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv)
        TextView tv;
        @BindView(R.id.item_divider)
        View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(int count);
    }
}
