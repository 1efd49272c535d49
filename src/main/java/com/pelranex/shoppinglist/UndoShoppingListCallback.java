/*
 * Shows an indefinite undo snackbar whenever an undo-state event asks for a message, and dismisses
 * it when an event does not. isHiding delays a new show by 450 ms while a dismissal is still in
 * progress. isShowing makes a message that arrives before the snackbar reports itself shown
 * replace that snackbar's text instead of creating another one.
 */
package com.pelranex.shoppinglist;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.R;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.undo.UndoStateViewData;

public class UndoShoppingListCallback implements SCRATCHObservable.Callback<CallbackResultViewData<UndoStateViewData>> {

    private final UndoListener undoListener;
    private Snackbar undoDeleteSnack;
    private boolean autoDismiss;
    private boolean isHiding;
    private boolean isShowing;
    private final View root;

    public UndoShoppingListCallback(View root, UndoListener undoListener) {
        this.undoListener = undoListener;
        this.root = root;
    }

    @Override
    public void onEvent(SCRATCHObservable.Token token, CallbackResultViewData<UndoStateViewData> result) {
        // Failed results are ignored and change no state.
        if (result.isSuccess()) {
            UndoStateViewData undoStateViewData = result.getResult();
            if (undoStateViewData.shouldShowMessage()) {
                if (isHiding) {
                    // The captured state is shown after 450 ms, giving the dismissal time to
                    // finish first.
                    ThreadUtil.runOnUiThread(() -> doShow(undoStateViewData), 450);
                } else {
                    doShow(undoStateViewData);
                }
            } else {
                // Only hide if snack is currently shown
                if (undoDeleteSnack != null && !autoDismiss && undoDeleteSnack.isShown() && !isHiding) {
                    isHiding = true;
                    undoDeleteSnack.dismiss();
                }
                autoDismiss = false;
            }
        }
    }

    private void doShow(UndoStateViewData undoStateViewData) {
        // While a show is still running, the snackbar being shown keeps the reference and takes the new message.
        if (isShowing) {
            undoDeleteSnack.setText(undoStateViewData.message());
            return;
        }
        // Otherwise the reference is replaced, so close() only reaches the newest snackbar.
        undoDeleteSnack = Snackbar.make(root, undoStateViewData.message(), Snackbar.LENGTH_INDEFINITE).setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoDismiss = true;
                undoListener.onUndoClick();
            }
        });
        undoDeleteSnack.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Once dismissal completes, later events can show a snackbar straight away.
                isHiding = false;
            }

            @Override
            public void onShown(Snackbar snackbar) {
                // After the snackbar appears, the next message creates a new snackbar.
                isShowing = false;
            }
        });
        if (!isShowing) {
            undoDeleteSnack.show();
            isShowing = true;
        }
    }

    /**
     * Dismisses only the latest snackbar, and only if it is visible; isHiding is left unchanged.
     */
    public void close() {
        if (undoDeleteSnack != null && undoDeleteSnack.isShown()) {
            undoDeleteSnack.dismiss();
        }
    }

    public interface UndoListener {
        void onUndoClick();
    }

}
