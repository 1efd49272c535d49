/*
 * Builds a title-less dialog that lists the current What's New items from PopupController, with
 * one inflated row per item, the last row's divider hidden and a dismiss button. Every dismissal,
 * from the button or otherwise, goes through an internal listener that flags the whatsnew popup as
 * seen and then forwards to any listener a caller has set.
 */
package com.pelranex.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;
import com.pelranex.controller.PopupController;
import com.pelranex.controller.PopupType;
import com.pelranex.controller.viewdata.WhatsNewItemViewData;
import com.pelranex.controller.viewdata.WhatsNewViewData;

/**
 * Displays a dialog which shows what's new in the application
 */
public class WhatsNewDialog extends Dialog {
    /**
     * Caller-supplied dismiss listener, kept separate so that setting it cannot replace the
     * internal listener that records the popup as seen.
     */
    private DialogInterface.OnDismissListener externalListener;

    public WhatsNewDialog(final Activity activity, final PopupController popupController) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WhatsNewViewData data = popupController.currentWhatsNew();
        View layout = View.inflate(activity, R.layout.view_whats_new, null);
        ViewGroup whatsNewItemContainer = (ViewGroup) layout.findViewById(
                R.id.whatsnew_item_container);
        for (int i = 0; i < data.itemList().size(); i++) {
            WhatsNewItemViewData whatsNewItemData = data.itemList().get(i);
            View whatsNewView = View.inflate(activity, R.layout.view_whats_new_item, null);
            ((TextView) whatsNewView.findViewById(R.id.whatsnew_item_title)).setText(
                    whatsNewItemData.title());
            ((TextView) whatsNewView.findViewById(R.id.whatsnew_item_text)).setText(
                    whatsNewItemData.text());
            // Hides the divider under the final row only, so rows are separated and nothing trails
            // the list. An empty list adds no rows at all.
            if (i == data.itemList().size() - 1) {
                View divider = whatsNewView.findViewById(R.id.whatsnew_item_divider);
                divider.setVisibility(View.GONE);
            }
            whatsNewItemContainer.addView(whatsNewView);
        }
        layout.findViewById(R.id.whatsnew_dismiss_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WhatsNewDialog.this.dismiss();
                    }
                });
        // Registered on the superclass directly because this class overrides setOnDismissListener.
        // The field is read at dismiss time, so a listener set after construction is still called.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popupController.flagPopupAsSeen(PopupType.whatsnew);
                if (WhatsNewDialog.this.externalListener != null) {
                    WhatsNewDialog.this.externalListener.onDismiss(dialog);
                }
            }
        });

        float screenWidth = DimenUtils.getScreenWidth(activity);
        float ratio = activity.getResources().getInteger(R.integer.popup_width_ratio);
        // The integer resource acts as a percentage of screen width. For example, 1080 px at 80
        // gives 864 px.
        int width = (int) (screenWidth * ratio / 100);
        setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Stores the listener instead of installing it, so the seen-flag handler stays in place.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.externalListener = listener;
    }
}
