/*
 * Builds and optionally shows a light-themed text input dialog that creates a shopping list.
 * Submitting a non-empty name asks the controller to create the list through the activity's
 * subscription, then passes the new list to the optional callback or shows the error in a snackbar
 * on contentView. The overloads without a callback pass null, so a successful creation then gives
 * no feedback from here.
 */
package com.pelranex.shared;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.snackbar.Snackbar;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.BaseActivity;
import com.pelranex.R;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.controller.viewdata.ShoppingListViewData;

public class ShoppingListHelper {
    public static void showAddShoppingListPopup(ShoppingListController shoppingListController, BaseActivity activity, View contentView) {
        showAddShoppingListPopup(shoppingListController, activity, contentView, null);
    }

    public static void showAddShoppingListPopup(ShoppingListController shoppingListController, BaseActivity activity, View contentView, ShoppingListCreationCallback callback) {
        Dialog dialog = buildAddShoppingListPopup(shoppingListController, activity, contentView, callback);
        dialog.show();
    }

    public static Dialog buildAddShoppingListPopup(ShoppingListController shoppingListController, BaseActivity activity, View contentView) {
        return buildAddShoppingListPopup(shoppingListController, activity, contentView, null);
    }
    public static Dialog buildAddShoppingListPopup(ShoppingListController shoppingListController, BaseActivity activity, View contentView, ShoppingListCreationCallback callback) {
        final Dialog dialog = new MaterialDialog.Builder(activity)
                .title(R.string.shopping_list_create_title)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input(R.string.shopping_list_create_hint, 0, (dialog1, input) -> {
                    // The name is read back from the dialog's edit text rather than from the input
                    // argument.
                    String shoppingListName = dialog1.getInputEditText().getText().toString();

                    // Empty names are skipped silently; inputRange(1, 30) below also keeps the
                    // submit button disabled for empty input or input over 30 characters.
                    if (!SCRATCHStringUtils.isNullOrEmpty(shoppingListName)) {
                        activity.subscribe(shoppingListController.createShoppingList(shoppingListName), (token, result) -> {
                            // When the callback is null, even a successful result reaches the
                            // error check, which shows a snackbar only if an error is attached.
                            if (result.isSuccess() && callback != null) {
                                callback.onShoppingListCreated(result.getResult());
                            } else if (result.getError() != null) {
                                // The snackbar shows the error's localized message for the long
                                // duration.
                                Snackbar.make(contentView, result.getError().getLocalizedMessage(), Snackbar.LENGTH_LONG).show();
                            }
                        });
                    }
                })
                .inputRange(1, 30)
                .cancelable(true)
                .theme(Theme.LIGHT)
                .cancelListener(DialogInterface::dismiss)
                .build();

        return dialog;
    }

    /**
     * Receives the view data of a newly created list after a successful creation.
     */
    public interface ShoppingListCreationCallback {
        void onShoppingListCreated(ShoppingListViewData shoppingListViewData);
    }
}
