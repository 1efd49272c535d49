/*
 * Binds the five view fields of an OrderHistoryView to views found by id, and clears them again.
 * The one-argument constructor searches inside the target view itself. The two-argument
 * constructor searches inside any given source view. Each lookup fails if the id is absent, and
 * every typed lookup also fails if the view has the wrong type. unbind nulls the same five fields
 * and can succeed only once per binding.
 */
package com.pelranex.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;
import com.pelranex.shared.views.DelayedProgressBar;

public class OrderHistoryView_ViewBinding implements Unbinder {
    private OrderHistoryView target;

    public OrderHistoryView_ViewBinding(OrderHistoryView target) {
        this(target, target);
    }

    public OrderHistoryView_ViewBinding(OrderHistoryView target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.order_history_toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_history_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noResultsView = Utils.findRequiredViewAsType(source, R.id.order_history_no_results, "field 'noResultsView'", TextView.class);
        // recyclerViewContainer is bound as a plain View, so unlike the other four fields its type
        // is not checked.
        target.recyclerViewContainer = Utils.findRequiredView(source, R.id.order_history_recycler_view_container, "field 'recyclerViewContainer'");
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.order_history_delayed_progress_bar, "field 'loadingIndicator'", DelayedProgressBar.class);
    }

    @Override
    public void unbind() {
        OrderHistoryView target = this.target;
        // Because this.target is nulled before the fields are cleared, a second unbind always
        // throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.noResultsView = null;
        target.recyclerViewContainer = null;
        target.loadingIndicator = null;
    }
}
