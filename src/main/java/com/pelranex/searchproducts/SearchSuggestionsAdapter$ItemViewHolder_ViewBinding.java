/*
 * Looks up the row's text view in a given view and stores it on the holder; unbind clears that
 * reference and may run only once.
 */
package com.pelranex.searchproducts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelranex.R;

public final class SearchSuggestionsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchSuggestionsAdapter.ItemViewHolder target;

    public SearchSuggestionsAdapter$ItemViewHolder_ViewBinding(SearchSuggestionsAdapter.ItemViewHolder target,
            View view) {
        this.target = target;
        // Throws if the view has no item_tv or it isn't a TextView; the quoted string names the
        // field in that error.
        target.tv = Utils.findRequiredViewAsType(view, R.id.item_tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchSuggestionsAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind fail the check above.
        this.target = null;
        target.tv = null;
    }
}
