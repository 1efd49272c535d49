package com.pelranex.shared.views.loopingviewpager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for LoopingViewPager. When infinite, it adds a copy of the last item before the
 * first and a copy of the first item after the last, so the pager can jump between the copies and
 * the real items without the user seeing an end.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = new ArrayList<>(itemList);
        this.isInfinite = isInfinite;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = new ArrayList<>(itemList);
        notifyDataSetChanged();
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    /**
     * The number of real items, without the two copies.
     */
    public int getListCount() {
        return itemList.size();
    }

    @Override
    public int getCount() {
        int count = itemList.size();
        // One item needs no looping.
        return isInfinite && count > 1 ? count + 2 : count;
    }

    /**
     * Maps a pager position to the index of its item in itemList.
     */
    protected int getListPosition(int position) {
        int count = itemList.size();
        if (!isInfinite || count <= 1) {
            return position;
        }
        if (position == 0) {
            return count - 1;
        }
        if (position == count + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
