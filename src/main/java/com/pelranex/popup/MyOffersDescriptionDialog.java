/*
 * Shows an offer's detailed description in a titleless dialog whose width is a share of the screen
 * width. The constructor builds the content from the terms-and-conditions layout. It puts a fixed
 * title string in the title and the view data's detailed description in the body. A close control
 * dismisses the dialog.
 */
package com.pelranex.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dralanor.coffeeshop.util.screen.DimenUtils;
import com.pelranex.R;
import com.pelranex.controller.viewdata.MyOfferCardViewData;

public class MyOffersDescriptionDialog extends Dialog {

    MyOffersDescriptionDialog(Activity activity, MyOfferCardViewData viewData) {
        super(activity);

        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = createContentView(activity, viewData);
        // popup_width_ratio is read as a percentage: on a 1080-pixel-wide screen a ratio of 90
        // gives 1080 * 90 / 100f = 972 pixels. The height wraps the content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                (int)(DimenUtils.getScreenWidth(activity) * activity.getResources().getInteger(R.integer.popup_width_ratio) / 100f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);
    }

    private View createContentView(final Activity activity, MyOfferCardViewData viewData) {
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_myoffers_terms_and_conditions, null);

        TextView title = view.findViewById(R.id.popup_title);
        title.setText(activity.getString(R.string.offer_description));

        TextView tvTCMessage = view.findViewById(R.id.dialog_terms_and_conditions_text);
        tvTCMessage.setText(viewData.getDetailedDescriptionText());

        view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOffersDescriptionDialog.this.dismiss();
            }
        });

        return view;
    }
}
