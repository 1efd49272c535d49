/*
 * Shows a translucent full-screen dialog for choosing a shopping list, optionally headed with a
 * product name. When the controller's shopping lists arrive through the activity's subscription,
 * it fills a ListPickerAdapter with them, leaving out shopping carts unless showShoppingCart is
 * set. Picking a list notifies the optional listener and closes the dialog. The add row hides this
 * dialog while the create-list popup is open and shows it again when that popup is dismissed.
 * Opening and closing both fade the root view over 300 ms.
 */
package com.pelranex.productpopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.FlippProductViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.shared.ShoppingListHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ListPickerDialog extends Dialog {
    public interface ListPickerListener {
        void onListPicked(ShoppingListViewData shoppingList);
    }

    @BindView(R.id.product_popup_dialog_list)
    RecyclerView recyclerView;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.product_popup_dialog_content)
    View content;

    @BindView(R.id.product_popup_dialog_product_name)
    TextView productName;

    public ListPickerDialog(BaseActivity activity, ShoppingListController shoppingListController) {
        // This constructor passes no listener and no product, and hides shopping carts.
        this(activity, shoppingListController, null, false, null);
    }

    public ListPickerDialog(BaseActivity activity, ShoppingListController shoppingListController, @Nullable ListPickerListener listPickerListener, boolean showShoppingCart, FlippProductViewData item) {
        super(activity, android.R.style.Theme_Translucent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_list_picker_dialog);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        if (item != null) {
            productName.setVisibility(View.VISIBLE);
            productName.setText(getContext().getString(R.string.list_picker_dialog_product_name, item.getName()));
        } else {
            productName.setVisibility(View.GONE);
        }

        activity.subscribe(shoppingListController.getShoppingLists(), (token, result) -> {
            // A failed result leaves the RecyclerView without an adapter, so it shows nothing.
            if (result.isSuccess()) {
                // A fresh list is built on each emission, so filtering out carts never alters the
                // result's own list.
                List<ShoppingListViewData> list = new ArrayList<>();

                if (showShoppingCart) {
                    list.addAll(result.getResult());
                } else {
                    for (ShoppingListViewData shoppingListViewData : result.getResult()) {
                        if (!shoppingListViewData.isShoppingCart()) {
                            list.add(shoppingListViewData);
                        }
                    }
                }

                recyclerView.setAdapter(new ListPickerAdapter(list, new ListPickerAdapter.Listener() {
                    @Override
                    public void onListClicked(ShoppingListViewData shoppingList) {
                        if (listPickerListener != null) {
                            listPickerListener.onListPicked(shoppingList);
                        }
                        dismiss();
                    }

                    @Override
                    public void onAddClicked() {

                        // Unlike dismiss, hide keeps the dialog so the dismiss listener below can
                        // show it again.
                        hide();

                        final Dialog dialog = ShoppingListHelper.buildAddShoppingListPopup(shoppingListController, activity, root);
                        dialog.setOnDismissListener(dialog1 -> show());
                        dialog.show();
                    }
                }));
            }
        });

        // The root starts fully transparent so it fades in over 300 ms.
        root.setAlpha(0);
        root.animate()
                .alpha(1)
                .setDuration(300)
                .start();
    }

    @OnClick(R.id.root)
    public void onRootClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Overriding dismiss makes every close path, including a list pick, fade out first; the
        // real dismissal runs from onAnimationEnd.
        root.animate()
                .alpha(0)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ListPickerDialog.super.dismiss();
                    }
                })
                .start();
    }
}
