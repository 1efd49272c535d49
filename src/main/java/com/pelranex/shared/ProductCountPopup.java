/*
 * Shows a narrow white popup listing selectable item counts in a vertical RecyclerView, built from
 * the controller's maximum allowed quantity. Picking a count reports it to the Listener and then
 * closes the popup.
 */
package com.pelranex.shared;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.controller.ShoppingListController;
import com.pelranex.shoppinglist.ItemCountAdapter;

public class ProductCountPopup extends PopupWindow {

    public interface Listener{
        void onCountClicked(int count);
    }

    public ProductCountPopup(final Context context, ShoppingListController shoppingListController, Listener listener) {
        super(context);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemCountAdapter itemCountAdapter = new ItemCountAdapter(
                shoppingListController.getShoppingListProductMaximumAllowedItemQuantity() , new ItemCountAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int count) {
                        // The listener runs before dismiss, while the popup is still showing.
                        listener.onCountClicked(count);
                        dismiss();
                    }
        });

        recyclerView.setAdapter(itemCountAdapter);

        // 75dp converted to pixels for the screen density, e.g. 75 * 3.0 = 225 px at density 3.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, context.getResources().getDisplayMetrics()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(recyclerView);
        // A background is needed for the elevation below to cast a shadow.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touches outside the popup dismiss it.
        setOutsideTouchable(true);
        // Elevation is also given in dp, here 3dp, and truncated to whole pixels.
        setElevation((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
    }
}
