/*
 * Hides a toolbar, keeping its layout space, once the list scrolls more than 64dp, and shows it
 * again when the offset drops below that.
 */
package com.pelranex.shared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;

public class HideToolbarScrollListener extends RecyclerView.OnScrollListener {

    private View toolbar;
    private int height;

    public HideToolbarScrollListener(View toolbar) {
        this.toolbar = toolbar;
        height = DimenUtils.getDensityPixels(toolbar.getContext(), 64);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The visibility checks make each change happen once per crossing; a toolbar set to GONE
        // elsewhere is left alone by both branches.
        if(recyclerView.computeVerticalScrollOffset() > height && toolbar.getVisibility() == View.VISIBLE){
            toolbar.setVisibility(View.INVISIBLE);
        }else if(recyclerView.computeVerticalScrollOffset() < height && toolbar.getVisibility() == View.INVISIBLE){
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
