/*
 * Handles swipe and vertical drag for shopping-list rows through ItemTouchHelper, passing moves,
 * dismissals and drag ends to an ItemTouchHelperAdapter. One swipe background view sits behind the
 * rows and is resized, recoloured, positioned and faded during onChildDraw. The flags
 * swipingRight, animating and swipeBgNeedsResize carry that state between draw calls;
 * setInitialState() returns the background to the red delete look. Long-press drag is off, so a
 * drag starts only if ItemTouchHelper.startDrag is called elsewhere.
 */
package com.pelranex.shoppinglist;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;
import com.pelranex.shared.ItemTouchHelperAdapter;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

import javax.annotation.Nonnull;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Shared by every row; onChildDraw moves it to the row being swiped with setY.
     */
    private final View swipeBg;
    private final View ivDone;
    private final View ivDelete;
    private final ItemTouchHelperAdapter adapter;
    private final boolean canSwipeRight;
    private boolean swipingRight;
    /**
     * Starts true so the first draw sizes the background to the row.
     */
    private boolean swipeBgNeedsResize = true;
    /**
     * Set while a keyword or product row is dragged so clearView refreshes keywords once, when the
     * drag ends.
     */
    private boolean isMoving;
    private boolean animating;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, View swipeBg, boolean canSwipeRight) {
        this.swipeBg = swipeBg;
        this.adapter = adapter;
        // swipeBg must contain iv_delete and iv_done, or setInitialState() fails on a null view.
        this.ivDelete = swipeBg.findViewById(R.id.iv_delete);
        this.ivDone = swipeBg.findViewById(R.id.iv_done);
        this.canSwipeRight = canSwipeRight;
        setInitialState();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@Nonnull RecyclerView recyclerView, @Nonnull RecyclerView.ViewHolder viewHolder) {
        // Disable swipe when needed
        if (adapter.isSwipeDisabled(viewHolder)) {
            // Zero flags disable both drag and swipe for this holder.
            return makeMovementFlags(0, 0);
        }
        // Vertical drag; swipe to the start, and to the end only when allowed
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, canSwipeRight ? ItemTouchHelper.START | ItemTouchHelper.END : ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(@Nonnull RecyclerView recyclerView, @Nonnull RecyclerView.ViewHolder source, @Nonnull RecyclerView.ViewHolder target) {
        // Only keyword and product holders reach the adapter; returning false means
        // ItemTouchHelper treats the move as not done, while other holders return true.
        if (source instanceof AbstractShoppingListItemAdapter.KeywordViewHolder || source instanceof AbstractShoppingListItemAdapter.ProductViewHolder) {
            isMoving = true;
            adapter.onItemMove(source, target);
            return false;
        }
        return true;
    }

    @Override
    public void onSwiped(@Nonnull RecyclerView.ViewHolder viewHolder, int swipeDir) {
        isMoving = false;
        adapter.onItemDismiss(viewHolder.getAdapterPosition(), swipeDir);
        // The reset waits 500 ms so the background keeps its swipe look while the dismissed row
        // animates away.
        viewHolder.itemView.postDelayed(this::setInitialState, 500);

    }

    @Override
    public void clearView(@Nonnull RecyclerView recyclerView, @Nonnull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isMoving) {
            Log.d(this.getClass().getName(), "Updating keywords");
            adapter.refreshKeywords();
            isMoving = false;
        }
        // Any next swipe may be on a row of another height, so the next draw resizes again.
        swipeBgNeedsResize = true;
    }

    @Override
    public void onChildDraw(@Nonnull Canvas c, @Nonnull RecyclerView recyclerView, @Nonnull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (swipeBgNeedsResize) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) swipeBg.getLayoutParams();
            // Background height is the row height less 8 units from getDensityPixels, leaving a
            // gap against the row's edges.
            layoutParams.height = viewHolder.itemView.getHeight() - DimenUtils.getDensityPixels(recyclerView.getContext(), 8);
            swipeBg.setLayoutParams(layoutParams);
            swipeBgNeedsResize = false;
        }

        // Right swipe shows the "done" background, left swipe the "delete" one
        if (dX > 0) {
            // Recolouring happens only when the direction flips, not on every frame of the same
            // swipe.
            if (!swipingRight) {
                final int doneColor = adapter.getDoneColorForPosition(viewHolder.getAdapterPosition());
                swipingRight = true;
                swipeBg.setBackgroundColor(swipeBg.getContext().getResources().getColor(doneColor));
                ivDone.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.INVISIBLE);
            }
            // While the fade-out runs, alpha and visibility are left alone so the fade is not
            // undone.
            if (!animating) {
                swipeBg.setAlpha(1);
                swipeBg.setVisibility(View.VISIBLE);
            }
        } else if (dX < 0) {
            if (swipingRight) {
                swipingRight = false;
                swipeBg.setBackgroundColor(swipeBg.getContext().getResources().getColor(R.color.redSave));
                ivDone.setVisibility(View.INVISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
            }
            if (!animating) {
                swipeBg.setAlpha(1);
                swipeBg.setVisibility(View.VISIBLE);
            }
        }
        // Hide the background once the item is back at its original position
        if (dX == 0) {
            if (!animating) {
                swipeBg.setVisibility(View.INVISIBLE);
            }
            swipeBgNeedsResize = true;
        }
        // Once swiped fully to the far right, fade the background out
        if (dX == DimenUtils.getRealScreenWidth(swipeBg.getContext())) {
            if (!animating) {
                swipeBg.animate()
                        .alpha(0f)
                        .withEndAction(() -> {
                            animating = false;
                            swipeBgNeedsResize = true;
                        })
                        .setDuration(500);
                // Set right after starting the fade; the end action clears it 500 ms later.
                animating = true;
            }
        }
        // The background's top follows the row's top, offset by getDensityPixels(4) plus the
        // swipe_bg_top_margin dimension.
        swipeBg.setY(viewHolder.itemView.getTop() + (DimenUtils.getDensityPixels(swipeBg.getContext(), 4)) + swipeBg.getContext().getResources().getDimension(R.dimen.swipe_bg_top_margin));

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Resets to the left-swipe look: red background, delete icon shown, done icon hidden.
     */
    private void setInitialState() {
        swipingRight = false;
        animating = false;
        swipeBg.setBackgroundColor(swipeBg.getContext().getResources().getColor(R.color.redSave));
        ivDone.setVisibility(View.INVISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
    }
}
