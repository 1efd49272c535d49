/*
 * Shows up to three search suggestions in a popup below an anchor view, inside a white elevated
 * box whose height is animated to fit the rows. The first populate call with suggestions builds
 * the views and waits for a layout pass to learn the anchor width and the height available. It
 * then calls populate again, and that call and later ones animate the height and refresh the
 * adapter. Touches in the strip above the box are passed on to the anchor, and an empty list
 * dismisses a visible popup.
 */
package com.pelranex.searchproducts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;

import java.util.List;

public class SearchSuggestionPopupWindow extends PopupWindow {

    private final OnSuggestionSelectedListener onSuggestionSelectedListener;
    private RecyclerView suggestionsRecyclerView;
    /**
     * Stays 0 until the first layout pass sets it, so any height computed before then is 0.
     */
    private int maxHeight;
    private FrameLayout frameLayout;
    private View anchor;
    private Context context;
    private SearchSuggestionsAdapter searchSuggestionsAdapter;

    public SearchSuggestionPopupWindow(Context context, View anchor, OnSuggestionSelectedListener onSuggestionSelectedListener) {
        super(context);
        this.context = context;
        this.onSuggestionSelectedListener = onSuggestionSelectedListener;
        this.anchor = anchor;

        // Outside touches are allowed and the keyboard stays usable while the popup is shown; the
        // background is transparent.
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Suggestions must be non-null, since isEmpty is called on the list after the trim below.
     */
    public void populate(final String searchTerm, List<String> suggestions) {
        if (suggestions != null && suggestions.size() > 3) {
            // A view over the caller's list, e.g. five items leave items 0, 1 and 2.
            suggestions = suggestions.subList(0, 3);
        }

        // Dismiss the popup when there are no suggestions left.
        if (suggestions.isEmpty() && isShowing()) {
            dismiss();
            // Only reached when isShowing is true, which means an earlier call built the adapter,
            // so it is non-null here.
            searchSuggestionsAdapter.setData(searchTerm, suggestions);
            return;
        }

        // An empty list while the popup is already hidden skips everything and does nothing.
        if (!suggestions.isEmpty()) {

            // Height of the rows, capped at the available height
            int desiredHeight = context.getResources().getDimensionPixelSize(R.dimen.suggestion_row_height) * suggestions.size();
            // E.g. with a 48px row height, three rows want 144px; if maxHeight is 100 the box gets
            // 100.
            int layoutHeight = Math.min(maxHeight, desiredHeight);
            if (suggestionsRecyclerView == null) {
                suggestionsRecyclerView = new RecyclerView(context);
                suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                suggestionsRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                frameLayout = new FrameLayout(context);
                frameLayout.setBackgroundColor(Color.WHITE);
                frameLayout.addView(suggestionsRecyclerView);
                // Kept invisible until a later call, with the max height known, makes it visible
                // and animates its height.
                frameLayout.setVisibility(View.INVISIBLE);
                frameLayout.setClickable(true);
                // Taps on the box outside the list rows dismiss the popup.
                frameLayout.setOnClickListener(v -> dismiss());

                searchSuggestionsAdapter = new SearchSuggestionsAdapter(context, onSuggestionSelectedListener);
                suggestionsRecyclerView.setAdapter(searchSuggestionsAdapter);
                // The window wraps its width and fills the parent's height; the box's own height
                // is animated inside it.
                setWindowLayoutMode(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                setContentView(frameLayout);

                frameLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                frameLayout.setClipToPadding(false);
                frameLayout.setElevation(DimenUtils.getDensityPixels(context, 5));

                // Once laid out, size the box to the anchor and populate again with the known max height
                List<String> finalSuggestions = suggestions;
                frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so it runs once; otherwise the layout changes below and
                        // the nested populate call would trigger it again.
                        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                        params.width = anchor.getMeasuredWidth();
                        params.topMargin = getTopMargin();
                        frameLayout.setLayoutParams(params);


                        maxHeight = getMaxAvailableHeight(anchor);
                        // The recycler now exists, so this call takes the else branch and animates
                        // to min(maxHeight, desired height).
                        populate(searchTerm, finalSuggestions);
                    }
                });
            } else {
                // A zero height, meaning no room is available, leaves the box unchanged and
                // invisible.
                if (layoutHeight != 0) {
                    frameLayout.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
                    // Animates from the current height to the target over 300 ms, writing each
                    // step back into the layout params.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(params.height, layoutHeight);
                    valueAnimator.addUpdateListener(animator -> {
                        params.height = (Integer) animator.getAnimatedValue();
                        frameLayout.setLayoutParams(params);
                    });

                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                }
            }

            if (!isShowing()) {
                // Stops the popup window from resizing when the keyboard shows.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                // Height of the strip above the box: the anchor's height plus the box's top
                // margin.
                int closeTop = anchor.getMeasuredHeight() + getTopMargin();

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                // Shown at the top of the screen at the anchor's x; within the window the box sits
                // lower by its top margin.
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], 0);

                // Touches above the suggestion box are forwarded to the anchor
                frameLayout.getRootView().setOnTouchListener((v, event) -> {
                    if (event.getY() < closeTop) {
                        // The touch is moved up by the toolbar height before dispatch, e.g. y 120
                        // with a 56px toolbar reaches the anchor at 64.
                        event.setLocation(event.getX(), event.getY() - context.getResources().getDimension(R.dimen.toolbar_height));
                        anchor.dispatchTouchEvent(event);
                        return true;
                    }

                    // Touches at or below closeTop are left to the popup's own views.
                    return false;
                });
            }

            // On the first call this fills the adapter before layout runs; the nested call sets
            // the data again.
            searchSuggestionsAdapter.setData(searchTerm, suggestions);
        }
    }

    private int getTopMargin() {
        return (int) context.getResources().getDimension(R.dimen.suggestion_box_shopping_list_top_margin);
    }
}
